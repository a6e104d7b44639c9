/*
 * Drives the full-screen player screen. It shows the current song's title, length, art and seek
 * position, wires the transport, completion-mode, favourite and tool buttons, and mirrors the
 * activity-shared MusicViewModel's LiveData onto the views. onCreate reads the "audioUri" and
 * "isOpenWith" arguments before any view exists. onViewCreated then either shows the song the
 * player already holds or resolves and plays the opened URI through playOpenWithAudio. Leaving
 * always goes through showPlayingDialog and handleBackPress, which may show an interstitial before
 * popping the back stack. The companion fields live outside any one instance, so they keep their
 * values across visits to this screen.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ads.AdManager
import app.ads.AdLoader
import databinding.DialogPlayingBinding
import databinding.FragmentPlayerBinding
import androidx.loader.content.CursorLoader
import app.util.AnalyticsHelper
import app.util.MediaLoader
import app.util.ThemeResources
import app.util.formatDuration
import app.util.isNetworkAvailable
import app.util.addBackPressedCallback
import app.util.prefs
import app.util.showToast
import app.ui.callbacks.PlayerClickListener
import app.ui.callbacks.PlayerFragmentCallback
import app.ui.callbacks.PlayerFragmentCallback2
import androidx.navigation.NavController
import app.viewmodel.addDefaultPlaylist
import app.viewmodel.addToPlaylist
import app.viewmodel.checkPlaylist
import app.viewmodel.removeFromFavourite
import viewmodel.DraggerViewModel
import app.viewmodel.MusicViewModel
import app.viewmodel.PlaylistViewModel

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState

import java.io.FileNotFoundException

class PlayerFragment : Fragment() {

    companion object {
        /**
         * Counts visits that reach the interstitial check in onViewCreated with no fallback ad
         * loaded; a request is made only when it is even, so with counts 0, 1, 2 a request goes
         * out on the first and third such visits.
         */
        @JvmField var visitCount: Int = 0
        /**
         * Reset to a no-op in onViewCreated; favourite toggles and playlistExecuted replace it
         * with a lambda that sets this instance's favourite icon.
         */
        var callbackPlayer: ((Boolean) -> Unit)? = null
        /**
         * True from onCreate until onDestroy.
         */
        var isPlayerShown = false
    }

    /**
     * Assigned in onCreateView; setCompletionState and updatePlayingInfo write to it, so they must
     * not run before the view is created.
     */
    lateinit var binding: FragmentPlayerBinding
    @JvmField var isInitialized = false
    /**
     * Read once when the instance is built, falling back to 1 when prefs is null or the key is
     * missing; it picks the player background in onViewCreated.
     */
    val themeMode = prefs?.getInt("theme", 1) ?: 1
    /**
     * Scoped to this fragment, unlike the activity-scoped models, and assigned in onViewCreated
     * before the favourite click listener that uses it is set.
     */
    private lateinit var playlistDisplayFragmentViewModel: PlaylistViewModel
    @JvmField var selectedSong: MusicItem? = null
    /**
     * Comes either from the running player or from the file opened through playOpenWithAudio;
     * toggleFavoriteSong does nothing while it is null.
     */
    @JvmField var currentSong: MusicItem? = null
    /**
     * Chooses the onViewCreated path and makes updatePlayingInfo skip its album-art check, since
     * playOpenWithAudio loads the art itself; cleared again in onDestroy.
     */
    private var isOpenWith = false
    var audioUri: String? = null

    /**
     * Activity-scoped, so the player and its LiveData outlive this fragment and are shared with
     * other screens of the same activity.
     */
    val viewModel: MusicViewModel by activityViewModels()

    /**
     * Also serves as the fallback name when no completion mode has been saved in prefs.
     */
    @JvmField var completionState: CompletionState = CompletionState.LOOP_ALL // default state

    /**
     * Lazy, so requireActivity is not called while the fragment is being constructed.
     */
    private val draggerViewModel by lazy {
        ViewModelProvider(requireActivity())[DraggerViewModel::class.java]
    }

    /** The navigation controller, looked up on first use (PlayerFragmentCallback case 1). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val lazyHelper: Lazy<NavController> = lazy(PlayerFragmentCallback(this, 1) as () -> NavController)

    /** Shows whether the current song is a favourite; playerCheckLambda hands it the answer. */
    val taskCallback: (Boolean) -> Unit = { isFavourite ->
        binding.favoriteSong.setImageResource(if (isFavourite) R.drawable.ic_favorite_border_ else R.drawable.ic_favorite_border)
    }

    override fun onStart() {
        // Registered on every start; a back press opens the confirm-while-playing dialog instead
        // of popping straight away.
        addBackPressedCallback {
            showPlayingDialog()
        }

        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPlayerShown = true
        val extras = arguments
        if (extras != null) {
            // A missing key gives null here and false for isOpenWith, which takes the normal path
            // in onViewCreated.
            audioUri = extras.getString("audioUri")
            isOpenWith = extras.getBoolean("isOpenWith")
            Log.d("openWith", "onCreate: $currentSong")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        // The local val shadows the property, so the property is assigned explicitly through the
        // qualified this.
        this@PlayerFragment.binding = binding
        // Both screen-view events are logged each time the view is created, including on returns
        // from the back stack.
        AnalyticsHelper.getInstance(requireContext()).logScreenView("Plyr_screen_shown")
        AnalyticsHelper.getInstance(requireContext()).logScreenView("Audios_click")
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isPlayerShown = false
        isOpenWith = false

        try {

            // postValue is asynchronous; together with clearing the player's completion state, any
            // exception is logged and swallowed so teardown continues.
            viewModel.lazyGenres.postValue(false)
            viewModel.musicPlayer?.clearCompletionState()

        } catch (e:Exception){
            Log.v("onDestroy", "onDestroy: ${e}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hide the keyboard if it's visible
        val rootView = this.view
        if (rootView != null) {
            activity?.let { context ->
                try {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                } catch (e: Exception) {
                }
            }
        }

        if (!isOpenWith){
            // If the player holds no song, the title, times and art keep their layout defaults.
            currentSong = viewModel.musicPlayer?.currentSong
            currentSong?.let { song ->
                updatePlayingInfo(song)
            }

        } else {
            playOpenWithAudio()
        }

        // Drops any lambda left by an earlier instance, which captured that instance's binding.
        callbackPlayer = { }

        val bgGradientId = ThemeResources.getThemeImageDrawable(themeMode)
        binding.playerLayout.setBackgroundResource(bgGradientId)

        // Everything starts white; the favourite icon tint is replaced by the theme icon colour
        // further down.
        context?.let {
            binding.favoriteSong.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.cutter.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.sleepTimer.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.updateTimer.setTextColor(it.getColor(R.color.white))
            binding.songTitle.setTextColor(it.getColor(R.color.white))
            binding.playlist.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.completionState.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.buttonPrevious.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.buttonNext.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.equalizerIcon.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
        }

        // Each tool and transport button delegates to PlayerClickListener with its own case number
        // (0, 1, 3, 4, 5, 6, 10 and 11 in this method).
        binding.driveMode.setOnClickListener {
            PlayerClickListener(this, 0).onClick(it)
        }

        binding.cutterIcon.setOnClickListener {
            PlayerClickListener(this, 4).onClick(it)
        }

        // Restore the last completion state, falling back to the current one
        val savedCompletionState = completionState.toString()
        // With no saved key, getString returns the current name, so the default gives "LOOP_ALL"
        // and valueOf maps it back to LOOP_ALL; a stored value must match an enum name exactly.
        val savedState = prefs?.getString("completionStateKey", savedCompletionState).toString()
        completionState = CompletionState.valueOf(savedState)
        // isUpdate is false so restoring the mode shows no toast.
        setCompletionState(completionState, isUpdate = false)
        viewModel.musicPlayer?.defaultCompletionState = completionState

        // The timer label is made visible only if a sleep timer is already running; otherwise it
        // keeps its layout visibility.
        if (viewModel.musicPlayer?.cTimer != null) {
            binding.updateTimer.visibility = View.VISIBLE
        }

        viewModel.musicPlayer?.updateTimer?.observe(viewLifecycleOwner) { event ->
            binding.updateTimer.text = event
        }

        binding.sleepTimerIcon.setOnClickListener {
            PlayerClickListener(this, 5).onClick(it)
        }

        binding.equalizerIcon.setOnClickListener {
            PlayerClickListener(this, 6).onClick(it)
        }

        // Each tap advances the cycle REPEAT_CURRENT → ORDER → LOOP_ALL → SHUFFLE_ALL →
        // REPEAT_CURRENT, with a toast for the new mode.
        binding.completionState.setOnClickListener {
            if (completionState == CompletionState.REPEAT_CURRENT)
                setCompletionState(CompletionState.ORDER, isUpdate = true)
            else if (completionState == CompletionState.ORDER)
                setCompletionState(CompletionState.LOOP_ALL, isUpdate = true)
            else if (completionState == CompletionState.LOOP_ALL)
                setCompletionState(CompletionState.SHUFFLE_ALL, isUpdate = true)
            else if (completionState == CompletionState.SHUFFLE_ALL)
                setCompletionState(CompletionState.REPEAT_CURRENT, isUpdate = true)
            // The player keeps the new mode (and saves it), so the next song follows it.
            viewModel.musicPlayer?.setCompletionState(completionState)
        }

        binding.backBtn.setOnClickListener {
            handleBackPress()
        }

        binding.playPauseIcon.setOnClickListener {
            // The icon is not changed here; it follows the lazyGenres and playbackState observers
            // once the player reports the change.
            viewModel.togglePlayPause()
        }

        binding.buttonNext.setOnClickListener {
            PlayerClickListener(this, 10).onClick(it)
        }

        binding.buttonPrevious.setOnClickListener {
            PlayerClickListener(this, 11).onClick(it)
        }

        binding.muteUnMute.setOnClickListener {
            PlayerClickListener(this, 1).onClick(it)
        }

        playlistDisplayFragmentViewModel = ViewModelProvider(this)[PlaylistViewModel::class.java]
        // "Favourite" is the same playlist name toggleFavoriteSong adds songs to.
        playlistDisplayFragmentViewModel.addDefaultPlaylist("Favourite")

        // Theme 1 gets its own thumb and progress drawables; every other theme value gets the
        // theme-2 ones. Bounds are set to the drawable's intrinsic size before it is used as the
        // thumb.
        val customThumb = ContextCompat.getDrawable(requireContext(), if (ThemeResources.theme == 1)R.drawable.custom_thumb_theme_1 else R.drawable.custom_thumb_theme_2)
        if (customThumb != null) {
            customThumb.setBounds(0, 0, customThumb.intrinsicWidth, customThumb.intrinsicHeight)
            binding.seekBar.thumb = customThumb
        }
        // Load the custom progress drawable
        val progressDrawable = ContextCompat.getDrawable(requireContext(), if (ThemeResources.theme == 1)R.drawable.progress_style_theme_1 else R.drawable.progress_style_theme_2)

        // Access the ProgressBar from the layout and apply the drawable
        binding.seekBar.progressDrawable = progressDrawable

        requireContext().let{
            // Replaces the white tint set earlier for the favourite icon only.
            val tintColor = it.getColor(ThemeResources.getThemeIconColor(ThemeResources.theme))
            binding.favoriteSong.imageTintList = ColorStateList.valueOf(tintColor)
        }

        currentSong?.path?.let { path ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val isFav =  playlistDisplayFragmentViewModel.checkPlaylist(path)
                // A null result means the song isn't marked favourite, so the outline icon is
                // shown.
                if (isFav == null){
                    binding.favoriteSong.setImageResource(R.drawable.ic_favorite_border)
                }else{
                    binding.favoriteSong.setImageResource(R.drawable.ic_favorite_border_)
                }
            }
        }

        binding.favouriteIconLay.setOnClickListener{
            toggleFavoriteSong()
        }
        playlistDisplayFragmentViewModel.playlistExecuted.observe(viewLifecycleOwner) { isDone ->
            if (isDone){
                // After the playlist work reports done, the stored callback will set the filled
                // favourite icon, and the dragger UI state is reset.
                callbackPlayer = {
                    binding.favoriteSong.setImageResource(R.drawable.ic_favorite_border_)
                }
                draggerViewModel.resetUiState()
            }
        }

        binding.playlistIcon.setOnClickListener{
            PlayerClickListener(this, 3).onClick(it)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress uses the same units as the song duration, because updatePlayingInfo sets
            // max to item.duration.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Here only user drags update the elapsed label; during playback the
                // positionChanged observer sets it.
                if (fromUser) {
                    binding.seekBarStartTime.text = formatDuration(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Optional: implement if you need specific behavior when the user begins to drag
            }

            // The player seeks only once, when the finger is lifted, not on every progress step of
            // a drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val seekPosition = it.progress.toLong()
                    viewModel.musicPlayer?.seekTo(seekPosition.toInt())
                }
            }
        })

        // Playback observers are attached only while the fragment has an activity.
        if (activity != null) {
            viewModel.lazyGenres.observe(viewLifecycleOwner) { isPlaying ->
                if (isPlaying != null) {
                    // Null values are ignored; onDestroy posts false here, which shows the
                    // not-selected icon.
                    binding.playPauseIcon.isSelected = isPlaying
                }
            }

            viewModel.queue.observe(viewLifecycleOwner) { }

            // Mode changes coming from the player update the icon without a toast.
            viewModel.completionState?.observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    setCompletionState(state, isUpdate = false)
                }
            }

            viewModel.playlist.observe(viewLifecycleOwner) { }

            viewModel.playbackState?.observe(viewLifecycleOwner) { songState ->
                if (songState != null) {
                    // Only RESUMED shows the selected icon; any other state shows it unselected.
                    // This and lazyGenres both write the same icon, so the last value posted wins.
                    binding.playPauseIcon.isSelected = songState == PlaybackState.RESUMED
                }
            }

            viewModel.songChanged?.observe(viewLifecycleOwner) { currentSongObj ->
                PlayerFragmentCallback2(this, 6).invoke(currentSongObj)
            }

            viewModel.positionChanged?.observe(viewLifecycleOwner) { position ->
                if (position != null) {
                    // During playback this drives both the bar and the elapsed label;
                    // onProgressChanged writes the label only for user drags.
                    binding.seekBar.progress = position.toInt()
                    binding.seekBarStartTime.text = formatDuration(position.toInt())
                }
            }

        }
        // Offline, the method ends here, so no native ad is shown, no interstitial is requested
        // and visitCount does not change.
        if (!isNetworkAvailable(requireContext())) return
        // A cached native ad is inflated into the bottom frame and the shimmer stops at once;
        // without one, the delayed call below stops it after 5000 ms anyway.
        DashboardActivity.cachedNativeAd2?.let{nativeAd2 ->
                AdLoader.showNativeAd(
                    tag = "player bottom native",
                    context = requireContext(),
                    layoutResId = R.layout.small_native_ad_layout,
                    container = binding.frameLayout,
                    nativeAd = nativeAd2
                )
                binding.shimmer.hideShimmer()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            binding.shimmer.hideShimmer()
        },5000)


        // When ads are suppressed or an exit ad is already loaded, nothing is requested and the
        // suppressed flag is cleared, so a suppression covers one visit. visitCount advances only
        // while fallbackAd is null: counts 0 → request, 1 → none, 2 → request.
        if (!AdManager.suppressed && (AdManager.exitAd == null)){
            if (AdManager.fallbackAd == null){
                if (visitCount % 2 == 0 || visitCount == 0) {
                Log.v("visitCount", "initAds: ${visitCount}")
                val activity = requireActivity()
                Log.d("requestInterstitial", "requestInterstitial player")
                AnalyticsHelper.getInstance(activity).logScreenView("PlybpInt_request")
                val adUnitId = activity.getString(R.string.am_player_bp_int)
                // The loaded ad is kept as fallbackAd, which handleBackPress shows when there is
                // no exit ad; the other callback is left empty.
                AdLoader.loadInterstitial(activity, adUnitId, { }) { ad ->
                    AdManager.fallbackAd = ad
                }
                }
                visitCount += 1
            }

        } else {
            AdManager.suppressed = false
        }


    }

    /**
     * Prefers the exit ad and pops the back stack once it closes. The fallback branch shows its ad
     * without setting onAdClosed here, so popping then depends on the handler already stored. With
     * no ad, the pop is posted after 50 ms.
     */
    fun handleBackPress() {
        AnalyticsHelper.getInstance(requireContext()).logScreenView("Audio_backpress")
        if (AdManager.exitAd != null) {
            AdManager.onAdClosed = {
                parentFragmentManager.popBackStack()
            }
            AdLoader.showInterstitial(requireActivity(), AdManager.exitAd)
        } else if (AdManager.fallbackAd != null) {
            AdLoader.showInterstitial(requireActivity(), AdManager.fallbackAd)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                parentFragmentManager.popBackStack()
            }, 50)
        }
    }

    /** The long press of PlayerFragmentCallback case 0: leaving, as a back press does (showPlayingDialog). */
    fun handleLongClick() {
        showPlayingDialog()
    }

    fun showPlayingDialog() {
        // Without a context nothing happens.
        val context = context ?: return
        // Only while music is playing does leaving need confirmation: confirm goes through
        // handleBackPress, cancel just dismisses. When not playing, the screen is left directly.
        if (viewModel.musicPlayer?.isPlaying == true) {
            val onConfirm = { handleBackPress() }
            val onCancel = { }
            try {
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                val dialogBinding = DialogPlayingBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(dialogBinding.root)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogBinding.confirmButton.setOnClickListener {
                    onConfirm()
                    dialog.dismiss()
                }
                dialogBinding.cancelButton.setOnClickListener {
                    onCancel()
                    dialog.dismiss()
                }
                // Dialog takes 90% of the screen width
                val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.show()
            } catch (e: Exception) {
            }
        } else {
            handleBackPress()
        }
    }

    /**
     * Updates the field and the icon. A toast is shown only when isUpdate is true, meaning a user
     * tap; restores and observer updates pass false. The player is not told here; the click
     * listener calls musicPlayer.setCompletionState afterwards.
     */
    fun setCompletionState(state: CompletionState, isUpdate: Boolean) {
        when (state) {
            CompletionState.REPEAT_CURRENT -> {
                completionState = state
                binding.completionState.setImageResource(R.drawable.ic_repeat_current)
                if (isUpdate) {
                    context?.let {
                        val message = it.getString(R.string.repeat_current)
                        message.let { text ->
                            context?.showToast(text)
                        }
                    }
                }
            }

            CompletionState.LOOP_ALL -> {
                completionState = state
                binding.completionState.setImageResource(R.drawable.ic_loop_all)
                if (isUpdate) {
                    context?.showToast(getString(R.string.loop_all))
                }
            }

            CompletionState.SHUFFLE_ALL -> {
                completionState = state
                binding.completionState.setImageResource(R.drawable.shuffle_icon)
                if (isUpdate) {
                    context?.showToast(getString(R.string.shuffle_all))
                }
            }

            CompletionState.ORDER -> {
                completionState = state
                binding.completionState.setImageResource(R.drawable.ic_oder_loop)
                if (isUpdate) {
                    context?.showToast(getString(R.string.order))
                }
            }
        }
    }

    /**
     * Flips the current song's favourite state. The song is captured on the main thread, then the
     * check and change run on IO. Afterwards the icon and toast are set back on Main. For example,
     * a song not in favourites is added, gets the filled icon and shows "Added to Favorite".
     * Errors are only logged.
     */
    private fun toggleFavoriteSong() {
        // First, try to access the current song on the main thread before launching coroutine
        val song = currentSong ?: run {
            Log.e("onViewCreated", "No current song available")
            return
        }

        // Launch the coroutine for background work
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null result means the song is not a favourite; here the song id is the key.
                val isFav = playlistDisplayFragmentViewModel.checkPlaylist(song.id)
                val (message, iconResId) = if (isFav == null) {
                    // If the song isn't a favorite, add it to favorites
                    playlistDisplayFragmentViewModel.addToPlaylist("Favourite", song.id, song.path ?: "")
                    // callbackPlayer is reassigned from the IO thread.
                    callbackPlayer = {
                        binding.favoriteSong.setImageResource(R.drawable.ic_favorite_border_)
                    }
                    "Added to Favorite" to R.drawable.ic_favorite_border_
                } else {
                    // If it is a favorite, remove it from the favorites
                    playlistDisplayFragmentViewModel.removeFromFavourite()
                    callbackPlayer = {
                        binding.favoriteSong.setImageResource(R.drawable.ic_favorite_border)
                    }
                    "Removed from Favorite" to R.drawable.ic_favorite_border
                }

                // Dispatch UI updates back to the main thread
                withContext(Dispatchers.Main) {
                    binding.favoriteSong.setImageResource(iconResId)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e("onViewCreated", "Error toggling favourite: ${e.message}", e)
            }
        }
    }

    /**
     * Resolves the file path of the opened URI from the MediaStore DATA column, then plays that
     * single song. The CursorLoader is run synchronously through loadInBackground on the calling
     * thread. Query failures are swallowed, and the cursor is closed in finally either way.
     */
    fun playOpenWithAudio() {
        Log.v("playOpenWithAudio", "playOpenWithAudio: $audioUri")
        val uri: Uri = Uri.parse(audioUri)
        var filePath: String? = null
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Audio.Media.DATA)
            val query = context?.let { CursorLoader(it, uri, projection, null, null, null) }
            cursor = query?.loadInBackground()
            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            // If the cursor is empty, moveToFirst fails and getString throws; the catch leaves
            // filePath null, so nothing is played.
            cursor?.moveToFirst()
            filePath = columnIndex?.let { cursor.getString(it) }
            Log.d("getRealPathFromURI", "getRealPathFromURI: $filePath")
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }

        if (filePath != null) {
            try {

                context?.let { context ->
                    val song = MediaLoader.getMetaData(context, uri, filePath)
                    if (song != null) {
                        currentSong = song
                        Log.d("openWith", "onCreateView: onBind")
                        updatePlayingInfo(song)
                        // The player is marked resumed before playSong is called.
                        viewModel.musicPlayer?.setPlayBackState(PlaybackState.RESUMED)

                        // The queue and the playlist both hold only the opened song.
                        val tempList = ArrayList<MusicItem>()
                        tempList.add(song)
                        viewModel.playSong(song, tempList)
                        viewModel.setPlaylist(tempList)
                        // Art is shown here because updatePlayingInfo skips it while isOpenWith is
                        // true.
                        binding.thumbnail.visibility = View.VISIBLE
                        binding.themeIcon.visibility = View.GONE
                        Glide.with(requireContext()).load(MediaLoader.getAlbumArt(song.path))
                            .into(binding.thumbnail)
                    }
                }

            } catch (e: Exception) {
                Log.v("onOpenWith", "onCreate: $e")
            }

        }
    }

    /**
     * Fills the title, end time and seek range from the item, then chooses between album art and
     * the theme icon. For example, a duration of 215000 sets the bar max to 215000, and
     * formatDuration turns it into the end label.
     */
    fun updatePlayingInfo(item: MusicItem) {
        prefs?.getInt("theme", 1)
        Log.d("updatePlayingInfo", "updatePlayingInfo: ${item.albumArtUri}")
        // Selecting the title lets a marquee-ellipsized TextView scroll it.
        binding.songTitle.isSelected = true
        binding.songTitle.text = item.title
        val duration = formatDuration(item.duration) // Use a utility function for formatting
        binding.seekBarEndTime.text = duration
        binding.seekBar.max = item.duration.toInt()

        if (!isOpenWith) {
            item.albumArtUri?.let {
                val contentResolver = requireContext().contentResolver
                // Probes the art URI by opening a read-only descriptor and closing it at once;
                // only a FileNotFoundException counts as missing.
                fun isFileExists(uri: String): Boolean {
                    var fileDescriptor: ParcelFileDescriptor? = null
                    var contains: Boolean = false
                    try {
                        fileDescriptor = contentResolver.openFileDescriptor(Uri.parse(uri), "r") // Use FileDescriptor API
                        Log.d("isFileExists", "bind isFileExists: $fileDescriptor")
                        if (fileDescriptor != null) {
                            // Uri corresponds to an existing file
                            fileDescriptor.close()
                            contains = true
                        } else {
                            // Uri does not correspond to an existing file
                            contains = false
                        }
                    } catch (e: FileNotFoundException) {
                        Log.d("isFileExists", "FileNotFoundException $e")
                        contains = false
                    }
                    return contains
                }
                // Missing art shows the theme icon; existing art is loaded by Glide. A null
                // albumArtUri leaves both views as they were.
                if (!isFileExists(it)) {
                    binding.thumbnail.visibility = View.GONE
                    binding.themeIcon.visibility = View.VISIBLE
                } else {

                    binding.thumbnail.visibility = View.VISIBLE
                    binding.themeIcon.visibility = View.GONE

                    Glide.with(requireContext()).load(item.albumArtUri).into(binding.thumbnail)

                }
            }
        }
    }

}
