/*
 * Dispatches the dashboard screen's callbacks through one invoke method: each instance carries a
 * fixed caseIndex, and the when block casts the untyped input to whatever that case expects and
 * acts on the DashboardActivity it holds. Several cases chain by building new instances with
 * another index and passing them on as callbacks. Case 4 requests ad placements whose results
 * arrive at cases 20 to 23; case 3 routes a notification check to 24 and then to 26; case 25
 * observes scanned music through case 27, which hands database results to case 28. Shared state
 * lives on the activity, its mainViewModel, and static holders such as prefs, AppGlobals and
 * PlaybackState2.
 */
package app.ui

import android.app.Application
import android.content.IntentSender
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adconfig.AdConfig
import app.ads.AdLoader
import app.ads.AdPlacement
import app.ads.AppOpenManager
import app.ads.AdManager
import app.coroutines.CoroutineUtils
import app.logging.LogHelper
import app.music.playlist.PlaylistRepository
import app.observers.ObserverAdapter
import app.startup.SwitchInvoker
import app.tasks.DelayedAction
import app.util.AnalyticsHelper
import app.util.AppGlobals
import app.util.PlaybackState2
import app.util.MediaLoader
import app.util.checkPermissionsGranted
import app.util.getCurrentPlaylist
import app.util.getCurrentSong
import app.util.notificationPermissions
import app.util.prefs
import app.util.requestPermissions
import app.util.showToast
import app.util.storagePermissions
import app.util.videoPermissions
import app.viewmodel.reorderPlayListItem
import app.viewmodel.PlaylistLoader
import app.viewmodel.PlaylistPlayedHandler
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

