/*
 * Packs one of several small jobs into a Runnable: the type picks the job, and the three untyped
 * slots carry its arguments, which run casts back. Types 0 to 3 call the remote measurement
 * service with a request, store any result in identity and preferences, and log failures instead
 * of throwing. Type 1 shares its result through an AtomicReference that it locks and notifies,
 * while type 2 passes its result on through utils().sendString. Types 4 to 6 finish a job or drive
 * UI helpers. Any other type, such as the 7 used for reports, sends a report and then sleeps for a
 * backoff delay.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jobs.JobHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import model.Report;
import reports.ReportSender;
import work.TaskOwner;

/**
 * @noinspection ALL
 */
public final class ScheduledTask implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public int type;

    public ScheduledTask(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Puts owner in secondary and the last argument in primary, an order that differs from the
     * first constructor, so callers must match the slots run expects for their type.
     */
    public ScheduledTask(TaskOwner owner, Object tertiary, Object primary, int type) {
        this.type = type;
        this.secondary = owner;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Builds a type 1 task. The reference should be the object the caller waits on, because run
     * locks it and notifies it.
     */
    public ScheduledTask(MeasurementService service, AtomicReference reference, RequestInfo requestInfo) {
        this.type = 1;
        this.primary = reference;
        this.tertiary = requestInfo;
        this.secondary = service;
    }

    /**
     * Type 7 has no case of its own, so this task runs the default branch.
     */
    public ScheduledTask(ReportSender sender, Report report, TaskCompletionSource listener) {
        this(sender, report, listener, 7);
    }

    @Override
    public final void run() {
        int type = this.type;
        MeasurementService measurementService = null;
        // What primary, secondary and tertiary hold depends on the type.
        switch (type) {
            case 0:
                measurementService = (MeasurementService) secondary;
                RequestInfo requestInfo = (RequestInfo) tertiary;
                PlaylistDialogFragment playlistDialogFragment = (PlaylistDialogFragment) primary;
                RemoteMeasurementService remoteMeasurementService = measurementService.remoteService;
                // Without a connected service, the status is dropped after logging; nothing here
                // retries it.
                if (remoteMeasurementService == null) {
                    measurementService.logger().error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    remoteMeasurementService.updateBatchUploadStatus(requestInfo, playlistDialogFragment);
                    // Reached only after a successful call. On RemoteException, the failure is
                    // logged with the row id and onServiceCallDone is skipped.
                    measurementService.onServiceCallDone();
                } catch (RemoteException e2) {
                    Logger logger = measurementService.logger();
                    Long l = playlistDialogFragment.rowId;
                    logger.error.log(l, e2, "[sgtm] Failed to update batch upload status, rowId, exception");
                }
                return;
            case 1:
                AtomicReference atomicReference = (AtomicReference) primary;
                // Holding the reference's monitor is required for the notify in the finally block,
                // which would otherwise throw IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        if (((MeasurementService) secondary).preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            measurementService = (MeasurementService) secondary;
                            RemoteMeasurementService remoteMeasurementService2 = measurementService.remoteService;
                            if (remoteMeasurementService2 == null) {
                                measurementService.logger().error.log("Failed to get app instance id");
                                // Returning here still runs the finally block, so a waiter is
                                // woken even though the reference is unchanged.
                                return;
                            }
                            com.google.android.gms.common.internal.Preconditions.checkNotNull((RequestInfo) tertiary);
                            // The service may return null; only a non-null id is written to
                            // identity and preferences.
                            atomicReference.set(remoteMeasurementService2.getAppInstanceId((RequestInfo) tertiary));
                            String str = (String) atomicReference.get();
                            if (str != null) {
                                ((MeasurementService) secondary).identity().setAppInstanceId(str);
                                ((MeasurementService) secondary).preferences().appInstanceId.set(str);
                            }
                            measurementService.onServiceCallDone();
                            return;
                        }
                        ((MeasurementService) secondary).logger().debug.log("Analytics storage consent denied; will not get app instance id");
                        ((MeasurementService) secondary).identity().setAppInstanceId(null);
                        ((MeasurementService) secondary).preferences().appInstanceId.set(null);
                        // With consent denied, the id is cleared in identity and preferences and
                        // the reference is set to null, so a waiter sees null.
                        atomicReference.set(null);
                    } catch (RemoteException e3) {
                        ((MeasurementService) secondary).logger().error.log(e3, "Failed to get app instance id");
                    } finally {
                        // Runs on every path, including RemoteException and the early return.
                        // notify wakes only one thread waiting on the reference.
                        atomicReference.notify();
                    }
                }
                return;
            case 2:
                String str3 = null;
                // str3 stays null unless the service returns an id. The finally block passes it to
                // sendString on every path, so the receiver gets null when consent is denied, the
                // service is missing or the call fails.
                try {
                    if (((MeasurementService) secondary).preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService measurementService2 = (MeasurementService) secondary;
                        RemoteMeasurementService remoteMeasurementService3 = measurementService2.remoteService;
                        if (remoteMeasurementService3 == null) {
                            measurementService2.logger().error.log("Failed to get app instance id");
                        } else {
                            com.google.android.gms.common.internal.Preconditions.checkNotNull((RequestInfo) tertiary);
                            str3 = remoteMeasurementService3.getAppInstanceId((RequestInfo) tertiary);
                            if (str3 != null) {
                                ((MeasurementService) secondary).identity().setAppInstanceId(str3);
                                ((MeasurementService) secondary).preferences().appInstanceId.set(str3);
                            }
                            ((MeasurementService) secondary).onServiceCallDone();
                        }
                    } else {
                        MeasurementService measurementService3 = (MeasurementService) secondary;
                        measurementService3.logger().debug.log("Analytics storage consent denied; will not get app instance id");
                        measurementService3.identity().setAppInstanceId(null);
                        measurementService3.preferences().appInstanceId.set(null);
                    }
                } catch (RemoteException e4) {
                    ((MeasurementService) secondary).logger().error.log(e4, "Failed to get app instance id");
                } finally {
                    ((MeasurementService) secondary).utils().sendString(str3, (com.google.android.gms.internal.measurement.y0_2) primary);
                }
                return;
            case 3:
                MeasurementService measurementService4 = (MeasurementService) secondary;
                RemoteMeasurementService remoteMeasurementService4 = measurementService4.remoteService;
                if (remoteMeasurementService4 == null) {
                    measurementService4.logger().error.log("Failed to send default event parameters to service");
                    return;
                }
                // Unlike cases 0 to 2, a successful send here does not call onServiceCallDone.
                try {
                    com.google.android.gms.common.internal.Preconditions.checkNotNull((RequestInfo) tertiary);
                    remoteMeasurementService4.setDefaultEventParameters((Bundle) primary, (RequestInfo) tertiary);
                } catch (RemoteException e5) {
                    ((MeasurementService) secondary).logger().error.log(e5, "Failed to send default event parameters to service");
                }
                return;
            case 4:
                JobHolder jobHolder = (JobHolder) secondary;
                Logger logger = (Logger) tertiary;
                JobParameters jobParameters = (JobParameters) primary;
                // Here secondary, tertiary and primary hold the job holder, the logger and the job
                // parameters, and the holder's callback reports the job as finished.
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallback) jobHolder.callback).onJobFinished(jobParameters);
                return;
            case 5:
                c9.c_2 behavior;
                // Stops when there is no view or when the behavior's M field is null.
                if (((View) tertiary) == null || (behavior = (c9.c_2) primary).M == null) {
                    return;
                }
                // While computeScrollOffset returns true, the current Y is applied and the task
                // re-posts itself for the next animation frame, so it repeats once per frame until
                // the scroll ends.
                if (behavior.M.computeScrollOffset()) {
                    ((c9.c_2) primary).A((CoordinatorLayout) secondary, (View) tertiary, ((c9.c_2) primary).M.getCurrY());
                    ((View) tertiary).postOnAnimation(this);
                    return;
                }
                // Once the scroll has ended, primary must be an AppBarLayout.BaseBehavior and
                // tertiary an AppBarLayout, or the casts below throw ClassCastException.
                c9.c_2 finishedBehavior = (c9.c_2) primary;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) secondary;
                View view = (View) tertiary;
                AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) finishedBehavior;
                baseBehavior.getClass();
                AppBarLayout appBarLayout = (AppBarLayout) view;
                baseBehavior.G(coordinatorLayout, appBarLayout);
                if (appBarLayout.T) {
                    ((AppBarLayout) view).e(((AppBarLayout) view).f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                    return;
                }
                return;
            case 6:
                com.google.android.material.badge.BadgeDrawable helper = (com.google.android.material.badge.BadgeDrawable) primary;
                View view2 = (View) secondary;
                FrameLayout frameLayout = (FrameLayout) tertiary;
                helper.i(view2, frameLayout);
                return;
            default:
                ReportSender sender;
                // Sends the report, resets the shared counter to 0, and then blocks this thread
                // for the computed delay before returning.
                sender = (ReportSender) primary;
                ((ReportSender) primary).send((Report) secondary, (TaskCompletionSource) tertiary);
                ((AtomicInteger) sender.counter.count).set(0);
                sender = (ReportSender) primary;
                // Backoff delay in milliseconds, capped at one hour.
                double d = 60000.0d / ((ReportSender) sender).ratePerMinute;
                double step = sender.currentStep();
                // Example: a ratePerMinute of 10 gives 6000 ms. With backoffBase 2 and step 3, the
                // delay is 6000 times 8, or 48000 ms, logged as 48.00 s. A rate of zero makes the
                // division infinite, so the 3600000 ms cap applies.
                double min = Math.min(3600000.0d, d * Math.pow(sender.backoffBase, step));
                // Locale.US keeps the decimal separator a dot whatever the device locale.
                String format = String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(min / 1000.0d)});
                String reportId = ((Report) secondary).id;
                String str4 = "Delay for: " + format + " s for report: " + reportId;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", str4, null);
                }
                try {
                    // The cast to long drops any fraction of a millisecond. An interrupt ends the
                    // sleep early, and run then returns normally.
                    Thread.sleep((long) min);
                } catch (InterruptedException e6) {
                }
        }
    }
}
