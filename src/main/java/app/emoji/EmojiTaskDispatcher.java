/*
 * Bundles many unrelated one-shot jobs into one Runnable. The constructor stores a taskType and up
 * to three argument objects. run switches on taskType and casts first, second and third to the
 * types that case expects. The jobs cover loading emoji metadata, finishing view transitions,
 * forwarding database queries, completing work items, updating media parse state, delivering
 * callbacks, writing page bytes, logging experiment assignments and dismissing a dialog. The cases
 * share nothing but those fields, so each taskType must be paired with arguments of its expected
 * types, or the casts throw ClassCastException.
 */
package app.emoji;

import parsing.ValueParser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.QueryInterceptorDatabase;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.measurement.h5_2;

import app.albums.FavouriteDao;
import config.ExperimentConfig;
import config.ExperimentSettings;
import kotlin.jvm.functions.Function0;
import parser.MediaParseState;
import parser.MediaParser;
import app.media.parse.NoOpListener;
import parser.ParseSession;
import work.ExecutionListener;
import work.WorkItem;
import work.WorkRunner;
import work.WorkSpecItem;
import work.WorkerScheduler;
import logging.Logger;

import loader.AdLoader;

import transition.FragmentTransitionApi21;
import transition.FragmentTransitionCompat;
import transition.FragmentTransitionImpl;

import pages.SongAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import com.google.common.collect.ImmutableList;

import org.json.JSONObject;

import ringtone.MediaHolder;
import ringtone.PlaylistObserver;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

