/*
 * onCreate inflates the binding and builds the two view models from the application's music player
 * and media query. It then wires the navigation, clicks, LiveData observers and theme. After that
 * it registers back handling, starts the IO coroutines and the file observer, and asks for
 * permissions, consent and updates. Most decisions go to numbered cases of DashboardCallback and
 * DashboardClickListener. Each of these is built with this activity, so the public fields and
 * methods here are what they can reach. onNewIntent handles widget actions again, and onDestroy
 * undoes the update-listener registration and the file watching.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.consent.ConsentInfo
import app.databinding.ActivityDashboardBinding
import app.filewatch.RecursiveFileObserver
import app.music.playlist.PlaylistRepository
import app.navigation.NavigationDestinationListener
import app.ui.ActivityHolder
import app.ui.ConsentRequestTask
import app.ui.BackPressHandler
import app.ui.DashboardCallback
import app.ui.DashboardCallbackHolder
import app.ui.DashboardClickListener
import app.ui.DashboardInsetsListener
import app.ui.DashboardRunnable
import app.ui.InstallStateListener
import app.ui.LocaleBaseActivity
import app.ui.NavDestinationListener
import app.ui.PlayerWatcherStarter
import app.ui.PlaylistCreator
import app.ui.SearchTextWatcher
import app.ui.UpdateFailureListener
import app.util.ThemeResources
import app.util.audioPermissions
import app.util.getCurrentSong
import app.util.requestPermissions
import app.util.storagePermissions
import app.viewmodel.MusicViewModel
import app.viewmodel.VideosViewModel
import app.viewmodel.ViewModelFactory
import appupdate.UpdateManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import consent.FragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import java.lang.ref.WeakReference

/**
 * The main screen: the navigation host with the home tabs, the search bar, the drawer and the
 * player bar. Its behaviour lives in the callbacks of app.ui (DashboardCallback,
 * DashboardClickListener, BackPressHandler, NavDestinationListener…): this class makes them and
 * hands them to its views, its view model's LiveData and the services.
 */
class DashboardActivity : LocaleBaseActivity() {

    /**
     * A lateinit property, set as the first step of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDashboardBinding
    /**
     * Scoped to this activity through ViewModelProvider(this), so a fragment that asks with
     * requireActivity(), as PlaylistActions does, gets this same instance.
     */
    lateinit var mainViewModel: MusicViewModel
    var playerViewModel: VideosViewModel? = null

    @JvmField
    var navHostFragment: NavHostFragment? = null

    @JvmField
    var navController: NavController? = null

    // The exit interstitial, once loaded.
    @JvmField
    var adLoader: InterstitialAd? = null

    /**
     * Kept so that onDestroy can unregister installStateListener from the same manager that
     * checkUpdate registered it on.
     */
    @JvmField
    var appUpdateManager: UpdateManager? = null

    /**
     * Set in checkConsentAndAds from FragmentBinding's provider.
     */
    lateinit var consentInformation: ConsentInfo
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * its results go to DashboardInsetsListener.
     */
    lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>

    @JvmField
    var updateRequestCode = 100

    /**
     * Watches the external storage root for MOVED_TO, CREATE and DELETE events; onDestroy calls
     * stopWatching on it.
     */
    @JvmField
    var fileObserver: RecursiveFileObserver? = null

    // Set once a new audio file has been seen by fileObserver.
    @JvmField
    var isStarted = false

    fun setStarted(started: Boolean) {
        isStarted = started
    }

    var currentPlaylistItem: PlayListItem? = null
    var playlist: MutableList<MusicItem>? = null
    /**
     * Starts as LOOP_ALL; the view model's completionState values go to DashboardCallback case 5.
     */
    var completionState = CompletionState.LOOP_ALL
    var wasPlaying = false
    var hasAudioPermission = false

    /**
     * A single instance, so the object that checkUpdate registers is the same one that onDestroy
     * unregisters.
     */
    private val installStateListener = InstallStateListener(this)

