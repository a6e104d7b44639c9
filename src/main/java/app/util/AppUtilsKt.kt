/*
 * Collects top-level helpers for a music player: preference-backed playback state, permission
 * requests, dialogs, song sorting, file deletion and sharing, MediaStore lookups, formatting and
 * navigation. Most state flows through the shared prefs field, which callers must assign before
 * the preference readers and the sleep timer, sorting and checkbox code can see saved values;
 * while it is null those readers fall back to defaults. The dialog builders share one pattern:
 * inflate a layout, wire each control to a caller callback plus dismiss, size the window to a
 * fraction of the screen width, then show, with any exception logged or swallowed so no dialog
 * appears. The sleep timer dialogs stay live by observing the player's updateTimer text through
 * timerMillis and detaching that observer when dismissed. The @JvmName annotation fixes the class
 * name Java code uses to call these functions.
 */
@file:JvmName("AppUtilsKt")

package app.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TimePicker
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.h5_2
import com.google.gson.reflect.TypeToken

import ads.AdItemBinding
import app.databinding.MultiLayoutBinding
import app.databinding.SleepTimerDialogBinding
import holders.DialogInputHolder
import androidx.navigation.Navigation
import permissionrequest.PermissionDialogCallback
import permissionrequest.PermissionDialogPresenter
import permissionrequest.RequestBackgroundLocationTask
import permissionrequest.RequestBodySensorsBackgroundTask
import permissionrequest.RequestInstallPackagesTask
import permissionrequest.RequestManageStorageTask
import permissionrequest.RequestPermissionTask
import permissions.PermissionSets
import imageoptions.PlaylistPickListener
import musicplayer.mp3player.audioplayer.mp3.musicapp.cropper.CropImageContract
import app.ui.callbacks.DialogClickListener
import app.viewmodel.MusicViewModel

import java.io.File
import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicService
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

/**
 * Process-wide mutable holder; it stays null until some caller assigns it.
 */
var list: ArrayList<musicplayer.mp3player.audioplayer.mp3.musicapp.model.LanguageModel>? = null

/**
 * The one SharedPreferences instance every preference read and write here goes through; while it
 * is null, reads yield their defaults and writes through prefs?.edit() are skipped.
 */
@JvmField
var prefs: SharedPreferences? = null

@JvmField
val storagePermissions = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE",
)

@JvmField
val audioPermissions = arrayOf(
    "android.permission.READ_MEDIA_AUDIO",
)

val notificationPermissions = arrayOf(
    "android.permission.POST_NOTIFICATIONS",
)
@JvmField
val videoPermissions = arrayOf(
    "android.permission.READ_MEDIA_VIDEO",
)

/**
 * Case-sensitive: compareBy sorts null titles first and upper-case letters before lower-case, so
 * "Zed" comes before "apple".
 */
val nameComparator: Comparator<MusicItem> = compareBy { it.title }
/**
 * Lower-cases each title before comparing, so "apple" precedes "Zed"; null titles still sort
 * first.
 */
val nameIgnoreCaseComparator: Comparator<MusicItem> = compareBy { it.title?.lowercase() }

/**
 * Gives false when prefs is null or the key was never written.
 */
fun getBooleanPref(key: String): Boolean {
    return prefs?.getBoolean(key, false) ?: false
}

/**
 * Deserializes the JSON stored under "currentSong" with a fresh Gson; a missing key yields null,
 * while malformed JSON makes Gson throw, and nothing here catches that.
 */
fun getCurrentSong(): MusicItem? {
    val value = prefs?.getString("currentSong", null)
    Log.d("getPrefs", "value: $value")
    return com.google.gson.GsonBuilder().create().fromJson(value, MusicItem::class.java) as MusicItem?
}

/**
 * Same store-as-JSON scheme as getCurrentSong, but for the list under "currentPlaylist"; it
 * returns null if prefs is null or the key is absent.
 */
fun getCurrentPlaylist(): MutableList<MusicItem>? {
    val value = prefs?.getString("currentPlaylist", null)
    return if (value != null) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MusicItem objects instead of generic maps.
        val type = object : TypeToken<MutableList<MusicItem>>() {}.type
        com.google.gson.Gson().fromJson(
            value,
            TypeToken.get(type)
        ) as MutableList<MusicItem>?
    } else null
}

/**
 * Minutes are not wrapped at 60: 3725000 ms is 62 whole minutes (3720 s) plus 5 s, giving "62:05".
 */
fun formatDuration(duration: Int): String {
    return String.format(
        Locale.getDefault(),
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
        TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration.toLong()))
    )
}

/**
 * The whole list is scanned and onFound runs for every index whose path matches, so duplicate
 * paths call it more than once and no match calls it never.
 */
fun findSongIndex(path: String, songList: List<MusicItem>, onFound: (Int) -> Unit) {
    for ((index, song) in songList.withIndex()) {
        if (song.path == path) {
            onFound.invoke(index)
            Log.d("currentSongIndex", "onViewCreated: $index")
        }
    }
}