public final class EmojiTaskDispatcher implements Runnable {
    /**
     * Selects the branch of run. Any value without its own case, including 13, falls through to
     * the default dialog branch.
     */
    public final int taskType;
    /**
     * Untyped argument slots whose meaning depends on taskType. Each case casts them itself.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is first, second, third, then taskType, which differs from the order of
     * the field declarations.
     */
    public EmojiTaskDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.taskType = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // z starts as true, so case 6 reports reschedule = true when its future fails or is
        // interrupted.
        boolean z = true;
        switch (this.taskType) {
            case 0:
                // Loads emoji metadata through a font provider on the given executor.
                // ShutdownOnCompleteCallback shuts that executor down after the load succeeds or
                // fails.
                fonts.FontRequestConfig fontRequestConfig = (fonts.FontRequestConfig) this.first;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback initCallback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // getClass runs before the try, so a null first argument throws out of run instead
                // of reaching initCallback.
                fontRequestConfig.getClass();
                try {
                    FontProviderInfo provider = AdLoader.getProvider(fontRequestConfig.context);
                    if (provider != null) {
                        FontLoader fontLoader = (FontLoader) provider.loader;
                        // The executor is assigned while holding the loader's lock, and before
                        // load is called, so the loader already has it when loading starts.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        provider.loader.load(new ShutdownOnCompleteCallback(initCallback, threadPoolExecutor));
                        return;
                    }
                    // This is thrown inside the try, so the catch below handles a missing provider
                    // in the same way as a failed load.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // No wrapping callback took ownership on this path, so the executor is shut
                    // down here after the failure is reported.
                    initCallback.onFailure(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                // Ends the container's pending transition for the view, then tells the operation's
                // owner that this animator has finished.
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                transition.OperationAnimator operationAnimator = (transition.OperationAnimator) this.third;
                dg1.q(viewGroup, "$container");
                dg1.q(operationAnimator, "this$0");
                viewGroup.endViewTransition(view);
                ((transition.TransitionOperation) operationAnimator.operation.owner).complete(operationAnimator);
                return;
            case 2:
                transition.TransitionOperation transitionOperation = (transition.TransitionOperation) this.first;
                transition.TransitionOperation transitionOperation2 = (transition.TransitionOperation) this.second;
                transition.TransitionCoordinator transitionCoordinator = (transition.TransitionCoordinator) this.third;
                dg1.q(transitionCoordinator, "this$0");
                androidx.fragment.app.Fragment baseFragment = transitionOperation.fragment;
                androidx.fragment.app.Fragment baseFragment2 = transitionOperation2.fragment;
                androidx.collection.ArrayMap sharedElementMap = transitionCoordinator.sharedElements;
                FragmentTransitionImpl fragmentTransitionImpl = FragmentTransitionCompat.impl;
                dg1.q(baseFragment, "inFragment");
                dg1.q(baseFragment2, "outFragment");
                dg1.q(sharedElementMap, "sharedElements");
                return;
            case 3:
                // Applies the stored epicenter rect to view2 through the static setEpicenter.
                FragmentTransitionApi21 fragmentTransitionApi21 = (FragmentTransitionApi21) this.first;
                View view2 = (View) this.second;
                Rect rect = (Rect) this.third;
                dg1.q(fragmentTransitionApi21, "$impl");
                dg1.q(rect, "$lastInEpicenterRect");
                FragmentTransitionApi21.setEpicenter(rect, view2);
                return;
            case 4:
                // Cases 4 and 5 both forward a String to static QueryInterceptorDatabase helpers.
                // Case 4 passes its arguments as an Object array, and case 5 passes them as a
                // List.
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) this.first, (String) this.second, (Object[]) this.third);
                return;
            case 5:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) this.first, (String) this.second, (List) this.third);
                return;
            case 6:
                // Finishes one work item. It reads the reschedule flag from the future, then,
                // while holding workRunner.lock, removes the item from running work and notifies
                // every listener.
                WorkRunner workRunner = (WorkRunner) this.first;
                Future future = (com.google.common.util.concurrent.ListenableFuture) this.second;
                WorkItem workItem = (WorkItem) this.third;
                String str = WorkRunner.TAG;
                workRunner.getClass();
                try {
                    // future.get blocks this thread until the future completes. Either caught
                    // exception leaves z at true.
                    z = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (workRunner.lock) {
                    model.WorkSpecSnapshot find = repository.WorkSpecRepository.find(workItem.id);
                    String str2 = find.id;
                    // The entry is removed only if it still maps to this same workItem instance,
                    // so a newer run registered under the same id stays in place.
                    if (workRunner.getRunningWork(str2) == workItem) {
                        workRunner.removeRunningWork(str2);
                    }
                    Logger.get().log(str, WorkRunner.class.getSimpleName() + " " + str2 + " executed; reschedule = " + z);
                    // Listeners run while the lock is still held, so each one sees the removal
                    // already applied.
                    for (ExecutionListener executionListener : (ArrayList<ExecutionListener>) workRunner.listeners) {
                        executionListener.onExecuted(find, z);
                    }
                }
                return;
            case 7:
                ((WorkerScheduler) this.first).backend.schedule((WorkSpecItem) this.second, (android.support.v4.media.session.q_2) this.third);
                return;
            case 8:
                // Feeds a finished song list into the parser's state, then publishes whatever the
                // fragment's fetch returns.
                PlaylistObserver playlistObserver = (PlaylistObserver) this.first;
                ImmutableList.Builder songSource = (ImmutableList.Builder) this.second;
                media.MediaItem mediaItem = (media.MediaItem) this.third;
                playlistObserver.getClass();
                ImmutableList songs = songSource.getSongs();
                MediaParser mediaParser = (MediaParser) playlistObserver.parser;
                Player ringtoneDialogFragment = mediaParser.fragment;
                ringtoneDialogFragment.getClass();
                MediaParseState mediaParseState = mediaParser.state;
                mediaParseState.getClass();
                mediaParseState.tracks = ImmutableList.toList(songs);
                // An empty list leaves head and last at their earlier values. Only tracks is
                // replaced.
                if (!songs.isEmpty()) {
                    mediaParseState.head = (media.MediaItem) songs.get(0);
                    // mediaItem.getClass throws if third is null, but only when songs is
                    // non-empty.
                    mediaItem.getClass();
                    mediaParseState.last = mediaItem;
                }
                // result is built only on the first run, from that run's tracks and head. Later
                // runs keep it even when tracks change.
                if (mediaParseState.result == null) {
                    mediaParseState.result = MediaParseState.create(ringtoneDialogFragment, mediaParseState.tracks, mediaParseState.head, mediaParseState.config);
                }
                mediaParseState.publish(((ringtone.RingtoneSource) ringtoneDialogFragment).fetch());
                return;
            case 9:
                // Forwards exc to the parser held by the holder. pair must hold an Integer index
                // first and a MediaItem second.
                model.RationaleScope rationaleScope = (model.RationaleScope) this.first;
                Pair pair = (Pair) this.second;
                Exception exc = (Exception) this.third;
                ((MediaParser) ((MediaHolder) rationaleScope.holder).listener).notifyError(((Integer) pair.first).intValue(), (media.MediaItem) pair.second, exc);
                return;
            case 10:
                // Opens a new parse session on the ringtone source's parser and issues request
                // 1009. The listener carries the format and result holder, with a final argument
                // of 0.
                h5_2 h5_2Var = (h5_2) this.first;
                Format ringtoneCallback = (Format) this.second;
                holders.ResultHolder resultHolder = (holders.ResultHolder) this.third;
                int i = ValueParser.value;
                ((ringtone.RingtoneHost) h5_2Var.L).getClass();
                ringtone.RingtoneSource ringtoneSource = ((ringtone.RingtoneHost) h5_2Var.L).source;
                ringtoneSource.getClass();
                MediaParser mediaParser2 = (MediaParser) ringtoneSource.parser;
                ParseSession openSession = mediaParser2.openSession();
                mediaParser2.request(openSession, 1009, new NoOpListener(openSession, ringtoneCallback, resultHolder, 0));
                return;
            case 11:
                ((listeners.ResultListener) this.second).onFailure(((listeners.ResultPair) this.first).first, ((listeners.ResultPair) this.first).second, (Exception) this.third);
                return;
            case 12:
                // Delivers the query's id and options, together with the params, to the callback.
                media.MediaQuery mediaQuery = (media.MediaQuery) this.first;
                media.MediaCallback mediaCallback = (media.MediaCallback) this.second;
                media.MediaParams mediaParams = (media.MediaParams) this.third;
                mediaCallback.deliver(mediaQuery.id, mediaQuery.options, mediaParams);
                return;
            case 14:
                // Records the url on the page state. When the result carries an adapter, that
                // adapter is stored at the result's position and the view is marked attached.
                // refresh runs either way.
                pages.PageLoader pageLoader = (pages.PageLoader) this.first;
                String str3 = (String) this.second;
                pages.PageResult pageResult = (pages.PageResult) this.third;
                pages.PageState pageState = (pages.PageState) pageLoader.owner.state;
                pageState.url = str3;
                SongAdapter adapter = pageResult.getAdapter();
                pages.PageView view3 = pageState.view;
                if (adapter != null) {
                    pages.PageController pageController = view3.controller;
                    int position = pageResult.getPosition();
                    pageController.pageHolder.adapters.put(position, adapter);
                    view3.attached = true;
                }
                view3.refresh();
                return;
            case 15:
                // Writes the byte array to the writer's stream. Any exception ends the case in
                // both branches without rethrowing, so a failed write is not reported to the
                // caller.
                pages.PageWriter pageWriter = (pages.PageWriter) this.first;
                byte[] bArr = (byte[]) this.second;
                pageWriter.getClass();
                try {
                    pageWriter.out.write(bArr);
                    return;
                } catch (Exception e) {
                    if (!pageWriter.owner.closed) {
                        pageWriter.owner.delegate.getClass();
                        return;
                    }
                    return;
                }
            case 16:
                // Mirrors case 10, but reaches the ringtone source through parseRequest.host. It
                // issues request 1017, and the listener's final argument is 1.
                requests.ParseRequest parseRequest = (requests.ParseRequest) this.first;
                Format ringtoneCallback2 = (Format) this.second;
                holders.ResultHolder resultHolder2 = (holders.ResultHolder) this.third;
                int i2 = ValueParser.value;
                ((ringtone.RingtoneHost) ((requests.ParseHost) parseRequest.host)).getClass();
                ringtone.RingtoneSource ringtoneSource2 = ((ringtone.RingtoneHost) ((requests.ParseHost) parseRequest.host)).source;
                ringtoneSource2.getClass();
                MediaParser mediaParser3 = (MediaParser) ringtoneSource2.parser;
                ParseSession openSession2 = mediaParser3.openSession();
                mediaParser3.request(openSession2, 1017, new NoOpListener(openSession2, ringtoneCallback2, resultHolder2, 1));
                return;
            case 17:
                // Launches the intent. The finally reports null to the listener whether launch
                // returns or throws, and an exception from launch still propagates out of run.
                ui.ActivityLauncher activityLauncher = (ui.ActivityLauncher) this.first;
                Intent intent = (Intent) this.second;
                com.google.android.gms.tasks.TaskCompletionSource reportListener = (com.google.android.gms.tasks.TaskCompletionSource) this.third;
                int i3 = ui.ActivityLauncher.requestCode;
                activityLauncher.getClass();
                try {
                    activityLauncher.launch(intent);
                    return;
                } finally {
                    reportListener.onReport(null);
                }
            case 18:
                // Logs an experiment assignment for key str4. It stops early unless an analytics
                // connector exists, choices and arms are both non-empty, the key has a choice
                // object and its choiceId is non-empty.
                fetch.ExperimentFetcher experimentFetcher = (fetch.ExperimentFetcher) this.first;
                String str4 = (String) this.second;
                ExperimentConfig experimentConfig = (ExperimentConfig) this.third;
                int i4 = ExperimentSettings.limit;
                FavouriteDao favouriteDao = experimentFetcher.dao;
                analytics.AnalyticsConnector analyticsConnector = (analytics.AnalyticsConnector) ((inject.Provider) favouriteDao.provider).get();
                if (analyticsConnector != null) {
                    JSONObject jSONObject = experimentConfig.choices;
                    if (jSONObject.length() >= 1) {
                        JSONObject jSONObject2 = experimentConfig.arms;
                        if (jSONObject2.length() >= 1) {
                            JSONObject optJSONObject = jSONObject.optJSONObject(str4);
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("choiceId");
                                if (!optString.isEmpty()) {
                                    Map map = (Map) favouriteDao.assignments;
                                    // The compare and put happen under the map's lock, so
                                    // concurrent runs for one key log a given choiceId only once.
                                    // For example, if the key already maps to c1 and choiceId is
                                    // c1, this returns. A new c2 replaces c1 and both events fire.
                                    synchronized (map) {
                                        if (optString.equals(((Map) favouriteDao.assignments).get(str4))) {
                                            return;
                                        }
                                        ((Map) favouriteDao.assignments).put(str4, optString);
                                    }
                                    // The first event carries the arm key, the arm value from
                                    // arms, the personalization id, the arm index (-1 when absent)
                                    // and the group. The second carries only the choice id.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", str4);
                                    bundle.putString("arm_value", jSONObject2.optString(str4));
                                    bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                    bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                    bundle.putString("group", optJSONObject.optString("group"));
                                    ((analytics.EventLogger) analyticsConnector).logEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", optString);
                                    ((analytics.EventLogger) analyticsConnector).logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Runs the callback and dismisses the dialog only when context is an Activity that
                // is neither finishing nor destroyed. Otherwise nothing happens and the dialog
                // stays shown.
                Context context = (Context) this.first;
                Function0 unitCallback = (Function0) this.second;
                Dialog dialog = (Dialog) this.third;
                if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    unitCallback.invoke();
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