    /**
     * These are static fields, so they outlive any single dashboard instance; openedWithFile is
     * overwritten on every onCreate.
     */
    companion object {
        // Set when the dashboard was opened with an audio file ("open with").
        @JvmField
        var openedWithFile = false

        // Not assigned in this class; any cached native ad stays held across activity instances
        // until it is replaced.
        @JvmField
        var cachedNativeAd1: NativeAd? = null

        @JvmField
        var cachedNativeAd2: NativeAd? = null

        @JvmField
        var cachedNativeAd3: NativeAd? = null

        @JvmField
        var pauseVideoNativeAd: NativeAd? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        val app = application as AudioPlayerApplication
        mainViewModel = ViewModelProvider(this, ViewModelFactory(app.getMusicPlayer()))[MusicViewModel::class.java]
        playerViewModel = ViewModelProvider(this, ViewModelFactory(app.mediaQuery))[VideosViewModel::class.java]
        // True when the launch intent carries a data URI; in this class it only picks the label
        // passed to loadSongs.
        openedWithFile = intent?.data != null

        // Keyboard insets and the update flow's result both go to DashboardInsetsListener.
        val insetsListener = DashboardInsetsListener(this)
        // One object serves as both the insets listener and the update-result callback, hence the
        // unchecked cast below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, insetsListener)
        updateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            insetsListener as ActivityResultCallback<ActivityResult>
        )

        setUpNavigation()
        setUpViews()
        // This must run after mainViewModel is set above, because it observes that view model's
        // LiveData.
        observeViewModel()
        applyTheme()

