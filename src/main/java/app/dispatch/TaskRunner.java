/*
 * Runs one of many small deferred jobs, picked by taskType, on whichever thread executes the
 * runnable. Each type expects payload to be a specific class, and run() casts to it without
 * checking, so a mismatched pair fails with ClassCastException. Types 0 to 28 each have their own
 * branch, and every other value runs the wake-lock timeout release. The auto-scroll branch reposts
 * this same instance each animation frame, and the event-queue branch loops without returning.
 */
package app.dispatch;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import ads.ArtistFragment;
import ads.CompletionHolder;
import ads.InterstitialHolder;
import ads.PublisherAdViewImpl;

import app.albums.FavouriteDao;

import analytics.AnalyticsHost;
import analytics.BackgroundEvent;
import analytics.BatchUploader;
import analytics.FlagConstants;
import analytics.Logger;
import analytics.MeasurementController;
import analytics.MeasurementService;
import analytics.PlaylistFragment;
import analytics.RequestInfo;
import analytics.TrackingSettings;
import analytics.UploadScheduler;
import analytics.UploadTask;

import appset.AppSetIdHolder;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.qs;

import app.consent.ConsentInfo;
import consent.FormCallback;
import consent.FormError;
import consent.FormFactory;
import consent.FormInfo;
import consent.FormLoader;
import consent.FormProviderHolder;
import consent.FragmentBinding;
import consent.Futures;
import consent.Holders;
import consent.Provider;
import consent.ProviderWrapper;
import consent.ResultHolder;
import consent.ResultProvider;
import consent.Unit;

import content.ContentHashChecker;
import content.ScheduledTask;

import delegate.DelegateReceiver;

import androidx.customview.widget.ViewDragHelper;

import drawer.MessageTarget;

import events.EventQueue;
import events.QueuedEvent;

import format.StringFormatter;

import forms.ConsentFormLoader;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.util.Collections;
import java.util.WeakHashMap;

import logging.AlbumFragment;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import power.WakeLock;

import refresh.Refresher;

import results.ResultCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

import scroll.ListAutoScroller;
import scroll.ScrollerState;

import sequences.SequenceGenerator;

import tasks.DelayedTask;

import app.ui.ConsentChecker;
import app.ui.DashboardCallbackHolder;

import androidx.core.view.ViewCompat;

import widget.ConsentType;
import widget.FormProviderFactory;
import widget.MenuPresenter;

import wrappers.ResultWrapper;

/**
 * The instance holds only two final fields, so running it again repeats the same job on the same
 * payload.
 */
public final class TaskRunner implements Runnable {
    /**
     * Values 0 through 28 select their own case, and any other value, negative ones included,
     * falls to the default branch.
     */
    public final int taskType;
    /**
     * The required type depends on taskType and is enforced only by the cast inside run().
     */
    public final Object payload;