/**
 * The permissions are split into a normal group and a special group, and a
 * PermissionDialogPresenter is reset with empty result sets. Eight request tasks sharing that
 * presenter are then queued, and the flow is started. Only the all-granted flag reaches callback;
 * the presenter gets activity, while its explanation and settings dialogs are built on the
 * receiver Activity.
 */
fun Activity.requestPermissions(
    permissions: Array<String>,
    activity: FragmentActivity,
    callback: (Boolean) -> Any?
) {
    // Copies the vararg array into a list so it can be walked once.
    val permissionList = listOf(*permissions)

    // LinkedHashSet keeps the caller's order and drops duplicate names.
    val normalPermissions = LinkedHashSet<String>()
    val backgroundPermissions = LinkedHashSet<String>()
    val sdkInt = Build.VERSION.SDK_INT
    // The app's own target SDK decides, together with the device API level, which group two
    // permissions go to.
    val targetSdk = activity.applicationInfo.targetSdkVersion
    // Special permissions are requested separately from the normal ones
    permissionList.forEach {
        if (it in PermissionSets.specialPermissions) {
            backgroundPermissions.add(it)
        } else {
            normalPermissions.add(it)
        }
    }

    // On API 29, or on API 30 when the app targets below 30, background location is moved into the
    // normal group and asked together with the others; elsewhere it stays in
    // backgroundPermissions.
    if ("android.permission.ACCESS_BACKGROUND_LOCATION" in backgroundPermissions && (sdkInt == 29 || (sdkInt == 30 && targetSdk < 30))) {
        backgroundPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
        normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
    }

    // Notification permission joins the normal group only when both the device and the app's
    // target are at API 33 or higher.
    if ("android.permission.POST_NOTIFICATIONS" in backgroundPermissions && (sdkInt >= 33 && targetSdk >= 33)) {
        backgroundPermissions.remove("android.permission.POST_NOTIFICATIONS")
        normalPermissions.add("android.permission.POST_NOTIFICATIONS")
    }


    val presenter = PermissionDialogPresenter()
    val tasks = h5_2(23, 0)

    presenter.lightColor = -1
    presenter.darkColor = -1
    presenter.savedOrientation = -1
    // Every result set is a fresh LinkedHashSet, so no grants or denials carry over from an
    // earlier request.
    presenter.grantedPermissions = LinkedHashSet()
    presenter.deniedPermissions = LinkedHashSet()
    presenter.permanentDeniedPermissions = LinkedHashSet()
    presenter.tempPermanentDeniedPermissions = LinkedHashSet()
    presenter.tempReadMediaPermissions = LinkedHashSet()
    presenter.forwardPermissions = LinkedHashSet()
    presenter.explainedPermissions = LinkedHashSet()
    // The presenter works on the activity parameter, which need not be the receiver Activity the
    // callbacks at 209 and 210 use.
    presenter.activity = activity
    presenter.dialog = null
    presenter.requestedPermissions = normalPermissions
    presenter.backgroundPermissions = backgroundPermissions

    // Two separate PermissionDialogHelper instances are built on the receiver, one for each
    // callback slot.
    presenter.explainReasonCallback = PermissionDialogHelper(this)
    presenter.forwardToSettingsCallback = PermissionDialogHelper(this)

    // The two lists the presenter reports are ignored; the caller learns only whether everything
    // was granted.
    presenter.requestCallback = { allGranted, _, _ -> callback(allGranted) }

    // Except on API 26, the current requestedOrientation is saved in savedOrientation before being
    // replaced by a value picked from the configuration orientation; other orientation values
    // leave it unchanged.
    if (Build.VERSION.SDK_INT != 26) {
        presenter.savedOrientation = presenter.currentActivity().requestedOrientation
        when (presenter.currentActivity().resources.configuration.orientation) {
            1 -> presenter.currentActivity().requestedOrientation = 7

            2 -> presenter.currentActivity().requestedOrientation = 6
        }
    }

    // The tasks are handed over in this fixed order, normal permissions first and body-sensor
    // background last, and all of them read and update the one presenter.
    tasks.j(RequestPermissionTask(presenter, 0))
    tasks.j(RequestBackgroundLocationTask(presenter))
    tasks.j(RequestPermissionTask(presenter, 2))
    tasks.j(RequestPermissionTask(presenter, 3))
    tasks.j(RequestManageStorageTask(presenter))
    tasks.j(RequestInstallPackagesTask(presenter))
    tasks.j(RequestPermissionTask(presenter, 1))
    tasks.j(RequestBodySensorsBackgroundTask(presenter))
    (tasks.K as PermissionDialogCallback?)?.request()
}


/**
 * Each call adds one more callback to the activity's dispatcher, so calling it twice registers
 * two.
 */