        // The callback is enabled and tied to this activity's lifecycle, and each back press
        // builds a new BackPressHandler with case 0.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BackPressHandler(this@DashboardActivity, 0).invoke()
            }
        })

        // The "Recently Played" playlist is made on the first start.
        lifecycleScope.launch(Dispatchers.IO, block = PlaylistCreator(this, null) as suspend CoroutineScope.() -> Unit)
        // The ActivityHolder gives the observer a reference back to this activity.
        fileObserver = RecursiveFileObserver(
            Environment.getExternalStorageDirectory().path,
            FileObserver.MOVED_TO or FileObserver.CREATE or FileObserver.DELETE
        ).apply { activityHolder = ActivityHolder(this@DashboardActivity) }
        // Launched after fileObserver is assigned, so by the time this coroutine starts the field
        // is already set.
        lifecycleScope.launch(Dispatchers.IO, block = PlayerWatcherStarter(this, null) as suspend CoroutineScope.() -> Unit)

        loadSongs(if (openedWithFile) "open with" else "onCreate")
        // Case 17 is called once directly with null, not from any LiveData.
        DashboardCallback(this, 17).invoke(null)
        // The notification permission is asked for from API 33 on.
        Handler(Looper.getMainLooper()).postDelayed(
            DashboardRunnable(this, DashboardCallback(this, 3), if (Build.VERSION.SDK_INT >= 33) 1 else 0), 1000L
        )

        checkConsentAndAds()
        checkUpdate()
        // This runs last, because the widget actions use views and click cases that are wired
        // above.
        handleWidgetAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Calls setIntent so that later reads of intent see the new one; when the activity is
        // reused, onCreate does not run again, so widget actions are handled here.
        setIntent(intent)
        handleWidgetAction(intent)
    }

    override fun onDestroy() {
        // Both calls are null-safe, for the case where onCreate stopped before these fields were
        // set.
        appUpdateManager?.unregisterListener(installStateListener)
        fileObserver?.stopWatching()
        super.onDestroy()
    }

    private fun setUpNavigation() {
        // If there is no host fragment, the method returns early and leaves navController null and
        // the bottom bar without a listener.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
        // The host loads the navigation graph named in the layout.
        val controller = navHostFragment?.navController ?: return
        navController = controller
        // Each menu item id is used as the destination id, so the menu ids must match the graph's
        // destinations or navigate throws IllegalArgumentException; returning true marks the item
        // as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            controller.navigate(item.itemId)
            true
        }
        // The bar is held through a WeakReference, so this listener, which the controller keeps,
        // does not keep the view alive.
        controller.addOnDestinationChangedListener(
            NavigationDestinationListener(WeakReference(binding.bottomNavigation), controller as NavHostController)
        )
        // Destination listeners run in the order they were added, so case 0 runs before case 1 on
        // each change.
        controller.addOnDestinationChangedListener(NavDestinationListener(this, 0))
        controller.addOnDestinationChangedListener(NavDestinationListener(this, 1))
    }

    /**
     * Each click case index picks a behaviour. handleWidgetAction reuses cases 15, 18 and 5, so
     * those indices must stay paired with the same views.
     */
    private fun setUpViews() {
        binding.menuIcon.setOnClickListener(DashboardClickListener(this, 0))
        binding.searchEditText.setOnClickListener(DashboardClickListener(this, 3))
        binding.searchEditText.addTextChangedListener(SearchTextWatcher(0, this))
        binding.clearIcon.setOnClickListener(DashboardClickListener(this, 4))

        val player = binding.bottomPlayer
        player.root.setOnClickListener(DashboardClickListener(this, 6))
        player.shuffleIcon.setOnClickListener(DashboardClickListener(this, 2))
        player.queueIcon.setOnClickListener(DashboardClickListener(this, 5))
        player.closeIcon.setOnClickListener(DashboardClickListener(this, 7))
        player.playPauseIcon.setOnClickListener { mainViewModel.togglePlayPause() }

        binding.drawerLanguage.setOnClickListener(DashboardClickListener(this, 9))
        binding.drawerWidgets.setOnClickListener(DashboardClickListener(this, 10))
        binding.drawerDriveMode.setOnClickListener(DashboardClickListener(this, 11))
        binding.drawerThemes.setOnClickListener(DashboardClickListener(this, 12))
        binding.drawerTerms.setOnClickListener(DashboardClickListener(this, 13))
        binding.drawerPrivacyPolicy.setOnClickListener(DashboardClickListener(this, 14))
        binding.drawerEqualizer.setOnClickListener(DashboardClickListener(this, 15))
        binding.drawerShareApp.setOnClickListener(DashboardClickListener(this, 16))
        binding.drawerRateUs.setOnClickListener(DashboardClickListener(this, 17))
        binding.drawerSleepTimer.setOnClickListener(DashboardClickListener(this, 18))
    }

    /** Hands each LiveData's values to the DashboardCallback case that takes them. */
    @Suppress("UNCHECKED_CAST")
    private fun observe(liveData: LiveData<*>?, caseIndex: Int) {
        // One callback is built for each observed LiveData and is reused for every value it emits.
        val callback = DashboardCallback(this, caseIndex)
        (liveData as LiveData<Any?>?)?.observe(this, Observer { callback.invoke(it) })
    }

    private fun observeViewModel() {
        observe(ThemeResources.getThemeLiveData(), 0)
        // Creates the shared repository if none exists yet, so the observePlaylist call below has
        // one to use.
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }
        // Observes the playlist that PlaylistCreator makes on the first start, by the same name.
        observe(PlaylistRepository.instance?.observePlaylist("Recently Played"), 1)
        observe(mainViewModel.completionState, 5)
        observe(mainViewModel.onPositionChanged, 6)
        observe(mainViewModel.onSongChange, 9)
        observe(mainViewModel.onSongClick, 10)
        observe(mainViewModel.queue, 12)
        observe(mainViewModel.nowPlaying, 13)
        observe(mainViewModel.playbackState, 19)
        // The playlist screen's header and cover ask for the player through navigateToPlayer.
        lifecycleScope.launch { mainViewModel.navigateToPlayer.collect { navController?.navigate(R.id.songPlayerFragment) } }
    }

    /** Consent first (ConsentRequestTask and ConsentChecker); DashboardCallback case 4 then asks for ads. */
    private fun checkConsentAndAds() {
        // The cast throws ClassCastException if the provider returns another type.
        consentInformation = FragmentBinding.from(this).consentInfoProvider.get() as ConsentInfo
        // run is called directly, so the consent request starts on the calling thread.
        ConsentRequestTask(DashboardCallbackHolder(this, DashboardCallback(this, 4))).run()
    }

    private fun checkUpdate() {
        // Built on the application context rather than this activity.
        val manager = UpdateManager(applicationContext)
        appUpdateManager = manager
        manager.registerListener(installStateListener)
        val onInfo = DashboardCallback(this, 7)
        // Update info that arrives goes to case 7; a failure goes to UpdateFailureListener.
        manager.appUpdateInfo
            .addOnSuccessListener { onInfo.invoke(it) }
            .addOnFailureListener(UpdateFailureListener())
    }

    /** The widget's shortcuts open the dashboard with "fromWidget" and an action. */
    private fun handleWidgetAction(intent: Intent?) {
        // getBooleanExtra defaults to false, so ordinary launches return here.
        if (intent == null || !intent.getBooleanExtra("fromWidget", false)) {
            return
        }
        // Each action calls the click case its drawer or player view would call; an unknown action
        // does nothing. "trim" does nothing when there is no current song or no path; otherwise it
        // opens the trimmer with the path as an extra.
        when (intent.action) {
            "equalizer" -> DashboardClickListener(this, 15).onClick(binding.drawerEqualizer)
            "sleepTimer" -> DashboardClickListener(this, 18).onClick(binding.drawerSleepTimer)
            "playList" -> DashboardClickListener(this, 5).onClick(binding.bottomPlayer.queueIcon)
            "trim" -> getCurrentSong()?.path?.let { path ->
                startActivity(Intent(this, AudioTrimmerActivity::class.java).putExtra("path", path))
            }
        }
    }

    /** Asks for the audio permission; DashboardCallback case 25 loads the songs once it is granted. */
    fun loadSongs(from: String) {
        Log.d("getStorageMusic", "loadSongs: $from")
        val onResult = DashboardCallback(this, 25)
        // From API 33 on, the audio permissions are asked for, and below that the storage ones;
        // the boolean result goes to case 25.
        requestPermissions(if (Build.VERSION.SDK_INT >= 33) audioPermissions else storagePermissions, this) { isGranted ->
            onResult.invoke(isGranted)
        }
    }

    fun applyTheme() {
        val theme = ThemeResources.theme
        // The drawable and bar colour are both resolved from the theme that ThemeResources
        // currently holds, so calling this again picks up a new theme.
        binding.drawerLayout.setBackgroundResource(ThemeResources.getThemeImageDrawable(theme))
        binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, ThemeResources.getBarColor(theme)))
    }

    fun updateBottomPlayer(song: MusicItem) {
        val player = binding.bottomPlayer
        player.songTitle.text = song.title
        player.artistName.text = song.artistName
        // The seek bar range is the song's duration, so any progress set on it must use the same
        // unit.
        player.seekBar.max = song.duration
        // Glide ties the load to this activity's lifecycle and shows the placeholder until the art
        // arrives.
        Glide.with(this).load(song.albumArtUri).placeholder(R.drawable.music_icon_placeholder).into(player.thumbnail)
    }

    /** The player bar shows on the home screen once there is a song to show. */
    fun updateBottomPlayerVisibility() {
        val destinationId = navController?.currentDestination?.id
        // A null destination counts as home, so the bar can show before navigation has a
        // destination.
        val onHome = destinationId == null || destinationId == R.id.home
        binding.bottomPlayer.root.visibility =
            if (onHome && getCurrentSong() != null) View.VISIBLE else View.GONE
    }

    fun showHomeBanner(bannerView: AdView) {
        // Clears any earlier banner first, so the container holds only one.
        binding.bannerContainer.removeAllViews()
        binding.bannerContainer.addView(bannerView)
        binding.bannerContainer.visibility = View.VISIBLE
    }

    /**
     * Drive mode hides the search bar, the navigation and the player bar; leaving it brings them
     * back and, from the drive-mode screen, goes back.
     */
    fun toggleDriveMode(enabled: Boolean) {
        // Assigning value sets the LiveData, which must happen on the main thread.
        mainViewModel.isDriveModeOn.value = enabled
        findViewById<View>(R.id.topBar).visibility = if (enabled) View.GONE else View.VISIBLE
        DashboardCallback(this, 13).invoke(enabled)
        // The back stack is popped only when drive mode is turned off while the drive-mode screen
        // is on top.
        if (!enabled && navController?.currentDestination?.id == R.id.driveModeFragment) {
            navController?.popBackStack()
        }
    }

    fun exitApp() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity()
    }
}
