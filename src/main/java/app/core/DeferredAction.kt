/*
 * Runs one of many unrelated deferred tasks, picked by an integer mode, on an untyped payload that
 * each branch casts to the type it expects. A mode and payload that disagree fail with a
 * ClassCastException when run() is called, not at construction. Most branches call a single method
 * on the payload. A few hold their own logic, such as recreating an activity through reflective
 * relaunch hooks, counting down pending work on a monitor, and releasing a video surface. Any mode
 * without its own branch, including 2 and 24, treats the payload as a TextInputLayout.
 */
package app.core

import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.room.InvalidationTracker
import app.analytics.EventAction
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector as PlaybackEventCollector
import app.callbacks.PendingCallback
import app.compat.ActivityRecreator
import app.compat.RecreateCallbacks
import kotlinx.coroutines.Job
import app.events.InitializedHandler
import app.events.ListenerRegistration
import app.executor.TaskExecutor
import app.fragment.FragmentOperation
import app.fragment.FragmentRegistry
import app.fragment.FragmentTransitionHelper
import androidx.fragment.app.Fragment as HostFragment
import app.fragment.TransitionEffect
import app.perf.PerformanceMonitor
import app.playback.ControlPanel
import app.runnable.PairTask
import app.sidesheet.StateSettler
import app.support.CastHelper
import app.task.IndexedTask
import app.textfield.ClearIconDelegate
import app.textfield.DropdownIconDelegate
import app.video.VideoSurfaceOwner
import app.work.WorkLauncher
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, chosen by [mode], on [payload].
 */