    public TaskRunner(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ProgressDrawable progressDrawable = (ProgressDrawable) payload;
                // The drawable is marked running before invalidateSelf(), so the redraw it
                // triggers already sees the running state.
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            }
            case 1: {
                ConsentType consentType = (ConsentType) payload;
                // hoverRunnable is cleared before the state refresh, so drawableStateChanged()
                // runs with no hover task recorded.
                consentType.hoverRunnable = null;
                consentType.drawableStateChanged();
                return;
            }
            case 2: {
                SearchView.SearchAutoComplete searchAutoComplete =
                        (SearchView.SearchAutoComplete) payload;
                // The keyboard is requested only while O is set, and O is reset afterwards, so
                // later runs do nothing until O is set again.
                if (searchAutoComplete.O) {
                    ((InputMethodManager) searchAutoComplete.getContext()
                                    .getSystemService("input_method"))
                            .showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.O = false;
                    return;
                }
                return;
            }
            case 3: {
                // Either J or its f0 may be null, and in that case the overflow menu is simply not
                // shown.
                ActionMenuView actionMenuView = ((Toolbar) payload).J;
                if (actionMenuView != null) {
                    MenuPresenter menuPresenter = actionMenuView.f0;
                    if (menuPresenter != null) {
                        menuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                ListAutoScroller listAutoScroller = (ListAutoScroller) payload;
                // Once animating is false the branch does nothing, so no further frame is posted.
                if (listAutoScroller.animating) {
                    // On the first frame after a reset the ramp restarts: startTime and lastTime
                    // become now, stopTime -1 keeps the finished test below from passing, and
                    // stopValue becomes 0.5.
                    if (listAutoScroller.needsReset) {
                        listAutoScroller.needsReset = false;
                        ScrollerState scrollerState = listAutoScroller.scroller;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = currentAnimationTimeMillis;
                        scrollerState.stopTime = -1L;
                        scrollerState.lastTime = currentAnimationTimeMillis;
                        scrollerState.stopValue = 0.5f;
                    }
                    ScrollerState activeScroller = ((ListAutoScroller) payload).scroller;
                    // Finished means a stop time was set and the ramp-down period after it has
                    // passed; for stopTime 1000 and rampDownDuration 500, that is any time after
                    // 1500.
                    boolean finished = activeScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > activeScroller.stopTime + ((long) activeScroller.rampDownDuration);
                    if (finished || !(((ListAutoScroller) payload).shouldAnimate())) {
                        ((ListAutoScroller) payload).animating = false;
                        return;
                    }
                    ListAutoScroller activeAutoScroller = (ListAutoScroller) payload;
                    // The target receives one synthetic ACTION_CANCEL the first time it is needed,
                    // and the event is recycled right after dispatch.
                    if (activeAutoScroller.needsCancel) {
                        activeAutoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        activeAutoScroller.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (activeScroller.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = activeScroller.valueAt(now);
                    long elapsed = now - activeScroller.lastTime;
                    activeScroller.lastTime = now;
                    // The factor 4v(1-v) is 0 at v = 0 and v = 1 and peaks at 1 when v is 0.5;
                    // with v 0.5, 16 ms elapsed and velocityY 2, the delta is 32, truncated toward
                    // zero by the int cast.
                    int delta = (int) (((((-4.0f) * value) * value) + (4.0f * value)) * ((float) elapsed) * activeScroller.velocityY);
                    ((ListAutoScroller) payload).listView.scrollListBy(delta);
                    View target = ((ListAutoScroller) payload).target;
                    WeakHashMap animatorMap = ViewCompat.animatorMap;
                    // Posting this same runnable for the next animation frame keeps the loop going
                    // until one of the early returns stops it.
                    target.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 5: {
                ((ViewDragHelper) payload).setState(0);
                return;
            }
            case 6: {
                MessageTarget messageTarget = (MessageTarget) payload;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; the target left edge leaves
                // edgeSize pixels of the drawer visible.
                int edgeSize = messageTarget.dragHelper.edgeSize;
                boolean leftEdge = false;
                if (messageTarget.gravity == 3) {
                    leftEdge = true;
                }
                DrawerLayout drawerLayout = messageTarget.drawerLayout;
                View drawer = null;
                int targetLeft = 0;
                if (leftEdge) {
                    View leftDrawer = drawerLayout.d(3);
                    if (leftDrawer != null) {
                        targetLeft = -leftDrawer.getWidth();
                    }
                    // For a 300 px left drawer and edgeSize 20, targetLeft is -300 + 20 = -280;
                    // with no left drawer it becomes 20, but drawer is null, so nothing moves.
                    int left = edgeSize + targetLeft;
                    drawer = leftDrawer;
                    targetLeft = left;
                } else {
                    View rightDrawer = drawerLayout.d(5);
                    // For a 1080 px wide layout and edgeSize 20, the right drawer's target left is
                    // 1060.
                    int left = drawerLayout.getWidth() - edgeSize;
                    drawer = rightDrawer;
                    targetLeft = left;
                }
                // Peek the drawer only if it is still hidden beyond the edge and unlocked.
                if (drawer != null && (((leftEdge && drawer.getLeft() < targetLeft) || (!leftEdge && drawer.getLeft() > targetLeft)) && drawerLayout.g(drawer) == 0)) {
                    DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    // The drawer slides from its current top, so only its horizontal position
                    // changes.
                    messageTarget.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
                    drawerLayoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // otherGravity is the opposite side: 5 when this side is 3, otherwise 3.
                    int otherGravity = 3;
                    if (messageTarget.gravity == 3) {
                        otherGravity = 5;
                    }
                    DrawerLayout otherLayout = messageTarget.drawerLayout;
                    View otherDrawer = otherLayout.d(otherGravity);
                    if (otherDrawer != null) {
                        otherLayout.b(otherDrawer, true);
                    }
                    // Children receive a shared ACTION_CANCEL only while d0 is false, and d0 is
                    // set afterwards, so later runs skip this step.
                    if (!drawerLayout.d0) {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.d0 = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                StringFormatter.check(payload);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 8: {
                DialogFragment baseDialogFragment = (DialogFragment) payload;
                // dismissListener must be non-null when this runs; the dialog is passed as it
                // stands.
                baseDialogFragment.dismissListener.onDismiss(baseDialogFragment.dialog);
                return;
            }
            case 9: {
                ((FragmentManager) payload).executePendingActions(true);
                return;
            }
            case 10: {
                LiveData liveData = (LiveData) payload;
                Object pendingValue;
                // Under the lock on a, the value in c is taken and c is reset to LiveData.d;
                // setValue is called outside the lock, so each stored value is handed over once.
                synchronized (liveData.a) {
                    pendingValue = ((LiveData) payload).c;
                    ((LiveData) payload).c = LiveData.d;
                }
                ((LiveData) payload).setValue(pendingValue);
                return;
            }
            case 11: {
                DelayedTask delayedTask = (DelayedTask) payload;
                // scheduled is cleared before process() runs, so it already reads false during
                // processing.
                delayedTask.scheduled = false;
                delayedTask.process();
                return;
            }
            case 12: {
                RequestManager requestManager = (RequestManager) payload;
                requestManager.L.r(requestManager);
                return;
            }
            case 13: {
                EventQueue eventQueue = (EventQueue) payload;
                while (true) {
                    // Each removed event is passed to handle(); an interrupt only restores the
                    // thread's interrupt flag, and the loop carries on.
                    try {
                        eventQueue.handle((QueuedEvent) eventQueue.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 14: {
                ((Refresher) payload).refresh();
                return;
            }
            case 15: {
                // Cases 15 and 16 report failure code 1 to the ad listener when one is set; a
                // RemoteException from that call is logged as a warning and swallowed.
                ArtistFragment artistFragment = ((InterstitialHolder) payload).loader.listener;
                if (artistFragment != null) {
                    try {
                        artistFragment.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AlbumFragment.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            }
            case 16: {
                PublisherAdViewImpl publisherAdViewImpl = (PublisherAdViewImpl) payload;
                ArtistFragment artistFragment2 = publisherAdViewImpl.listener;
                if (artistFragment2 != null) {
                    try {
                        artistFragment2.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        AlbumFragment.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                }
                return;
            }
            case 17: {
                // Completion is reported with an empty list, and a RemoteException is logged
                // rather than rethrown.
                gm completionListener = ((CompletionHolder) payload).completionListener;
                if (completionListener != null) {
                    try {
                        completionListener.F2(Collections.emptyList());
                        return;
                    } catch (RemoteException e3) {
                        AlbumFragment.warn("Could not notify onComplete event.", e3);
                        return;
                    }
                }
                return;
            }
            case 18: {
                qs listener = (qs) payload;
                if (listener != null) {
                    try {
                        ((qs) payload).A(1);
                        return;
                    } catch (RemoteException e4) {
                        AlbumFragment.error("#007 Could not call remote method.", e4);
                        return;
                    }
                }
                return;
            }
            case 19: {
                ((SequenceGenerator) payload).advance();
                return;
            }
            case 20: {
                ScheduledTask scheduledTask = (ScheduledTask) payload;
                Thread.currentThread();
                scheduledTask.execute();
                return;
            }
            case 21: {
                ContentHashChecker contentHashChecker = (ContentHashChecker) payload;
                // Fetching proceeds only when enabled, when either the fetched content or its hash
                // is still missing, and when the flag from fi.b reads true.
                if (contentHashChecker.enabled && (!contentHashChecker.hasFetchedContent() || !contentHashChecker.hasContentHash()) && ((Boolean) fi.b.l()).booleanValue()) {
                    synchronized (((ContentHashChecker) payload).lock) {
                        // With no main looper, the branch returns before creating or starting
                        // anything.
                        if (Looper.getMainLooper() == null) {
                            return;
                        }
                        // The thread object is created under lock only when absent, so concurrent
                        // runs share one instance.
                        if (((ContentHashChecker) payload).hashThread == null) {
                            ((ContentHashChecker) payload).hashThread = new fd_2();
                        }
                        fd_2 hashThread = ((ContentHashChecker) payload).hashThread;
                        // The hash thread is started at most once.
                        startThread:
                        {
                            synchronized (hashThread.L) {
                                // J is read and set under L, and start() runs only in the run that
                                // set J; the info log below is written either way.
                                if (hashThread.J) {
                                    AlbumFragment.debug("Content hash thread already started, quitting...");
                                    break startThread;
                                }
                                hashThread.J = true;
                            }
                            hashThread.start();
                        }
                        AlbumFragment.info("start fetching content...");
                        return;
                    }
                }
                return;
            }
            case 22: {
                IOException timeout = new IOException("TIMEOUT");
                // The IOException is handed to fail, and the warning is logged only when fail
                // returns true.
                if (((TaskCompletionSource) payload).fail(timeout)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            case 23: {
                AppSetIdHolder appSetIdHolder = (AppSetIdHolder) payload;
                long lastUsed = appSetIdHolder.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // The stored app set ID expires 390 days after it was last used.
                long expiry = lastUsed == -1 ? -1L : lastUsed + 33696000000L;
                // A missing time reads as -1 and never expires; for lastUsed 1,000,000 ms the
                // expiry is 33,697,000,000 ms, and the entries are removed only once the clock
                // passes it.
                if (expiry == -1 || System.currentTimeMillis() <= expiry) {
                    return;
                }
                String generatedMessage = "Failed to clear app set ID generated for App ";
                String lastUsedMessage = "Failed to clear app set ID last used time for App ";
                Context context = ((AppSetIdHolder) appSetIdHolder).context;
                // The ID and its timestamp are removed in two separate commits; a failed first
                // commit is only logged, and the second removal still runs.
                if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                    String packageName = context.getPackageName();
                    // If the package name is empty, the message is logged without a suffix.
                    Log.e("AppSet", String.valueOf(packageName).length() != 0 ? generatedMessage.concat(String.valueOf(packageName)) : new String(generatedMessage));
                }
                if (context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    return;
                }
                String packageName2 = context.getPackageName();
                Log.e("AppSet", String.valueOf(packageName2).length() != 0 ? lastUsedMessage.concat(String.valueOf(packageName2)) : new String(lastUsedMessage));
                return;
            }
            case 24: {
                FormError formError = new FormError(4, "Web view timed out.");
                // getAndSet(null) takes the callback and clears it in one atomic step, so a
                // repeated timeout finds null and reports nothing.
                FormCallback callback = (FormCallback) ((FormLoader) payload).callbackRef.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(formError.build());
                    return;
                }
                return;
            }
            case 25: {
                // When consent info is ready, the consent check runs at once; otherwise a consent
                // form is loaded first, and its outcome is routed to the same ConsentChecker.
                DashboardCallbackHolder dashboardCallbackHolder = (DashboardCallbackHolder) payload;
                boolean openedWithFile = DashboardActivity.openedWithFile;
                Function1 callback = dashboardCallbackHolder.callback;
                DashboardActivity dashboardActivity = dashboardCallbackHolder.activity;
                ConsentChecker consentChecker = new ConsentChecker(dashboardActivity, callback);
                if (((ConsentInfo) ((Provider) FragmentBinding.from(dashboardActivity).consentInfoProvider).get()).isReady()) {
                    consentChecker.checkConsent();
                    return;
                }
                FormProviderHolder formProviderHolder = (FormProviderHolder) ((Provider) FragmentBinding.from(dashboardActivity).formLoaderProvider).get();
                Holders.checkMainThread();
                ConsentFormLoader consentFormLoader = new ConsentFormLoader(dashboardActivity, consentChecker);
                ResultCallback resultCallback = new ResultCallback(22, consentChecker);
                Holders.checkMainThread();
                FormInfo formInfo = (FormInfo) formProviderHolder.formRef.get();
                // Without a FormInfo, resultCallback receives FormError code 3 and no loader is
                // built.
                if (formInfo == null) {
                    resultCallback.onFailure(new FormError(3, "No available form can be built.").build());
                    return;
                }
                FormFactory formFactory = (FormFactory) formProviderHolder.factoryProvider.get();
                FragmentBinding fragmentBinding = formFactory.binding;
                Provider applicationProvider = (Provider) fragmentBinding.applicationProvider;
                // The one wrapper returned by Futures.memoize is shared by Unit, ResultProvider
                // and FormProviderFactory.
                Provider wrappedProvider = Futures.memoize(new ProviderWrapper(applicationProvider, 1));
                ResultWrapper resultWrapper = new ResultWrapper(2, formInfo);
                ResultHolder resultHolder = new ResultHolder();
                Provider applicationProvider2 = (Provider) fragmentBinding.applicationProvider;
                Provider webViewProvider = (Provider) fragmentBinding.webViewProvider;
                Provider consentStoreProvider = (Provider) fragmentBinding.consentStoreProvider;
                Provider executorProvider = (Provider) fragmentBinding.executorProvider;
                // resultHolder goes into Unit while still empty and is filled only once
                // formLoaderProvider exists, since that provider reaches Unit through
                // resultProvider.
                Unit unit = new Unit(applicationProvider2, wrappedProvider, webViewProvider, consentStoreProvider, resultHolder, executorProvider);
                ResultProvider resultProvider = new ResultProvider(wrappedProvider, unit);
                Provider handlerProvider = (Provider) fragmentBinding.handlerProvider;
                Provider formLoaderProvider = Futures.memoize(new FormProviderFactory(applicationProvider2, handlerProvider, wrappedProvider, executorProvider, resultWrapper, resultProvider));
                // A holder that already has a delegate makes this throw IllegalStateException, so
                // it is filled once.
                if (resultHolder.delegate != null) {
                    throw new IllegalStateException();
                }
                resultHolder.delegate = formLoaderProvider;
                ((FormLoader) resultHolder.get()).load(consentFormLoader, resultCallback);
                return;
            }
            case 26: {
                BackgroundEvent backgroundEvent = (BackgroundEvent) payload;
                FavouriteDao favouriteDao = backgroundEvent.dao;
                ((AnalyticsHost) favouriteDao.target).checkOnWorkerThread();
                ((AnalyticsHost) favouriteDao.target).logger().verbose.log("Application going to the background");
                ((AnalyticsHost) favouriteDao.target).prefs().backgroundState.set(true);
                AnalyticsHost analyticsHost = (AnalyticsHost) favouriteDao.target;
                analyticsHost.checkOnWorkerThread();
                analyticsHost.isBackgrounded = true;
                // Unless the config is deferred, engagement up to eventTime is recorded and the
                // engagement scheduler is cancelled.
                if (!((AnalyticsHost) favouriteDao.target).config().isDeferred()) {
                    ((AnalyticsHost) favouriteDao.target).recordEngagement(backgroundEvent.eventTime, false, false);
                    ((UploadScheduler) ((AnalyticsHost) favouriteDao.target).engagementTracker.scheduler).cancel();
                }
                ((AnalyticsHost) favouriteDao.target).logger().debug.log(backgroundEvent.backgroundedAt, "Application backgrounded at: timestamp_millis");
                MeasurementController measurementController = ((AnalyticsHost) favouriteDao.target).controller();
                measurementController.checkOnWorkerThread();
                measurementController.checkInitialized();
                MeasurementService measurementService = measurementController.service();
                measurementService.checkOnWorkerThread();
                measurementService.checkInitialized();
                // An UploadTask is posted when the service is not connected, or when it is
                // connected and its serviceVersion is at least 242600.
                if (!measurementService.isConnected() || measurementService.utils().serviceVersion() >= 242600) {
                    MeasurementService measurementService2 = measurementController.service();
                    measurementService2.checkOnWorkerThread();
                    measurementService2.checkInitialized();
                    RequestInfo requestInfo = measurementService2.createRequestInfo(true);
                    measurementService2.post(new UploadTask(measurementService2, requestInfo, 2));
                }
                if (((AnalyticsHost) favouriteDao.target).config().isEnabled((String) null, FlagConstants.sgtmUpload)) {
                    // Latency is 1000 ms when the sgtm preview check matches this package, and
                    // otherwise the uploadLatency configured for it.
                    long latency = ((AnalyticsHost) favouriteDao.target).utils().isSgtmPreview(((AnalyticsHost) favouriteDao.target).context().getPackageName(), ((AnalyticsHost) favouriteDao.target).config().sgtmSettings) ? 1000L : ((AnalyticsHost) favouriteDao.target).config().getLong(((AnalyticsHost) favouriteDao.target).context().getPackageName(), FlagConstants.uploadLatency);
                    ((AnalyticsHost) favouriteDao.target).logger().info.log(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    PlaylistFragment playlistFragment = (PlaylistFragment) ((AnalyticsHost) favouriteDao.target).owner;
                    PlaylistFragment.ensureComponent(playlistFragment.uploadService);
                    playlistFragment.uploadService.scheduleUpload(latency);
                    return;
                }
                return;
            }
            case 27: {
                PlaylistFragment playlistFragment2 = (PlaylistFragment) payload;
                TrackingSettings trackingSettings = playlistFragment2.settings;
                PlaylistFragment.ensureSettings(trackingSettings);
                trackingSettings.checkOnWorkerThread();
                // Only eligibility 1 proceeds: any pending schedule is cancelled and a
                // BatchUploader built with argument 4 runs on a new thread; any other value logs a
                // warning.
                if (trackingSettings.triggerEligibility() == 1) {
                    MeasurementController measurementController = playlistFragment2.controller;
                    PlaylistFragment.ensureController(measurementController);
                    measurementController.checkOnWorkerThread();
                    UploadScheduler uploadScheduler = measurementController.scheduler;
                    if (uploadScheduler != null) {
                        uploadScheduler.cancel();
                    }
                    PlaylistFragment.ensureController(measurementController);
                    new Thread(new BatchUploader(measurementController, 4)).start();
                    return;
                }
                Logger logger = playlistFragment2.logger;
                PlaylistFragment.ensureLogger(logger);
                logger.warning.log("registerTrigger called but app not eligible");
                return;
            }
            case 28: {
                PlaylistFragment playlistFragment3 = (PlaylistFragment) ((DelegateReceiver) payload).target;
                PlaylistFragment.ensureComponent(playlistFragment3.uploadService);
                // The upload delay is read from the uploadDelay flag with a null argument and
                // unboxed to a long.
                playlistFragment3.uploadService.scheduleUpload(((Long) FlagConstants.uploadDelay.get((Object) null)).longValue());
                return;
            }
            default: {
                // Reached for any taskType outside 0 to 28, so payload must then be a WakeLock.
                WakeLock wakeLock = (WakeLock) payload;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // One release() drops a single hold; if the lock is still held, refCount
                        // is forced to 1 before releaseAll() is called.
                        wakeLock.release();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseAll();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the type-23 app-set-ID expiry job directly from its holder.
     */
    public TaskRunner(AppSetIdHolder origin) {
        this.taskType = 23;
        this.payload = origin;
    }
}