/** Callbacks of DashboardActivity; caseIndex selects which one this instance runs. */
class DashboardCallback(
    val dashboardActivity: DashboardActivity,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The input is cast without checks in each case, so passing the wrong type for this instance's
     * caseIndex throws ClassCastException. For example, case 2 needs a non-null Boolean and case
     * 12 a List of MusicItem. Most cases return Unit, but case 8 returns null when no player
     * exists.
     */
    override fun invoke(input: Any?): Any? {
        // These log tags are used only by case 7 (update check) and case 23 (exit interstitial).
        val logTag = "checkUpdate"
        val logTag2 = "requestInterstitial"

        return when (caseIndex) {
            0 -> {
                // Input is ignored here; the case only reapplies the activity's theme.
                dashboardActivity.applyTheme()
                Unit
            }

            1 -> {
                // The item, which may be null, is stored on the activity; case 9 later reads it
                // and rewrites its allSongs and count.
                val playList = input as PlayListItem?
                dashboardActivity.currentPlaylistItem = playList
                Unit
            }

            2 -> {
                val isGranted = input as Boolean
                val activity = dashboardActivity
                // Only a granted result goes on to the view model's video permission request; a
                // denial does nothing. Case 25 uses this case as the callback for its storage
                // permission check.
                if (isGranted) {
                    val viewModel = activity.playerViewModel
                    viewModel?.requestVideoPermission(activity)
                }
                Unit
            }

            3 -> {
                val isGranted = input as Boolean
                val activity = dashboardActivity
                if (isGranted) {
                    // Log the event only once
                    val appPrefs = prefs
                    // The stored flag makes the analytics event fire at most once. When prefs is
                    // null, nothing can be stored, so the event is logged on every grant.
                    if (appPrefs == null || !appPrefs.getBoolean("Fo_NotificationPermission_show", false)) {
                        val prefsEditor = prefs?.edit()
                        prefsEditor?.putBoolean("Fo_NotificationPermission_show", true)
                        prefsEditor?.apply()
                        AnalyticsHelper.getInstance(dashboardActivity)
                            .logScreenView("Fo_NotificationPermission_show")
                    }
                    // The result of this check goes to case 24, which asks for notification
                    // permission only if it is not already granted.
                    checkPermissionsGranted(
                        activity,
                        notificationPermissions,
                        DashboardCallback(dashboardActivity, 24) as (Boolean) -> Unit
                    )
                }
                Unit
            }

            4 -> {
                val isEnabled = input as Boolean
                val activity = dashboardActivity
                if (isEnabled) {
                    // Each placement gets its own callback instance. Cases 20 to 23 read their
                    // input as a Boolean flag and load their ad only when it is true.
                    AdConfig.requestAd(AdPlacement.HOME_BANNER, DashboardCallback(dashboardActivity, 20))
                    AdConfig.requestAd(AdPlacement.PLAYLIST_NATIVE, DashboardCallback(dashboardActivity, 21))
                    AdConfig.requestAd(AdPlacement.PLAYER_BOTTOM_NATIVE, DashboardCallback(dashboardActivity, 22))
                    AdConfig.requestAd(AdPlacement.EXIT_INTERSTITIAL, DashboardCallback(dashboardActivity, 23))

                    val applicationContext = activity.getApplicationContext()
                    // The app-open manager is built on the application context and stored in
                    // PlaybackState2.playbackStateHolder before its own placement check. So the
                    // holder is set even when the app-open placement is off. fetchAd runs only
                    // when the reported value is exactly true; null counts as off.
                    val appOpenManager = AppOpenManager(
                        applicationContext as Application,
                        activity.getString(R.string.app_open_ad)
                    )
                    PlaybackState2.playbackStateHolder = appOpenManager
                    AdConfig.requestAd(AdPlacement.App_OPEN_AD) { isAdEnabled ->
                        if (isAdEnabled == true) {
                            appOpenManager.fetchAd()
                        }
                    }
                }
                Unit
            }

            5 -> {
                val completionState = input as CompletionState?
                val activity = dashboardActivity
                if (completionState != null) {
                    val btnShuffle = activity.binding.bottomPlayer.shuffleIcon
                    // The when covers all four completion modes. Each branch stores the mode on
                    // the activity, swaps the bottom player's shuffleIcon image and shows a toast
                    // naming the mode. A null state changes nothing.
                    when (completionState) {
                        CompletionState.REPEAT_CURRENT -> {
                            activity.completionState = completionState
                            btnShuffle.setImageResource(R.drawable.ic_repeat_current)
                            showToast(activity, activity.getString(R.string.repeat_current))
                        }
                        CompletionState.LOOP_ALL -> {
                            activity.completionState = completionState
                            btnShuffle.setImageResource(R.drawable.ic_loop_all)
                            showToast(activity, activity.getString(R.string.loop_all))
                        }
                        CompletionState.SHUFFLE_ALL -> {
                            activity.completionState = completionState
                            btnShuffle.setImageResource(R.drawable.shuffle_icon)
                            showToast(activity, activity.getString(R.string.shuffle_all))
                        }
                        CompletionState.ORDER -> {
                            activity.completionState = completionState
                            btnShuffle.setImageResource(R.drawable.ic_oder_loop)
                            showToast(activity, activity.getString(R.string.order))
                        }
                    }
                }
                Unit
            }

            6 -> {
                val progress = input as Int?
                val activity = dashboardActivity
                // A null progress value leaves the seek bar where it is.
                if (progress != null) {
                    activity.binding.bottomPlayer.seekBar.setProgress(progress)
                }
                Unit
            }

            7 -> {
                val appUpdateInfo = input as AppUpdateInfo
                val tag = logTag
                val activity = dashboardActivity
                Log.d(tag, "checkUpdate: " + appUpdateInfo)

                // The update flow starts only when an update is available and the flexible type is
                // allowed. A downloaded install and every other state are only logged.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    try {
                        // The result returns through activity.updateLauncher. A null
                        // appUpdateManager skips the flow without any message, and a
                        // SendIntentException is logged and shown as a generic error toast.
                        activity.appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            activity.updateLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d(tag, "exception: " + e.message)
                        showToast(
                            activity,
                            activity.getString(R.string.something_wrong_went_wrong)
                        )
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.d(tag, "if AppUpdateType.FLEXIBLE")
                } else {
                    Log.d(tag, "checkForAppUpdateAvailability: something else")
                }
                Unit
            }

            8 -> {
                val isInForeground = input as Boolean
                val activity = dashboardActivity
                // Pause while interrupted and resume afterwards only if playback was running
                if (isInForeground) {
                    val player = activity.mainViewModel.musicPlayer
                    activity.wasPlaying = if (player != null) player.isPlaying else false
                    val player1 = activity.mainViewModel.musicPlayer
                    if (player1 != null) {
                        player1.pauseMediaPlayer()
                        Unit
                    } else {
                        // Returns null instead of Unit when the view model has no player.
                        null
                    }
                } else {
                    if (!activity.wasPlaying) {
                        Unit
                    } else {
                        val player = activity.mainViewModel.musicPlayer
                        if (player != null) {
                            player.resumeOrPause()
                            Unit
                        } else {
                            null
                        }
                    }
                }
            }

            9 -> {
                val song = input as MusicItem?
                val activity = dashboardActivity
                if (song != null) {
                    val viewModel = activity.mainViewModel
                    // The song's play count and id are handed to reorderPlayListItem through
                    // CoroutineUtils.launch on the main view model.
                    CoroutineUtils.launch(
                        viewModel,
                        { reorderPlayListItem(song.playCount, song.id, SwitchInvoker(1) as () -> Unit) }
                    )

                    // The most-played list is reloaded and published with postValue, which
                    // LiveData accepts from any thread.
                    val mostPlayedSongs = MediaLoader.getMostPlayed()
                    activity.mainViewModel.mostPlayedSongs.postValue(mostPlayedSongs)

                    activity.updateBottomPlayer(song)

                    val playlistItem = activity.currentPlaylistItem
                    // A missing playlist item or a null allSongs gives a fresh empty list. With no
                    // current playlist item, that list is filled but never stored, because the
                    // write-back below uses safe calls.
                    val dbPlaylist: MutableList<MusicItem>? =
                        if (playlistItem?.allSongs == null) ArrayList()
                        else activity.currentPlaylistItem?.allSongs

                    // Keep the recent list at 100 songs, newest first
                    if (dbPlaylist != null && dbPlaylist.size == 100) {
                        // Example with exactly 100 entries: if the song's path is present, every
                        // match is removed, leaving 99, and the song goes in front, so the size is
                        // back to 100. If the path is absent, the last entry at index 99 is
                        // dropped instead.
                        if (!dbPlaylist.removeAll { it.path == song.path }) dbPlaylist.removeAt(99)
                        dbPlaylist.add(0, song)
                    } else {
                        // For any size other than exactly 100, every entry with the same path is
                        // removed before the song is put in front. A list under 100 therefore
                        // grows by at most one per call.
                        dbPlaylist?.let {
                            val iterator = it.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                if (item.path == song.path) {
                                    Log.e("isContains", "contains: ${item.path}")
                                    iterator.remove()
                                }
                            }
                        }
                        dbPlaylist?.add(0, song)
                    }

                    dbPlaylist?.let {
                        activity.currentPlaylistItem?.allSongs = it
                        activity.currentPlaylistItem?.count = it.size

                        // The list is written back with its new size, then PlaylistNameCheck runs
                        // on Dispatchers.IO inside the activity's lifecycleScope. That work is
                        // cancelled if the activity is destroyed.
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { PlaylistNameCheck(dashboardActivity).checkCurrentPlaylist() }
                        )
                    }
                }
                Unit
            }

            10 -> {
                val navigateTo = input as String?
                val activity = dashboardActivity
                // Only "player" and "songDisplay" navigate. Any other string, or null, is ignored,
                // and a null navController skips navigation.
                if (navigateTo != null) {
                    when (navigateTo) {
                        "player" -> {
                            activity.navController?.navigate(R.id.songPlayerFragment)
                        }
                        "songDisplay" -> {
                            activity.navController?.navigate(R.id.fragmentSongDisplay)
                        }
                        else -> {
                        }
                    }
                }
                Unit
            }

            11 -> {
                // This case does nothing and returns Unit.
                Unit
            }

            12 -> {
                val songs = input as List<MusicItem>
                val activity = dashboardActivity
                // Mapping through copy() builds a new mutable list, so later edits to
                // activity.playlist do not change the list that was passed in.
                val copiedList = songs.map { it.copy() }.toMutableList()
                activity.playlist = copiedList
                Unit
            }

            13 -> {
                val shouldHideUI = input as Boolean
                val activity = dashboardActivity
                // Hiding removes both the bottom navigation and the bottom player. Showing
                // restores the navigation but leaves the bottom player to
                // updateBottomPlayerVisibility, which decides from the activity's own state.
                if (shouldHideUI) {
                    activity.binding.bottomNavigation.visibility = View.GONE
                    activity.binding.bottomPlayer.root.visibility = View.GONE
                } else {
                    activity.binding.bottomNavigation.visibility = View.VISIBLE
                    activity.updateBottomPlayerVisibility()
                }
                Unit
            }

            14 -> {
                val song = input as MusicItem?
                val activity = dashboardActivity
                // The pending song is cleared first, then the song is put at the front of the view
                // model's playlist. When that playlist exists, a null song fails at the !!. When
                // the playlist is null, null is posted.
                AppGlobals.pendingSong = null
                val currentPlaylist = activity.mainViewModel.playlist.value as MutableList<MusicItem>?
                currentPlaylist?.add(0, song!!)
                activity.mainViewModel.playlist.postValue(currentPlaylist)
                Unit
            }

            15 -> {
                val shouldLoad = input as Boolean
                val activity = dashboardActivity
                if (shouldLoad) {
                    // The "open with" label is passed to loadSongs only when the input is true.
                    activity.loadSongs("open with")
                }
                Unit
            }

            16 -> {
                val song = input as MusicItem?
                if (song != null) {
                    val mainLooper = Looper.getMainLooper()
                    // A DelayedAction for the song runs on the main thread after 1000 ms. A null
                    // song schedules nothing.
                    Handler(mainLooper).postDelayed(
                        DelayedAction(dashboardActivity, song, 8), 1000L
                    )
                }
                Unit
            }

            17 -> {
                val activity = dashboardActivity
                val mainViewModel = activity.mainViewModel
                // The shared PlaylistRepository is created on first use and reused on later calls.
                if (PlaylistRepository.instance == null) {
                    PlaylistRepository.instance = PlaylistRepository()
                }
                val repo = PlaylistRepository.instance
                if (repo != null) {
                    val liveData = repo.observePlaylist("Favourite")
                    // The "Favourite" playlist is observed with the activity as lifecycle owner,
                    // so delivery stops when the activity is destroyed.
                    liveData?.observe(activity, ObserverAdapter(20, PlaylistPlayedHandler(mainViewModel, 1)))
                }

                // When the app was not opened with a file, the last current song and playlist are
                // restored into the activity, the bottom player, the view model and its player. A
                // null current song leaves all of these unchanged.
                if (!DashboardActivity.openedWithFile) {
                    val currentSong = getCurrentSong()
                    if (currentSong != null) {
                        activity.playlist = getCurrentPlaylist()
                        activity.updateBottomPlayerVisibility()
                        activity.updateBottomPlayer(currentSong)

                        val playlist = activity.playlist
                        if (playlist != null) {
                            activity.mainViewModel.setPlaylist(playlist)
                            activity.mainViewModel.musicPlayer?.setCurrentSong(currentSong, playlist)
                        }
                    }
                }
                Unit
            }

            18 -> {
                val isGranted = input as Boolean
                val activity = dashboardActivity
                if (isGranted) {
                    // hasAudioPermission is cleared before loading; case 28 sets it to true once
                    // database songs arrive.
                    activity.hasAudioPermission = false
                    activity.loadSongs("loadSongs observer")
                }
                Unit
            }

            19 -> {
                val payload = input as PlaybackState?
                val activity = dashboardActivity
                // RESUMED shows the play icon and refreshes the bottom player's visibility. Any
                // other state, including null, shows the pause icon only.
                if (payload != null && payload.equals(PlaybackState.RESUMED)) {
                    activity.binding.bottomPlayer.playPauseIcon
                        .setImageResource(R.drawable.play_icon)
                    activity.updateBottomPlayerVisibility()
                } else {
                    activity.binding.bottomPlayer.playPauseIcon
                        .setImageResource(R.drawable.pause_icon)
                }
                Unit
            }

            20 -> {
                val shouldLoad = input as Boolean
                val activity = dashboardActivity
                if (shouldLoad) {
                    val bannerView = AdView(activity)
                    bannerView.setAdUnitId(activity.getString(R.string.home_banner_id))

                    // compute adaptive width
                    val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= 30) {
                        val windowMetrics = activity.getWindowManager().getCurrentWindowMetrics()
                        val insets = windowMetrics.getWindowInsets()
                            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                        windowMetrics.getBounds().width() -
                                (insets.left + insets.right)
                    } else {
                        val dm = DisplayMetrics()
                        @Suppress("DEPRECATION")
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm)
                        dm.widthPixels
                    }

                    // Example: 1080 px at density 2.75 gives 392.7, which toInt truncates to 392
                    // dp for the adaptive banner size.
                    val adWidthDp = (adWidthPixels /
                            activity.getResources().getDisplayMetrics().density).toInt()

                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp)
                    bannerView.setAdSize(adSize)

                    // build and load
                    val adRequest = AdRequest.Builder().build()
                    // The banner goes to the activity only after it loads. A failed load shows
                    // nothing, since only onAdLoaded is overridden.
                    bannerView.setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            activity.showHomeBanner(bannerView)
                        }
                    })
                    bannerView.loadAd(adRequest)
                }
                Unit
            }

            21 -> {
                val activity = dashboardActivity
                val shouldLoad = input as Boolean
                if (shouldLoad) {
                    val adUnitId = activity.getString(R.string.playlist_native)
                    // The playlist_native unit id, SwitchInvoker(2) and NativeAdSetter index 0 are
                    // passed to AdLoader.loadNativeAd only when the placement is enabled.
                    AdLoader.loadNativeAd(
                        activity,
                        adUnitId,
                        SwitchInvoker(2),
                        NativeAdSetter(activity, 0)
                    )
                }
                Unit
            }

            22 -> {
                val activity = dashboardActivity
                val shouldLoad = input as Boolean
                if (shouldLoad) {
                    // The ad loads only while DashboardActivity.cachedNativeAd2 is null, so an
                    // already cached ad is not requested again.
                    if (DashboardActivity.cachedNativeAd2 == null) {
                        val adUnitId = activity.getString(R.string.player_bottom_native)
                        AdLoader.loadNativeAd(
                            activity,
                            adUnitId,
                            SwitchInvoker(3),
                            NativeAdSetter(activity, 1)
                        )
                    }
                }
                Unit
            }

            23 -> {
                val shouldLoad = input as Boolean
                val activity = dashboardActivity
                if (shouldLoad) {
                    // Loading is skipped while AdManager already holds an interstitial. On
                    // success, DashboardAction receives a BackPressHandler with index 3; on
                    // failure, a BackPressHandler with index 4 is used.
                    if (AdManager.interstitialAd == null) {
                        val adCallback = BackPressHandler(activity, 3)

                        val tag = logTag2
                        Log.d(tag, "requestInterstitial " + "exit")
                        val adUnitId = activity.getString(R.string.exit_int)
                        val successCallback = DashboardAction(dashboardActivity, dashboardActivity, adCallback, 0)
                        val failureCallback = BackPressHandler(activity, 4)
                        AdLoader.loadInterstitial(activity, adUnitId, failureCallback, successCallback)
                    }
                }
                Unit
            }

            24 -> {
                val isGranted = input as Boolean
                val activity = dashboardActivity
                // Only a not-yet-granted result starts the system request, and its outcome goes to
                // case 26 for analytics.
                if (!isGranted) {
                    activity.requestPermissions(notificationPermissions, activity, DashboardCallback(dashboardActivity, 26))
                }
                Unit
            }

            25 -> {
                val isGranted = input as Boolean
                val activity = dashboardActivity
                Log.d("getStorageMusic", "main isGranted: $isGranted")
                if (isGranted) {
                    val appPrefs = prefs
                    // As in case 3, the flag limits the allow event to once unless prefs is null.
                    if (appPrefs == null || !appPrefs.getBoolean("Fo_AudioPermission_allow", false)) {
                        val prefsEditor = prefs?.edit()
                        prefsEditor?.putBoolean("Fo_AudioPermission_allow", true)
                        prefsEditor?.apply()
                        AnalyticsHelper.getInstance(dashboardActivity)
                            .logScreenView("Fo_AudioPermission_allow")
                    }
                    // The device music scan starts, then MediaLoader's lazily created LiveData is
                    // observed through ObserverAdapter index 1, which wraps case 27.
                    MediaLoader.getAllDeviceMusicItems(activity)
                    (MediaLoader.lazyHelper.value as androidx.lifecycle.LiveData<Any?>).observe(activity, ObserverAdapter(1, DashboardCallback(dashboardActivity, 27)))
                    // Below API 33, a storage permission check follows, with its result going to
                    // case 2.
                    if (Build.VERSION.SDK_INT < 33) {
                        checkPermissionsGranted(activity,
                            if (Build.VERSION.SDK_INT >= 33) videoPermissions else storagePermissions,
                            DashboardCallback(dashboardActivity, 2) as (Boolean) -> Unit
                        )
                    }
                } else {
                    val appPrefs = prefs
                    // A denial logs its own event, also at most once, under a separate key.
                    if (appPrefs == null || !appPrefs.getBoolean("Fo_AudioPermission_deny", false)) {
                        val prefsEditor = prefs?.edit()
                        prefsEditor?.putBoolean("Fo_AudioPermission_deny", true)
                        prefsEditor?.apply()
                        AnalyticsHelper.getInstance(dashboardActivity)
                            .logScreenView("Fo_AudioPermission_deny")
                    }
                }
                Unit
            }

            26 -> {
                val isGranted = input as Boolean
                // Allow and deny use separate keys, so a user who first denies and later grants
                // produces both events, each once.
                if (isGranted) {
                    val appPrefs = prefs
                    if (appPrefs == null || !appPrefs.getBoolean("Fo_NotificationPermission_allow", false)) {
                        val prefsEditor = prefs?.edit()
                        prefsEditor?.putBoolean("Fo_NotificationPermission_allow", true)
                        prefsEditor?.apply()
                        AnalyticsHelper.getInstance(dashboardActivity)
                            .logScreenView("Fo_NotificationPermission_allow")
                    }
                } else {
                    val appPrefs = prefs
                    if (appPrefs == null || !appPrefs.getBoolean("Fo_NotificationPermission_deny", false)) {
                        val prefsEditor = prefs?.edit()
                        prefsEditor?.putBoolean("Fo_NotificationPermission_deny", true)
                        prefsEditor?.apply()
                        AnalyticsHelper.getInstance(dashboardActivity)
                            .logScreenView("Fo_NotificationPermission_deny")
                    }
                }
                Unit
            }

            27 -> {
                val storageMusicList = input as List<MusicItem>
                val activity = dashboardActivity
                // An empty scan result does nothing, so case 28 never runs and hasAudioPermission
                // keeps its current value.
                if (storageMusicList.isNotEmpty()) {
                    Log.d("getStorageMusic", "main storageMusicList: " + "isNotEmpty")
                    val viewModel = activity.mainViewModel
                    val callback = DashboardCallback(dashboardActivity, 28)
                    Log.d("getStorageAllMusic", "getStorageAllMusic is called")
                    // PlaylistLoader receives the scanned list and case 28 as its callback, and is
                    // launched on the main view model.
                    CoroutineUtils.launch(viewModel, PlaylistLoader(viewModel, storageMusicList, activity, callback, activity, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }

            28 -> {
                val dbMusicList = input as List<MusicItem>
                val activity = dashboardActivity
                // Logs the size of the database list before it is copied into the view model's
                // playlist.
                LogHelper.logWithCount("main getDBAllMusic: ", dbMusicList.size, "getStorageMusic")
                val copiedList = dbMusicList.map { it.copy() }.toMutableList()
                activity.mainViewModel.setPlaylist(copiedList)

                // This flag is set only after the playlist is published, so it turns true only
                // once database songs have arrived.
                activity.hasAudioPermission = true
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 28 ignores its input and clears the activity's
                // adLoader reference.
                dashboardActivity.adLoader = null
                Unit
            }
        }
    }
}