fun Fragment.addBackPressedCallback(onBack: () -> Unit) {
    // Tied to the view lifecycle, so the callback is dropped when the view is destroyed. It must
    // be called once the view exists.
    // onBack returns Unit; the callback reads a Boolean, true keeping the press handled here.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, GuardedBackPressCallback(this) { onBack(); true })
}

/**
 * Like every registerForActivityResult call, this must run before the fragment reaches the created
 * state, or it throws IllegalStateException.
 */
fun Fragment.registerActivityLauncher(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { callback(it) }
}

/**
 * The callback gets true when the single requested permission was granted and false otherwise.
 */
fun Fragment.registerPermissionLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { callback(it) }
}


/**
 * Assigning systemUiVisibility replaces any flags set earlier; the two layout flags let content
 * extend behind the now transparent status bar.
 */
fun Context.applyStatusBarStyle(window: Window) {
    window.navigationBarColor = this.getColor(R.color.black)
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Never throws as a bare requireContext could: a fragment that is not added falls back to the
 * application context if a context is still reachable, else null.
 */
fun Fragment.getSafeContext(): Context? =
    if (isAdded) requireContext() else context?.applicationContext

/**
 * onDeleted runs only when File.delete reports success; a missing file or a thrown exception
 * leaves it uncalled.
 */
fun deleteFilePermanently(context: Context, path: String, onDeleted: () -> Unit) {
    val file = File(path)

    Log.d("deletePermanent", context.getString(R.string.file_deleted_success) + file)
    var fileDeleted = false
    try {
        fileDeleted = file.delete()
        Log.d("deletePermanent", "file deleted success: $fileDeleted")

    } catch (e: Exception) {
        Log.d("deletePermanent", "Exception: " + e.message)
    }

    if (fileDeleted) {
        Log.d("deletePermanent", "file deleted success: $file")
        try {
            // The scan lets the media index drop the removed path; its completion is ignored, and
            // onDeleted runs straight after the scan starts rather than when it ends.
            MediaScannerConnection.scanFile(
                context, arrayOf(path), null
            ) { _, _ ->

            }
            onDeleted.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/**
 * Only songs flagged isSelected are touched; each selected song's path is scanned whether or not
 * its delete succeeded, and one exception skips just that song.
 */
fun deleteSongsPermanently(
    context: Context,
    matchedSongs: List<MusicItem>,
    onDeleted: () -> Unit
) {
    val musicIdList = mutableListOf<Int>()
    for (song in matchedSongs) {
        if (song.isSelected) {
            try {
                // A null path gives a null file, so the delete is skipped; the delete itself runs
                // while this log message is built.
                val file = song.path?.let { File(it) }
                Log.d(
                    "deletePermanent",
                    "file deleted success: " + (file != null && file.delete())
                )

                musicIdList.add(song.id)
                Log.d("deletePermanent", "file deleted success: $file")

                try {
                    MediaScannerConnection.scanFile(
                        context, arrayOf(song.path), null
                    ) { _, _ ->

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                Log.d("deletePermanent", "Exception: " + e.message)
            }
        }

    }

    // onDeleted runs once, on the main thread, 1000 ms after the loop, even when the list was
    // empty or no file was removed; it does not wait for the scans.
    Handler(Looper.getMainLooper()).postDelayed({
        onDeleted.invoke()
    }, 1000)
}

/**
 * Runs block and logs instead of throwing when it fails.
 */
fun runSafely(block: () -> Unit) {
    // Only Exception is caught, so Errors still propagate to the caller.
    try {
        block()
    } catch (e: Exception) {
        Log.d("runSafely", "Exception: " + e.message)
    }
}

/**
 * Registers an image pick: the picked image's Uri, as a string, goes to onPicked. A cancelled pick
 * or a result without data calls nothing.
 */
fun Fragment.lazyThemeAnim(onPicked: (String) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            onPicked(uri.toString())
        }
    }
}

/**
 * Registers the image cropper: the cropped image's Uri, as a string, goes to onCropped. A
 * cancelled crop calls nothing.
 */
fun Fragment.registerFragmentLauncher(onCropped: (String) -> Any?): ActivityResultLauncher<PlaylistPickListener> {
    return registerForActivityResult(CropImageContract()) { result ->
        result.K?.let { onCropped(it.toString()) }
    }
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

// Kotlin callers that name the context first, as Java calls the extension above.
@JvmName("showToastIn")
fun showToast(context: Context, text: String) = context.showToast(text)


/**
 * A timer already running has its saved choice highlighted, while the time picker follows the
 * remaining time the player posts. Start passes the dialog's binding to triggerTimer. Any failure
 * before the click wiring is logged and the dialog is never shown.
 */
fun showSleepTimerDialog(context: Context, mainViewModel: MusicViewModel, owner: LifecycleOwner, view: TextView?) {
    try {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
        }

        val binding = SleepTimerDialogBinding.inflateSleepTimerDialog(LayoutInflater.from(context))
        val sleepTimerLayout = binding.rootLayout
        // These casts throw if a layout view has another type; the catch blocks turn that into a
        // log line and no dialog.
        val playLastOneCheckBox = (binding.playLastOne as CheckBox)
        val startTimerBtn = binding.startButton
        val sixtyMinutesView = binding.sixtyMinutesLay
        val thirtyMinutesView = binding.thirtyMinutesLay
        val twentyMinutesView = binding.twentyMinutesLay as LinearLayout
        val tenMinutesView = binding.tenMinutesLay


        try {
            dialog.setContentView(sleepTimerLayout)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // applyStroke mutates each option's background first, so its themed stroke does not
            // leak to other views sharing the drawable.
            context.applyStroke(tenMinutesView)
            context.applyStroke(twentyMinutesView)
            context.applyStroke(thirtyMinutesView)
            context.applyStroke(sixtyMinutesView)

            startTimerBtn.backgroundTintList = ColorStateList.valueOf(
                context.getColor(ThemeResources.getThemeIconColor(ThemeResources.theme))
            )

            // Comparing with true turns a null prefs into false.
            val isPlayLast = prefs?.getBoolean("playLastOne", false) == true
            playLastOneCheckBox.isChecked = isPlayLast

            // Each posted text is turned into milliseconds and loaded into the picker, so "20:00"
            // becomes 1200000 ms and shows 0 h 20 min.
            val timerObserver = Observer<String?> { text ->
                setTimerPicker(binding, timerMillis(text))
            }
            val timerData = mainViewModel.musicPlayer?.updateTimer
            // The observer stays tied to owner until the dismiss listener removes it, so a closed
            // dialog stops moving its picker.
            timerData?.observe(owner, timerObserver)
            dialog.setOnDismissListener {
                timerData?.removeObserver(timerObserver)
            }

            // A missing key reads as "turnOff"; a null prefs gives null, which matches no branch
            // and highlights nothing.
            val selectedTimerDuration: String? = prefs?.getString("currentTimer", "turnOff")

            val turnOffTextView = (binding.turnOffView as TextView)

            // The saved value is a duration in milliseconds, for example "1800000" is 30 minutes;
            // a preset is highlighted only while cTimer is non-null, that is while a timer exists.
            when(selectedTimerDuration) {
                "3600000" -> {
                    if (mainViewModel.musicPlayer?.cTimer != null)
                        (binding.sixtyMinutesView as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                }
                "1800000" -> {
                    if (mainViewModel.musicPlayer?.cTimer != null)
                        (binding.thirtyMinutes as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                }
                "1200000" -> {
                    if (mainViewModel.musicPlayer?.cTimer != null)
                        (binding.twentyMinutes as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                }
                "600000" -> {
                    if (mainViewModel.musicPlayer?.cTimer != null)
                        (binding.tenMinutesView as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                }
                "custom" -> {
                    if (mainViewModel.musicPlayer?.cTimer != null)
                        binding.customTimerView.setTextColor(Color.parseColor("#1AD5D5"))
                }
                "turnOff" -> {
                    // With play-last-one checked the turn-off label stays white; otherwise it
                    // carries the highlight colour.
                    if (isPlayLast) {
                        turnOffTextView.setTextColor(Color.parseColor("#FFFFFFFF"))
                    } else {
                        turnOffTextView.setTextColor(Color.parseColor("#1AD5D5"))
                    }
                }
            }

        } catch (e: Exception) {
            Log.d("sleepTimerDialog", "sleepTimerDialog: " + e.message)
            // Returning here skips the click wiring and show, so a setup failure leaves no dialog
            // on screen.
            return
        }

        try {
            (binding.turnOffView as TextView).setOnClickListener {
                // Cancels any running timer and closes the dialog without touching the saved timer
                // choice.
                mainViewModel.musicPlayer?.cancelTimer()
                dialog.dismiss()
            }

            // Runs after the observer is attached, so it overwrites any picker value set so far
            // with 10 minutes until updateTimer posts again.
            setTimerPicker(binding, 600000)

            // Each preset highlights its own label, resets the other five to white and loads its
            // duration into the picker; nothing is saved until Start is pressed.
            tenMinutesView.setOnClickListener {
                (binding.tenMinutesView as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                (binding.twentyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.thirtyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.sixtyMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                binding.customTimerView.setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.turnOffView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                setTimerPicker(binding, 600000)
            }
            twentyMinutesView.setOnClickListener {
                (binding.tenMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.twentyMinutes as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                (binding.thirtyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.sixtyMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                binding.customTimerView.setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.turnOffView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                // 1200000 ms is 20 minutes: hour 0, minute 20.
                setTimerPicker(binding, 1200000)
            }
            thirtyMinutesView.setOnClickListener {
                (binding.tenMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.twentyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.thirtyMinutes as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                (binding.sixtyMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                binding.customTimerView.setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.turnOffView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                // 1800000 ms is 30 minutes: hour 0, minute 30.
                setTimerPicker(binding, 1800000)
            }
            sixtyMinutesView.setOnClickListener {
                (binding.tenMinutesView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.twentyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.thirtyMinutes as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.sixtyMinutesView as TextView).setTextColor(Color.parseColor("#1AD5D5"))
                binding.customTimerView.setTextColor(Color.parseColor("#FFFFFFFF"))
                (binding.turnOffView as TextView).setTextColor(Color.parseColor("#FFFFFFFF"))
                // 3600000 ms is 60 minutes, which setTimerPicker splits into hour 1, minute 0.
                setTimerPicker(binding, 3600000)
            }
            // The checkbox writes its state at once, so it persists even if the dialog is
            // cancelled.
            playLastOneCheckBox.setOnCheckedChangeListener { _, isChecked ->
                prefs?.edit()?.putBoolean("playLastOne", isChecked)?.apply()
            }
            (binding.timePicker as TimePicker).setIs24HourView(true)

            binding.cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            // triggerTimer receives the whole binding together with the checkbox state and the
            // caller's view, then the dialog closes.
            startTimerBtn.setOnClickListener {
                mainViewModel.musicPlayer?.triggerTimer(binding,
                    (binding.playLastOne as CheckBox).isChecked, view
                )
                dialog.dismiss()
            }

            // The dialog spans 90% of the screen width.
            val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()

        } catch (e: Exception) {
            Log.d("sleepTimerDialog", "sleepTimerDialog: " + e.message)
        }
    } catch (e: Exception) {
        Log.d("sleepTimerDialog", "sleepTimerDialog: " + e.message)
    }
}

/**
 * Whole hours go to the hour field and the rest to the minute field, e.g. 1200000 ms gives 0 h 20 min.
 */
// Milliseconds of a remaining time that SleepTimer posts as [hh:]mm:ss; an empty text is 0.
private fun timerMillis(text: String?): Long =
    text.orEmpty().split(":").filter { it.isNotEmpty() }.fold(0L) { acc, part -> acc * 60 + part.toLong() } * 1000

fun setTimerPicker(binding: SleepTimerDialogBinding, time: Long) {
    // Seconds are truncated: 659000 ms is 10 min 59 s, so the picker shows 0 h 10 min.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
    (binding.timePicker as TimePicker).hour = (minutes / 60).toInt()
    (binding.timePicker as TimePicker).minute = (minutes % 60).toInt()
}

/**
 * sortType 0 to 3 picks title, date, size or length; sortOrder 0 is ascending and anything else
 * descending. An unknown sortType sorts nothing and never calls onSorted.
 */
fun sortMusicList(sortType: Int, sortOrder: Int, musicList: MutableList<MusicItem>, onSorted: () -> Unit) {
    when (sortType) {
        0 -> {
            Log.d("onRadioButtonClicked", "id: name")
            try {
                // Descending by name sorts ignoring case and then reverses the list, so ties come
                // out in reversed order; ascending uses the case-sensitive comparator.
                if (sortOrder != 0) {
                    musicList.sortWith(nameIgnoreCaseComparator)
                    Collections.reverse(musicList)
                } else {
                    musicList.sortWith(nameComparator)
                }
            } catch (e: Exception) {
            }
            // Any exception from the name sort is swallowed, and onSorted is still called with the
            // list in whatever order it reached.
            onSorted.invoke()
        }
        1 -> {
            Log.d("onRadioButtonClicked", "id: date")
            if (sortOrder == 0) {
                musicList.sortBy { it.dateModified }
            } else {
                musicList.sortByDescending { it.dateModified }
            }
            onSorted.invoke()
        }
        2 -> {
            Log.d("onRadioButtonClicked", "id: size")
            if (sortOrder == 0) {
                musicList.sortBy { it.size }
            } else {
                musicList.sortByDescending { it.size }
            }
            onSorted.invoke()
        }
        3 -> {
            Log.d("onRadioButtonClicked", "id: length")
            if (sortOrder == 0) {
                musicList.sortBy { it.duration }
            } else {
                musicList.sortByDescending { it.duration }
            }
            onSorted.invoke()
        }
    }
}

/**
 * The LiveData holds an ObserverRemover built from this LiveData and observer rather than observer
 * itself, so removeObserver(observer) would not find it.
 */
fun <T> LiveData<T>.observeLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    this.observe(lifecycleOwner, ObserverRemover(this, observer))
}

fun Context.setBackgroundColor(@ColorRes color: Int, layout: View) {
    // The view's background must be a GradientDrawable or the cast throws; mutate keeps the colour
    // change off other views sharing the same drawable state.
    val drawable = (layout.background as GradientDrawable)
    drawable.mutate()
    drawable.setColor(resources.getColor(color, null))
}

/**
 * Tints view with the given colour resource.
 */
fun setIconColor(@ColorRes color: Int, context: Context, view: ImageView) {
    // context.getColor resolves the resource against the context's current theme.
    view.imageTintList = ColorStateList.valueOf(context.getColor(color))
}

/**
 * Draws a 1-pixel border in the current theme's icon colour; it has the same GradientDrawable
 * requirement as setBackgroundColor.
 */
fun Context.applyStroke(layout: LinearLayout) {
    val drawable = (layout.background as GradientDrawable)
    drawable.mutate()
    drawable.setStroke(1, resources.getColor(ThemeResources.getThemeIconColor(ThemeResources.theme), null))
}

/**
 * The saved child positions, defaulting to 1 and 0, pick which buttons start checked; a position
 * beyond a group's children throws, and the catch logs it with no dialog shown.
 */
fun showSortingDialog(
    context: Context,
    onSortSelected: (Int, Int) -> Unit
) {
    try {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.sorting_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)
        val secondRadioGroup = dialog.findViewById<RadioGroup>(R.id.secondRadioGroup)

        val firstOption = radioGroup[prefs?.getInt("firstSelectedIdx", 1) ?: 1] as RadioButton

        val secondOption = secondRadioGroup[prefs?.getInt("secondSelectedIdx", 0) ?: 0] as RadioButton

        // Registered before the saved options are checked, so the initial check also saves the sort
        // type, labels the order buttons for it and sets the second group's visibility.
        radioGroup.setOnCheckedChangeListener { group, i ->
            SortingRadioListener(secondRadioGroup, context).onCheckedChanged(group, i)
            if (i == 2) {
                secondRadioGroup.visibility = View.INVISIBLE
            } else {
                secondRadioGroup.visibility = View.VISIBLE
            }
        }

        firstOption.isChecked = true
        secondOption.isChecked = true

        // The OK handler receives the dialog, both groups and onSortSelected.
        dialog.findViewById<TextView>(R.id.okBtn).setOnClickListener(DialogClickListener(dialog, radioGroup, secondRadioGroup, onSortSelected, 4))

        dialog.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dialog.dismiss()
        }

        // 80% of the screen width, narrower than the timer dialogs.
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    } catch (ex: Exception) {
        Log.d("onRadioButtonClicked", "sortingDialog: " + ex.message)
    }
}

fun showDeletePermanentDialogLayout() = Unit.also { }

/**
 * Not cancellable, so back presses and outside touches do nothing; each button runs its callback
 * first, then dismisses.
 */
fun Context.showDeletePermanentDialog(onCancel: () -> Unit, onDelete: () -> Unit) {

    try {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_permanent_dialog_layout) //Custom View

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val deleteOk = dialog.findViewById<TextView>(R.id.deleteOk)
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancelBtn)

        deleteOk.setOnClickListener {
            onDelete.invoke()
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            onCancel.invoke()
            dialog.dismiss()
        }

        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    } catch (ex: Exception) {
        Log.d("deletePermanent", "deletePermanentDialog: " + ex.message)
    }
}

/**
 * The typed name goes to onCreate exactly as entered, empty or untrimmed; exceptions are swallowed
 * silently.
 */
fun showCreatePlaylistDialog(context: Context, onCreate: (String) -> Unit) {
    try {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.create_playlist_dialog) //Custom View

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val playlistName = dialog.findViewById<EditText>(R.id.enterNameEt)
        val commitButton = dialog.findViewById<TextView>(R.id.commitBtn)
        val cancel = dialog.findViewById<TextView>(R.id.cancelBtn)

        commitButton.setOnClickListener {
            onCreate.invoke(playlistName.text.toString())
            dialog.dismiss()
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // Bring up the keyboard once the dialog is visible
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            // Focus is requested only after the 500 ms delay, so the field has it once the dialog
            // is up.
            playlistName.requestFocus()
        }, 500L)
    } catch (ex: Exception) {

    }
}

/**
 * The field starts with oldName, and onRename gets the text even when it was left unchanged.
 */
fun showRenameDialog(context: Context, oldName: String, onRename: (String) -> Unit) {
    try {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val binding = DialogInputHolder.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root) //Custom View

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val playlistName = binding.commitEt
        val commitButton = binding.commitBtn
        val cancel = binding.cancelBtn

        playlistName.setText(oldName)
        commitButton.setOnClickListener {
            onRename.invoke(playlistName.text.toString())
            dialog.dismiss()
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    } catch (ex: Exception) {

    }
}

/**
 * Checks synchronously without prompting; an empty array makes all() true, so callback receives
 * true.
 */
fun checkPermissionsGranted(context: Context, permissions: Array<String>, callback: (Boolean) -> Any?) {
    val allPermissionsGranted = permissions.all { permission ->
        ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }
    callback.invoke(allPermissionsGranted)
}


/**
 * Each row sends the caller one action key and dismisses. The row bound to subtitleView sends
 * "removeFromPlaylist" or "addToPlaylist" depending on isInPlaylist. Failures are logged and no
 * dialog appears.
 */
fun showSongOptionsDialog(activity: FragmentActivity, musicItem: MusicItem, isInPlaylist: Boolean, onOptionClick: (String) -> Any?) {
    try {
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
        }
        val dialogLayout = MultiLayoutBinding.inflateMenuDialog(LayoutInflater.from(activity))

        dialog.setContentView(dialogLayout.rootView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        (dialogLayout.iconsLayout as TextView).text = musicItem.title
        (dialogLayout.imageView as TextView).text = musicItem.artistName
        (dialogLayout.firstIcon as TextView).text = PlaybackState2.formatDuration(musicItem.duration)

        // Glide runs only when albumArtUri is non-null; otherwise the image view keeps the
        // layout's own drawable.
        musicItem.albumArtUri?.let {
            Glide.with(activity)
                .load(it)
                .placeholder(R.drawable.music_icon_placeholder1)
                .into(dialogLayout.actionView as ImageView)
        }

        // Inside a playlist this row is relabelled so its text matches the remove action sent at
        // 798.
        if(isInPlaylist) {
            (dialogLayout.cardLayout as TextView).text = activity.getString(R.string.remove)
        }

        // The other rows hand their action to the caller, which confirms and carries out a delete;
        // sharing and the song's information are handled here.
        dialogLayout.subtitleView.setOnClickListener {
            onOptionClick(if (isInPlaylist) "removeFromPlaylist" else "addToPlaylist")
            dialog.dismiss()
        }
        dialogLayout.menuView.setOnClickListener {
            onOptionClick("trim")
            dialog.dismiss()
        }
        (dialogLayout.durationView as View).setOnClickListener(DialogOptionClickListener(activity, onOptionClick, dialog, 1))
        (dialogLayout.sideView as View).setOnClickListener {
            onOptionClick("changeCover")
            dialog.dismiss()
        }
        dialogLayout.secondIcon.setOnClickListener(MusicItemActionClickListener(activity, musicItem, dialog))
        dialogLayout.thumbnailView.setOnClickListener {
            shareSongs(activity, listOf(musicItem))
            dialog.dismiss()
        }

        dialogLayout.nameView.setOnClickListener {
            onOptionClick("playNow")
            dialog.dismiss()
        }

        dialogLayout.rootView.findViewById<View>(R.id.playNext).setOnClickListener {
            onOptionClick("playNext")
            dialog.dismiss()
        }
        dialogLayout.rootView.findViewById<View>(R.id.addToQueue).setOnClickListener {
            onOptionClick("addToQueue")
            dialog.dismiss()
        }

        // The options dialog closes before the caller's confirmation opens.
        dialogLayout.titleView.setOnClickListener {
            dialog.dismiss()
            onOptionClick("delete")
        }

        // Unlike the other dialogs, this one fills the full screen width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

    } catch (ex: Exception) {
        Log.d("onRadioButtonClicked", "sortingDialog: " + ex.message)
    }
}

/**
 * Shows the remaining sleep time, live: "1:05:00" becomes (1*60+5)*60 = 3900 s, which
 * formatDuration renders as "65:00".
 */
fun showSleepTimerMenu(context: Context, mainViewModel: MusicViewModel, owner: LifecycleOwner) {
    try {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
        }

        val binding = AdItemBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root) //Custom View

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val timerObserver = Observer<String?> { text ->
            binding.viewOne.text = formatDuration(timerMillis(text).toInt())
        }
        // As in the full timer dialog, the observer is detached on dismiss.
        val timerData = mainViewModel.musicPlayer?.updateTimer
        timerData?.observe(owner, timerObserver)
        dialog.setOnDismissListener {
            timerData?.removeObserver(timerObserver)
        }

        binding.sleepTimerButton.setOnClickListener {
            SleepTimerClickListener(mainViewModel, dialog, 0).onClick(it)
            dialog.dismiss()
        }

        binding.cancelTimerButton.setOnClickListener {
            dialog.dismiss()
        }

        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

    } catch (e: Exception) {
        Log.d("sleepTimerDialog", "Exception: " + e.message)
    }
}

fun shareSongs(context: Context, songs: List<MusicItem>?) {
    if (songs != null) {
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "audio/*"
            }

            val uris = ArrayList<Uri>()
            for (audio in songs) {
                val file = File(audio.path ?: "")
                val uri: Uri = try {
                    // Builds a content Uri under the app's packageName + ".provider" authority; if
                    // that throws, for example because the path lies outside the provider's roots,
                    // the raw path is parsed instead.
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider", file
                    )
                } catch (e: Exception) {
                    Uri.parse(audio.path)
                }
                uris.add(uri)
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.putExtra(Intent.EXTRA_TEXT, "")
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
        } catch (ex: Exception) {
            Log.d("shareStatus", "Exception: " + ex.message)
        }
    }
}

/**
 * Looks up the MediaStore Files row whose DATA column equals songPath; with several matches the
 * last one wins, and with none the result is 0.
 */
fun getMediaIdForPath(context: Context, songPath: String): Long {
    var mediaId: Long = 0

    val cr = context.contentResolver

    val cursor = cr.query(
        MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.Files.FileColumns._ID),
        MediaStore.Files.FileColumns.DATA + "=?",
        arrayOf(songPath),
        null
    )

    if (cursor != null) {
        while (cursor.moveToNext()) {
            val columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            mediaId = cursor.getString(columnIndex).toLong()
        }
    }

    // The cursor is closed whether or not any row matched.
    cursor?.close()

    return mediaId
}

/**
 * date is in seconds: 86400 becomes 86400000 ms, which "dd/MM/yyyy" renders as "02/01/1970" when
 * the default time zone is UTC.
 */
fun formatDate(format: String, date: Long): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = date * 1000L
    return DateFormat.format(format, calendar).toString()
}

/**
 * Uses 1024-based units with two decimals: 1536 bytes gives "1.50 Kb", 5242880 gives "5.00 Mb",
 * and anything below 1 MiB stays in Kb. Sizes of 1024^4 bytes or more match no branch and give
 * "0.0".
 */
fun formatFileSize(filesize: Long): String {
    var filesize = filesize.toFloat()
    val df1: Format = DecimalFormat("0.00")
    var hrSize: String? = null
    val k: Float = filesize / 1024.0f
    val m: Float = k / 1024.0f
    val g: Float = m / 1024.0f
    if (filesize < 1024.0f * 1024.0f) {
        hrSize = df1.format(k) + " Kb"
    } else if (filesize < 1024.0f * 1024.0f * 1024.0f) {
        hrSize = df1.format(m) + " Mb"
    } else if (filesize < 1024.0f * 1024.0f * 1024.0f * 1024.0f) {
        hrSize = df1.format(g) + " Gb"
    }
    return hrSize ?: "0.0"
}

/**
 * matches() must cover the whole text, so the leading and trailing .* make this true when any
 * single character falls in the listed ranges; (?s) lets . cross newlines, and an empty text gives
 * false.
 */
fun containsArabic(text: String): Boolean {
    val pattern: Pattern = Pattern.compile(
        "(?s).*[" + "\u0600-\u06FF" + "\u0750-\u077F" + "\uFB50-\uFDFF" + "\uFE70-\uFEFF" + "\u200C\u200B" + "].*"
    )
    return pattern.matcher(text).matches()
}

/**
 * Shares one file through the FileProvider; if getUriForFile throws, the exception is logged and
 * no chooser opens.
 */
fun shareFile(context: Context, path1: String, imageType: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "$imageType/*"
            putExtra(
                Intent.EXTRA_TEXT, context.resources?.getString(R.string.i_have_used_following_app) + " https://link.example/app"
            )
            putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    context, context.applicationContext.packageName + ".provider", File(path1)
                )
            )
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))

    } catch (e: Exception) {
        Log.d(
            "shareStatus", "shareStatus: " + e.message
        )
    }
}

