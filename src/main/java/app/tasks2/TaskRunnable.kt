/*
 * Runs one of several unrelated jobs picked by an integer kind, reading its inputs from five
 * untyped slots that each branch casts to its own types. Kind 0 starts a view animation, 1 builds
 * an ad request for a listener, 2 fetches and saves consent information, 3 to 5 call the analytics
 * measurement service, and any other kind handles a feedback dialog by opening an email chooser or
 * the store page. Nothing is kept beyond the constructor arguments, so the object can be handed to
 * any executor or handler, but the caller must fill each slot with the type its kind expects.
 */
package app.tasks2

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import ads.AdConfig
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsAnimationCompat as ViewAnimation
import app.analytics.AnalyticsApp
import app.analytics.AnalyticsClient
import app.analytics.ConditionalPropertyTask
import app.analytics.ListConverter
import app.analytics.MeasurementContext
import app.analytics.MeasurementService
import app.analytics.RequestInfo
import app.analytics.ServiceHolder
import app.analytics.TriggerUriCallback
import app.ui.DashboardCallbackHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.sq
import com.google.android.gms.common.internal.Preconditions
import consent.ConsentRequestParams
import consent.PrivacyOptionsStatus
import consentcore.ConsentException
import consentcore.ConsentInfo
import consentcore.ConsentManager
import consentcore.ConsentResultRunnable
import consentcore.ConsentUtils
import consentfetch.ConsentInfoFetcher
import java.util.concurrent.atomic.AtomicReference
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.utils.ApplicationSelectionReceiver
import query.ResultListener
import tasks.ConsentResultTask