class DeferredAction(
    private val mode: Int,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val holder = payload as RunnableSlot
                val runnable = holder.pendingRunnable
                // A null slot does nothing, so running this action again after the slot is cleared
                // is harmless.
                if (runnable != null) {
                    runnable.run()
                    // The slot is cleared only after run() returns, so a runnable that throws
                    // stays in the slot.
                    holder.pendingRunnable = null
                }
            }
            1 -> {
                ComponentHost.runPending(payload as ComponentHost)
            }
            3 -> {
                val activity = payload as Activity
                // A finishing activity is left alone: no recreate is requested on any path.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch is requested through reflection;
                        // any failure falls back to a plain recreate()
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreator.requestRelaunchMethod
                        // Below API 26, only one of the stop methods must have been found; on 26
                        // and 27 the relaunch method is also required. If neither stop method
                        // exists, the reflective path is skipped.
                        if ((!isOreo || relaunchMethod != null) &&
                            (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                // A null token or activity thread skips straight to the plain
                                // recreate() below.
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallbacks(activity)
                                        // The callbacks are registered on the application before
                                        // the relaunch. They are handed to both queued PairTask
                                        // instances, first together with the token, then together
                                        // with the application.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val mainHandler = ActivityRecreator.mainHandler
                                        mainHandler.post(PairTask(callbacks, token, 1, 0))
                                        try {
                                            // Below API 26 the platform recreate() is still used,
                                            // but with the callbacks registered around it.
                                            if (!isOreo) {
                                                activity.recreate()
                                            } else {
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false,
                                                )
                                            }
                                        } finally {
                                            // This is posted in finally, so the second PairTask is
                                            // queued even when the relaunch throws. The throwable
                                            // then reaches the outer catch, which leads to a plain
                                            // recreate().
                                            mainHandler.post(PairTask(application, callbacks, 2, 0))
                                        }
                                        // Returning here skips the plain recreate() below, so this
                                        // path asks for recreation only once.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                                // fall through to a plain recreate()
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            4 -> {
                val view = payload as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }
            5 -> {
                // The ref's element is read at run time, so the lambda stored there last is
                // invoked. A null element does nothing.
                val seekCancelLambda = payload as Ref.ObjectRef<*>
                (seekCancelLambda.element as Function0<*>?)?.invoke()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val transitioningViews = payload as ArrayList<View>
                // The value 4 is View.INVISIBLE: the views keep their layout space but are not
                // drawn.
                FragmentTransitionHelper.setViewsVisibility(4, transitioningViews)
            }
            7 -> {
                val effect = payload as TransitionEffect
                // The value 2 is Log.VERBOSE, so the message is logged only when verbose logging
                // is enabled for this tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                // Each transition info's operation is told that the shared effect has finished.
                for (info in effect.transitionInfos) {
                    (info.operation as FragmentOperation).completeEffect(effect)
                }
            }
            8 -> {
                val fragment = payload as HostFragment
                val viewOwner = fragment.viewOwner
                val bundle = fragment.savedViewState
                viewOwner.savedStateController.restore(bundle)
                // The bundle is dropped after it is restored, so a later run does not apply it
                // again.
                fragment.savedViewState = null
            }
            9 -> {
                for (listener in (payload as FragmentRegistry).listeners) {
                    // the listeners are only visited; nothing is dispatched to them
                }
            }
            10 -> {
                val owner = payload as ProcessLifecycleOwner
                if (owner.K == 0) {
                    owner.L = true
                    owner.O.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.J == 0 && owner.L) {
                    owner.O.e(Lifecycle.Event.ON_STOP)
                    owner.M = true
                }
            }
            11 -> {
                InvalidationTracker.a(payload as InvalidationTracker)
            }
            // A null payload means there is no job, and nothing is cancelled.
            12 -> {
                (payload as Job?)?.cancel(null)
            }
            13 -> {
                val launcher = payload as WorkLauncher
                val task = IndexedTask(6, launcher)
                (launcher.taskExecutor as TaskExecutor).execute(task)
            }
            14 -> {
                CastHelper.requireTarget(payload)
                throw NullPointerException()
            }
            15 -> {
                val collector = payload as PlaybackEventCollector
                val eventInfo = collector.currentEventInfo()
                // The event is sent before the listener set is released, so the registered
                // listeners still receive it.
                collector.sendEvent(eventInfo, 1028, EventAction(eventInfo, 3))
                collector.listeners.release()
            }
            16 -> {
                val registration = payload as ListenerRegistration
                // The released flag makes delivery happen only once. Later runs for the same
                // registration do nothing, and the first run also removes it from its owner's
                // list.
                if (!registration.released) {
                    registration.listener?.onEvent(registration.value)
                    registration.owner.registrations.remove(registration)
                    registration.released = true
                }
            }
            17 -> {
                (payload as InitializedHandler).onInitialized(null)
            }
            18 -> {
                val performanceMonitor = payload as PerformanceMonitor
                synchronized(performanceMonitor.lock) {
                    // A stopped monitor ignores completions.
                    if (!performanceMonitor.stopped) {
                        // Each run counts one pending item down. For example, 1 becomes 0 and
                        // finish() runs, while 0 becomes -1 and an IllegalStateException is stored
                        // as the failure instead.
                        val remaining = --performanceMonitor.pendingCount
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val checkException = IllegalStateException()
                                synchronized(performanceMonitor.lock) { performanceMonitor.failure = checkException }
                            } else {
                                performanceMonitor.finish()
                            }
                        }
                    }
                }
            }
            19 -> {
                (payload as HandlerThread).quit()
            }
            20 -> {
                (payload as ControlPanel).refresh()
            }
            21 -> {
                (payload as DefaultTimeBar).d(false)
            }
            22 -> {
                val surfaceOwner = payload as VideoSurfaceOwner
                val surface = surfaceOwner.surface
                // Players are detached only when a surface exists; the texture is released either
                // way.
                if (surface != null) {
                    for (listener in surfaceOwner.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                surfaceOwner.surfaceTexture?.release()
                surface?.release()
                // The fields are nulled after release, so a second run finds nothing to detach or
                // release.
                surfaceOwner.surfaceTexture = null
                surfaceOwner.surface = null
            }
            23 -> {
                (payload as CarouselLayoutManager).o0()
            }
            25 -> {
                val pending = payload as PendingCallback
                pending.target?.deliver(pending.data, pending.info, true)
            }
            26 -> {
                val settler = payload as StateSettler
                settler.isPosted = false
                val dragHelper = (settler.behavior as SideSheetBehavior<*>).R
                // Settling continues through settle(targetState) while continueSettling() returns
                // true. Otherwise x(targetState) is called, but only when Q equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settle(settler.targetState)
                } else {
                    val behavior = settler.behavior as SideSheetBehavior<*>
                    if (behavior.Q == 2) {
                        behavior.x(settler.targetState)
                    }
                }
            }
            27 -> {
                (payload as ClearIconDelegate).animateIcon(true)
            }
            28 -> {
                val delegate = payload as DropdownIconDelegate
                // The end icon's checked state and popupShown both copy whether the dropdown popup
                // is showing at this moment.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.popupShown = popupShowing
            }
            else -> {
                (payload as TextInputLayout).M.requestLayout()
            }
        }
    }
}