/**
 * No active network gives false; otherwise one of four transports must be reported.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val abc = connectivityManager.getNetworkCapabilities(activeNetwork)
    return (abc != null && (abc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || abc.hasTransport(
        NetworkCapabilities.TRANSPORT_CELLULAR
    ) || abc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || abc.hasTransport(
        NetworkCapabilities.TRANSPORT_BLUETOOTH
    )))
}

/**
 * Compares class names against each running service the ActivityManager reports; since API 26 that
 * list holds only the calling app's services.
 */
fun isMusicServiceRunning(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (MusicService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * From Android Q on this is a FileProvider content Uri, which throws for paths outside the
 * provider's roots; older releases get a plain file Uri.
 */
fun getFileUri(context: Context, path: String): Uri {
    val file = File(path)
    val uri = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> FileProvider.getUriForFile(
            context, context.applicationContext.packageName + ".provider", file
        )
        else -> Uri.fromFile(file)
    }
    return uri
}

/**
 * The destination reads the argument under the key "playlist", so both sides must keep that name.
 */
fun navigateToPlaylist(activity: FragmentActivity, playListItem: PlayListItem) {
    val navController = Navigation.findNavController(activity, R.id.navHostFragment)
    val bundle = Bundle()
    bundle.putParcelable("playlist", playListItem)
    navController.navigate(R.id.playlistDisplayFragment, bundle, null)
}

/**
 * Same pattern, with the album passed under "albumItem".
 */
fun navigateToAlbum(activity: FragmentActivity, albumItem: AlbumItem) {
    val navController = Navigation.findNavController(activity, R.id.navHostFragment)
    val bundle = Bundle()
    bundle.putParcelable("albumItem", albumItem)
    navController.navigate(R.id.fragmentSongDisplay, bundle, null)
}

/**
 * value is the default, returned when the key is absent; the result is null only when prefs is
 * null.
 */
fun getCompletionState(value: String): String? {
    return prefs?.getString("completionStateKey", value)
}
