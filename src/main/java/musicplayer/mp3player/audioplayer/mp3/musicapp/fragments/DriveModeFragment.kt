/*
 * Runs a full-screen drive mode playback screen that mirrors the player state held in the
 * activity-scoped MusicViewModel and sends taps back as play/pause, skip and seek calls.
 * onViewCreated does all the wiring: it shows the player's current song at once, switches the host
 * activity into drive mode, applies theme drawables, and loads the "Favourite" playlist through a
 * fragment-scoped PlaylistViewModel. It then registers observers bound to the view lifecycle, and
 * these redraw the screen as the song, position, play state and favourite status change.
 * updatePlayingInfo is the single redraw path for title, duration and artwork. Leaving goes
 * through toggleDriveMode(false) on the host, and onDestroy then resets the drive mode flag and
 * the player's completion state.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.util.ThemeResources
import app.util.bottomNavigationActivity
import app.util.formatDuration
import app.util.getSafeContext
import app.util.addBackPressedCallback
import app.util.prefs
import app.ui.callbacks.key_callback
import app.util.showToast
import app.viewmodel.MusicViewModel
import app.viewmodel.PlaylistViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.databinding.FragmentDriveModeBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState
import java.io.FileNotFoundException

class DriveModeFragment : Fragment() {
    lateinit var binding: FragmentDriveModeBinding
    val viewModel: MusicViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed, defaulting to 1 when prefs is null or the key is
     * missing; only the background uses it, while updatePlayingInfo re-reads the theme on every
     * call.
     */
    val themeId: Int = prefs?.getInt("theme", 1) ?: 1
    private lateinit var playlistDisplayFragmentViewModel: PlaylistViewModel
    /**
     * Assigned only by the onSongChange observer, so until that emits it stays null; the favourite
     * toggle, the heart check and key_callback all depend on it.
     */
    var currentSong: MusicItem? = null
    /**
     * LOOP_ALL is also the fallback name used when no completion state has been saved.
     */
    private var completionState: CompletionState = CompletionState.LOOP_ALL
    @JvmField val bindingLazy = lazy { findNavController() }
    /**
     * findNavController runs on first access, which is a playlist icon tap, so the lookup happens
     * only after the view is attached.
     */
    private val navController by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentDriveModeBinding.bind(inflater.inflate(R.layout.fragment_drive_mode, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        // the drive mode observer stops with the view, so the flag it set is cleared here; a new
        // view observes the current value again
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs only when the fragment itself is destroyed, not on view recreation, so drive
        // mode stays flagged on across view rebuilds.
        viewModel.isDriveModeOn.postValue(false)
        viewModel.musicPlayer?.clearCompletionState()
    }

    override fun onResume() {
        // Back is redirected to leave drive mode through the host activity instead of popping the
        // back stack; the callback is added on every resume.
        addBackPressedCallback { bottomNavigationActivity()?.toggleDriveMode(false) }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       // Draws the song that is already playing, so the screen is filled before onSongChange emits
       // anything.
       val music = viewModel.musicPlayer?.currentSong
       if (music!=null) { updatePlayingInfo(music) }
        bottomNavigationActivity()?.toggleDriveMode(true)
        binding.root.setBackgroundResource(ThemeResources.getThemeImageDrawable(themeId))
        context?.let {
            binding.favoriteSong.imageTintList =
                ColorStateList.valueOf(it.getColor(R.color.white))
            binding.songTitle.setTextColor(it.getColor(R.color.white))
            binding.playlistIcon.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.buttonPrevious.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
            binding.buttonNext.imageTintList = ColorStateList.valueOf(it.getColor(R.color.white))
        }

        // The saved name, or the current value's name such as "LOOP_ALL" when the key is missing,
        // is turned back into the enum; valueOf needs an exact constant name.
        completionState = CompletionState.valueOf(prefs?.getString("completionStateKey", completionState.toString()).toString())
        setCompletionState(completionState)
        // The restored mode is pushed to the player as its default, and setCompletionState above
        // only records it locally.
        viewModel.musicPlayer?.defaultCompletionState = completionState
        binding.backBtn.setOnClickListener { bottomNavigationActivity()?.toggleDriveMode(false) }
        binding.playPauseIcon.setOnClickListener { viewModel.togglePlayPause() }
        binding.buttonNext.setOnClickListener { viewModel.skipSong(true) }
        binding.buttonPrevious.setOnClickListener { viewModel.skipSong(false) }
        // The view model is scoped to this fragment, not the activity; getPlaylistOnce fills the
        // playlist LiveData observed further down.
        playlistDisplayFragmentViewModel = ViewModelProvider(this)[PlaylistViewModel::class.java]
        playlistDisplayFragmentViewModel.getPlaylistOnce("Favourite")

        // Theme 1 gets its own thumb and every other theme gets the theme 2 thumb; the
        // application-context fallback is used when no safe context is available or the lookup
        // returns null.
        val temp = getSafeContext()?.let {
            getDrawable(
                it,
                if (ThemeResources.theme == 1) R.drawable.custom_thumb_theme_1
                else R.drawable.custom_thumb_theme_2
            )
        } ?: getDrawable(requireContext().applicationContext, R.drawable.custom_thumb_theme_2)

        temp?.let { newThumb ->
            newThumb.setBounds(Rect(0, 0, newThumb.intrinsicWidth, newThumb.intrinsicHeight))
            binding.seekBar.thumb = newThumb
        }
        val progressStyle = getSafeContext()?.let {
            getDrawable(
                it,
                if (ThemeResources.theme == 1) R.drawable.progress_style_theme_1 else R.drawable.progress_style_theme_2
            )
        } ?: getDrawable(requireContext().applicationContext, R.drawable.progress_style_theme_2)
        binding.seekBar.progressDrawable = progressStyle
        // This replaces the white tint set above with the theme icon colour, falling back to
        // orange without a safe context.
        binding.favoriteSong.imageTintList = getSafeContext()?.let {
            ColorStateList.valueOf(
                it.getColor(
                    ThemeResources.getThemeIconColor(
                        ThemeResources.theme
                    )
                )
            )
        } ?: ColorStateList.valueOf(requireContext().applicationContext.getColor(R.color.colorOrange))
        // The heart background follows membership of currentSong's id in Favourite, while the
        // isCurrentSongFavorite observer below sets the heart image separately.
        playlistDisplayFragmentViewModel.playlist.observe(this.viewLifecycleOwner) { songs ->
            binding.favoriteSong.setBackgroundResource(if (songs.any { it.id == currentSong?.id }) R.drawable.heart_fill else R.drawable.heart_outline)
        }
        binding.playlistIcon.setOnClickListener {
            navController.navigate(R.id.playlistDetailsFragment, Bundle().apply {
                putString("playlistId", "Favourite")
            })
            // Leaving drive mode is posted 150 ms later on the main looper, so it runs after
            // navigate has already been issued.
            Handler(Looper.getMainLooper()).postDelayed({
                bottomNavigationActivity()?.toggleDriveMode(false)
            },150)
        }
        currentSong?.path?.let {
            // Runs only when a current song with a path exists, on the IO dispatcher;
            // lifecycleScope cancels it if the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { key_callback(it, this@DriveModeFragment) }

        }
        binding.favoriteSong.setOnClickListener {
            currentSong?.let { it ->
                playlistDisplayFragmentViewModel.toggleFavoriteStatus(it)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Programmatic progress updates from the position observer also call this, and
                // without the fromUser check each position tick would seek the player back onto
                // itself.
                if (fromUser) {
                    viewModel.musicPlayer?.seekTo(progress)
                    binding.seekBarStartTime.text = formatDuration(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        // No observers are registered if the fragment has no activity.
        activity?.let { activity ->
            // keeps the screen awake while drive mode is on
            viewModel.isDriveModeOn.observe(viewLifecycleOwner) { isOn ->
                if (isOn == true) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            viewModel.isCurrentSongFavorite.observe(viewLifecycleOwner) { isFavorite ->
                binding.favoriteSong.setImageResource(if (isFavorite == true) R.drawable.heart_fill else R.drawable.heart_outline)
            }
            viewModel.completionState?.observe(viewLifecycleOwner) { state -> state?.let { setCompletionState(it) } }
            // Any playlist change redraws from the player's current song, not from currentSong.
            viewModel.playlist.observe(viewLifecycleOwner) { viewModel.musicPlayer?.currentSong?.let { updatePlayingInfo(it) } }
            // Only RESUMED shows the pause icon; every other state, null included, shows the
            // resume icon.
            viewModel.playbackState?.observe(viewLifecycleOwner) { state -> binding.playPauseIcon.setImageResource(if (state == PlaybackState.RESUMED) R.drawable.pause_playing_32 else R.drawable.resume_playing_32) }
            viewModel.musicPlayer?.onSongChange?.observe(viewLifecycleOwner) { song ->
                song?.let {
                    currentSong = it
                    updatePlayingInfo(it)
                }
            }
            viewModel.musicPlayer?.onPositionChanged?.observe(viewLifecycleOwner) { position ->
                binding.seekBar.progress = position.toInt()
                binding.seekBarStartTime.text = formatDuration(position.toInt())
            }
        }
    }

    /**
     * Each branch stores the state and shows a toast only when isToast is true; calls in this file
     * use the default, so they stay silent and do not notify the player.
     */
    fun setCompletionState(state: CompletionState, isToast:Boolean = false) {
        when (state) {
            CompletionState.REPEAT_CURRENT -> {
                completionState = state
                if(isToast){ context?.showToast(getString(R.string.repeat_current)) }
            }
            CompletionState.SHUFFLE_ALL -> {
                completionState = state
                if(isToast){ context?.showToast(getString(R.string.shuffle_all)) }
            }
            CompletionState.ORDER -> {
                completionState = state
                if(isToast){ context?.showToast(getString(R.string.order)) }
            }
            CompletionState.LOOP_ALL -> {
                completionState = state
                if(isToast){ context?.showToast(getString(R.string.loop_all)) }
            }
        }
    }

    fun updatePlayingInfo(music: MusicItem) {
        // The theme is read fresh on each call, so artwork fallbacks follow a theme change without
        // rebuilding the fragment.
        val theme = prefs?.getInt("theme", 1) ?: 1
        Log.d("updatePlayingInfo", "updatePlayingInfo: ${music.albumArtUri}")
        // A TextView only scrolls as a marquee while it is selected, so long titles need this to
        // move.
        binding.songTitle.isSelected = true
        binding.songTitle.text = music.title
        binding.seekBarEndTime.text = formatDuration(music.duration)
        // The bar's max is the song duration, so a position of 90000 against a duration of 180000
        // puts the thumb halfway.
        binding.seekBar.max = music.duration

        val albumArtUri = music.albumArtUri
        if(albumArtUri!=null) {
            val contentResolver = requireContext().contentResolver
            // the album art is only shown while its uri can still be opened
            val isFileExists = try {
                // A read-mode descriptor probes that the uri still resolves, and it is closed at
                // once so the probe holds no file open; only FileNotFoundException is caught here.
                val descriptor = contentResolver.openFileDescriptor(Uri.parse(albumArtUri), "r")
                Log.d("isFileExists", "bind isFileExists: $descriptor")
                if (descriptor == null) {
                    false
                } else {
                    descriptor.close()
                    true
                }
            } catch (e: FileNotFoundException) {
                Log.d("isFileExists", "FileNotFoundException $e")
                false
            }
            if (isFileExists) {
                binding.thumbnail.visibility = View.VISIBLE
                binding.themeIcon.visibility = View.GONE
                Glide.with(requireContext())
                    .load(music.albumArtUri)
                    .into(binding.thumbnail)
                // The theme icon gets its background even while hidden, then the return skips the
                // shared fallback at the end.
                binding.themeIcon.setBackgroundResource(
                    ThemeResources.getThemeIconDrawable(
                        theme
                    )
                )
                return
            } else {
                // The artwork is unreadable, so the theme icon is shown instead and execution
                // falls through to set its drawable.
                binding.thumbnail.visibility = View.GONE
                binding.themeIcon.visibility = View.VISIBLE
            }
        }
        // This is reached when the uri is null, which leaves both visibilities as they were, or
        // when the artwork could not be opened.
        binding.themeIcon.setBackgroundResource(ThemeResources.getThemeIconDrawable(theme))
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