/**
 * A slot holding the wrong type for the chosen kind fails with ClassCastException only when run()
 * executes, not at construction; non-null casts, such as first in kind 2, also fail on null.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int
) : Runnable {

    /**
     * Takes the value that ends up in fifth as its first argument and the rest shifted by one, so
     * (a, b, c, d, e, k) stores b in first and a in fifth.
     */
    constructor(fifth: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(first, second, third, fourth, fifth, kind, 0)

    /**
     * Fills the layout kind 4 expects: the reference goes to first, origin to third, name to
     * fourth and the holder to fifth, while second stays null.
     */
    constructor(holder: ServiceHolder, reference: AtomicReference<*>, origin: String, name: String) :
        this(reference, null, origin, name, holder, 4, 0)

    override fun run() {
        // The branch depends only on kind, and every value outside 0 to 5 falls to the feedback
        // branch at the end.
        when (kind) {
            0 -> {
                // Dispatches the start of the insets animation to the view in first before
                // starting the animator in fourth; second and fifth are not read.
                ViewAnimationDispatcher.dispatchStart(first as View, third as ViewAnimation)
                (fourth as ValueAnimator).start()
            }

            1 -> {
                // Every slot is cast to a nullable type here, so a null request in third gives
                // null request data instead of throwing.
                val holder = third as AdRequest?
                val requestData = holder?.requestData
                val listener = fifth as ResultListener?
                val adUnitId = fourth as String?
                val format = second as AdConfig?
                val context = first as Context?
                sq(context, format, requestData, adUnitId, 0).n(listener)
            }

            2 -> {
                val manager = first as ConsentManager
                val activity = second as Activity?
                val requestParams = third as ConsentRequestParams?
                val successListener = fourth as DashboardCallbackHolder?
                val failureListener = fifth as DashboardCallbackHolder?
                val handler: Handler = manager.handler
                val preferences = manager.preferences
                try {
                    // A null requestParams throws NullPointerException here, which the
                    // RuntimeException handler below turns into a failure callback.
                    val debugSettings = requestParams!!.debugSettings
                    // When no debug settings are given or they are disabled, logs the hashed
                    // device id this device would need to be registered as a test device.
                    if (debugSettings == null || !debugSettings.enabled) {
                        Log.i(
                            "UserMessagingPlatform",
                            "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + ConsentUtils.hashedDeviceId(
                                manager.context
                            ) + "\") to set this as a debug device."
                        )
                    }
                    // Building the form, deriving consent info from it and fetching a result run
                    // in that order, and any failure among them skips all the saves below.
                    val consentformNative = manager.formFactory.create(activity, requestParams)
                    val consentInfo = manager.buildInfo(consentformNative)
                    val fetcher = ConsentInfoFetcher(manager.params, consentInfo)
                    val consentResult = fetcher.fetch()
                    val consentStatus = consentResult.consentStatus
                    // The consent status is saved as an int and the privacy options requirement by
                    // its enum name, both through apply(), before the in-memory state changes.
                    preferences.prefs.edit().putInt("consent_status", consentStatus).apply()
                    val privacyOptionsStatus = consentResult.privacyStatus as PrivacyOptionsStatus
                    preferences.prefs.edit()
                        .putString("privacy_options_requirement_status", privacyOptionsStatus.name)
                        .apply()
                    // Publishes the fetched ConsentInfo, which may be null, to the shared state
                    // holder before success is reported.
                    val consentStateHolder = manager.stateHolder
                    val consentInfo2 = consentResult.consentInfo as ConsentInfo?
                    consentStateHolder.status.set(consentInfo2)
                    // Success is delivered on the manager's executor, while both failure paths
                    // below post to the handler instead.
                    manager.executors.executor.execute(ConsentResultTask(manager, successListener, consentResult, 23, 0))
                } catch (e: ConsentException) {
                    handler.post(ConsentResultRunnable(failureListener, e, 0))
                } catch (e2: RuntimeException) {
                    // Any other runtime failure, such as the NullPointerException above, is
                    // wrapped into a ConsentException whose message carries the full stack trace,
                    // so the failure listener only ever receives that one exception type.
                    val consentException = ConsentException(
                        1,
                        "Caught exception when trying to request consent info update: " + Log.getStackTraceString(
                            e2
                        )
                    )
                    handler.post(ConsentResultRunnable(failureListener, consentException, 1))
                }
            }

            3 -> {
                // The client and callback are required, while the request info, bundle and app id
                // may be null.
                val client = first as AnalyticsClient
                val requestInfo = second as RequestInfo?
                val bundle = third as Bundle?
                val callback = fourth as TriggerUriCallback
                val appId = fifth as String?
                val measurementContext: MeasurementContext = client.context
                // The measurement context is initialized before trigger URIs are collected from
                // the bundle and request info.
                measurementContext.ensureInitialized()
                val collectTriggerUris = measurementContext.collectTriggerUris(bundle, requestInfo)
                // A RemoteException from the callback is logged against the app id and not
                // rethrown, so the job ends quietly apart from that log.
                try {
                    callback.onTriggerUris(collectTriggerUris)
                } catch (e3: RemoteException) {
                    measurementContext.logger().error.log(
                        appId,
                        e3,
                        "Failed to return trigger URIs for app"
                    )
                }
            }

            4 -> {
                // Reaches the service through the holder's app, which must be an AnalyticsApp;
                // second is not read.
                val measurementService = ((fifth as ServiceHolder).app as AnalyticsApp).service
                val reference = first as AtomicReference<*>?
                val origin = third as String?
                val name = fourth as String?
                measurementService.initialize()
                measurementService.checkReady()
                // Request info is built only after the service has been initialized and checked,
                // then handed with the reference, origin and name to a ConditionalPropertyTask
                // that the service runs.
                val buildRequestInfo = measurementService.buildRequestInfo(false)
                measurementService.runTask(
                    ConditionalPropertyTask(
                        measurementService,
                        reference,
                        origin,
                        name,
                        buildRequestInfo
                    )
                )
            }

            5 -> {
                // first and second are the two strings used both for the lookup and for the log
                // messages, third is the request info and fourth receives the result.
                val measurementService = fifth as MeasurementService
                // Starts as an empty list so the finally block always has a list to dispatch; it
                // stays empty when there is no connection or a RemoteException occurs.
                var conditionalProperties: List<*> = ArrayList<Any?>()
                try {
                    val measurementConnection = measurementService.connection
                    if (measurementConnection == null) {
                        measurementService.logger().error.log(
                            first as String?,
                            second as String?,
                            "Failed to get conditional properties; not connected to service"
                        )
                    } else {
                        // A null request info throws here; that exception escapes the catch, but
                        // finally still dispatches the empty list.
                        Preconditions.checkNotNull(third as RequestInfo?)
                        conditionalProperties = ListConverter.toList(
                            measurementConnection.getConditionalProperties(
                                first as String?,
                                second as String?,
                                third as RequestInfo?
                            )
                        )
                        // Disconnects only on the success path.
                        measurementService.disconnect()
                    }
                } catch (e4: RemoteException) {
                    measurementService.logger().error.logFormat(
                        "Failed to get conditional properties; remote exception",
                        first as String?,
                        second as String?,
                        e4
                    )
                } finally {
                    // Runs on every exit, so the receiver in fourth always gets a list, even while
                    // an exception is propagating.
                    measurementService.dispatcher().dispatchResult(
                        fourth as com.google.android.gms.internal.measurement.y0_2?,
                        conditionalProperties
                    )
                }
            }

            else -> {
                // first is a callback that receives the counter's current value before any dialog
                // action.
                @Suppress("UNCHECKED_CAST")
                val callback = first as (Int) -> Unit
                val counter = second as kotlin.jvm.internal.Ref.IntRef
                callback(counter.element)
                // Values below 4 open an email chooser and then dismiss the dialog; 4 and above
                // dismiss the dialog first and open the store page, so a counter of 3 leads to
                // email and 5 to the store.
                if (counter.element < 4) {
                    val context = third as Context
                    val type = fourth as String
                    try {
                        // The mailto SENDTO intent becomes the selector, so resolution matches
                        // apps that handle mailto links while the SEND intent still carries the
                        // subject and recipient extras.
                        val intent: Intent = Intent("android.intent.action.SENDTO").apply {
                            data = "mailto:".toUri()
                        }
                        val createChooser =
                            Intent("android.intent.action.SEND").apply {
                                // Add email address and subject
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    context.getString(R.string.feedback_for_music_player)
                                )
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                                selector = intent
                            }

                        // From Android 12 a PendingIntent must declare its mutability, so
                        // FLAG_MUTABLE is added there; older versions only update any existing
                        // intent.
                        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                            (PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        else
                            PendingIntent.FLAG_UPDATE_CURRENT
                        // Only the type "exit" gets a broadcast to ApplicationSelectionReceiver,
                        // whose sender the chooser notifies when a target is picked; other types
                        // pass null and get no notification.
                        val pendingIntent =
                            if (type == "exit") {
                                PendingIntent.getBroadcast(
                                    context,
                                    0,
                                    Intent(
                                        context,
                                        ApplicationSelectionReceiver::class.java
                                    ),
                                    flag
                                )
                            } else null
                        context.startActivity(
                            Intent.createChooser(
                                createChooser,
                                context.getString(R.string.contact_us),
                                pendingIntent?.intentSender
                            )
                        )

                    } catch (e: Exception) {
                        // Any failure above retries with a plain SEND intent, where
                        // FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an
                        // activity.
                        Log.d("sendEmailFeedback", "sendEmailFeedback: ${e.message}")
                        val intent: Intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = "mailto:".toUri()
                        }
                        val createChooser =
                            Intent(Intent.ACTION_SEND).apply {
                                // Add email address and subject
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    context.getString(R.string.feedback_for_music_player)
                                )
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                selector = intent
                            }
                        // The fallback starts only when some activity resolves it; otherwise
                        // nothing opens, but the dialog is still dismissed.
                        if (createChooser.resolveActivity(context.packageManager) != null) {
                            context.startActivity(createChooser)
                        }
                    }

                    (fifth as Dialog).dismiss()
                } else {

                    (fifth as Dialog).dismiss()

                    try {
                        val context = third as Context
                        // Opens the store listing for this app's own package through a market URI,
                        // and a failure leaves only the already dismissed dialog.
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            "market://details?id=${context.packageName}".toUri()
                        )
                        context.startActivity(intent)
                    } catch (e5: Exception) {
                        // Ignored when the store page cannot be opened
                    }
                }
            }
        }
    }
}
