/*
 * Shows the full song list with play-all, shuffle, add-to-playlist, delete and sort controls, and
 * a selectable row adapter tied to the shared activity-scoped MusicViewModel. onCreateView
 * inflates the binding, and onViewCreated then wires the listeners, the RecyclerView and a set of
 * LiveData observers, all scoped to viewLifecycleOwner. Clicks and observer updates are routed to
 * AllSongsClickListener and SongFragmentCallback objects, which receive this fragment and an int
 * code. Those handlers and playAndOpenPlayer share the public songList, selectedSongs and
 * currentSong fields. The launchers are created as property initialisers, so they are registered
 * while the fragment is being constructed.
 */
package app.ui.callbacks

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import app.adapter.SongAdapter
import app.databinding.FragmentAllSongsBinding
import app.util.ThemeResources
import app.util.getSafeContext
import app.util.PlaybackState2
import app.util.registerActivityLauncher
import app.util.registerPermissionLauncher
import app.util.lazyThemeAnim
import app.util.registerFragmentLauncher
import app.ads.AdManager
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState

open class AllSongsFragment : Fragment() {
    lateinit var binding: FragmentAllSongsBinding
    /**
     * Registered as a property so the launcher exists before the fragment is started; the int
     * tells the two IntentSender callbacks apart: 1 for the selected songs, 0 for one song.
     */
    @JvmField val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
    val mediaPickerLauncher: ActivityResultLauncher<Intent> = lazyThemeAnim(SongFragmentCallback(this, 0) as (String) -> Unit)
    val viewModel: MusicViewModel by activityViewModels()
    @JvmField var songAdapter: SongAdapter? = null
    @JvmField var songList: List<MusicItem>? = null
    @JvmField var selectedSongs: List<MusicItem>? = null
    @JvmField var isLoaded = false
    var frameLayout: FrameLayout? = null
    /**
     * The controller is looked up on first access, so that access must happen while the fragment
     * sits in a navigation host; every later call reuses the same controller.
     */
    val navController by lazy { findNavController() }
    @JvmField var currentSong: MusicItem? = null
    val songPickerLauncher = registerFragmentLauncher(SongFragmentCallback(this, 1))

    companion object {
        const val ZERO = 0
        /** ZERO under the name the list predicates read. */
        const val DEFAULT_MODE = ZERO

        // Loads the fragment's current songList into the view-model queue, starts the tapped item
        // unless it is already the player's previous path, and then always opens the player
        // screen.
        @JvmStatic
        fun playAndOpenPlayer(
            fragment: AllSongsFragment,
            item: MusicItem
        ) {
            val list = fragment.songList
            // Each item is copied before the list goes to setPlaylist, so the queue does not hold
            // the fragment's own item objects; a null songList leaves the queue unchanged.
            val currentList: MutableList<MusicItem>? = list?.map { it.copy() }?.toMutableList()
            if (currentList != null) {
                fragment.viewModel.setPlaylist(currentList)  // update queue
            }
            val musicPlayer = fragment.viewModel.musicPlayer
            val prev = musicPlayer?.prev
            // For example, tapping the song whose path equals prev skips the restart and only
            // navigates. When musicPlayer is null, prev is null, so any non-null path passes this
            // check.
            if (item.path != prev) {
                fragment.viewModel.musicPlayer?.setPlayBackState(PlaybackState.RESUMED)
                fragment.songList?.let { fragment.viewModel.playSong(item, it) }
            }
            // This runs on both branches, so the player screen opens even when playback was not
            // restarted.
            fragment.navController.navigate(R.id.songPlayerFragment, null, null)  // open player
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllSongsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val rootLayout = binding.rootLayout
            // If the root has no LayoutTransition, this call throws; the catch only logs it, so
            // view setup continues.
            rootLayout.layoutTransition.setAnimateParentHierarchy(false)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }
        // The four header buttons share one listener class and are told apart by codes 0 to 3; the
        // sort button below uses code 4.
        binding.playAllIcon.setOnClickListener(AllSongsClickListener(this, 0))
        binding.shuffleLay.setOnClickListener(AllSongsClickListener(this, 1))
        binding.addToPlaylist.setOnClickListener(AllSongsClickListener(this, 2))
        binding.deleteSongs.setOnClickListener(AllSongsClickListener(this, 3))

        // shared with the item click handler
        val currentSong = Ref.ObjectRef<MusicItem?>()
        val context = getSafeContext()

        // The view model is set before the adapter is attached, so rows bound on the first layout
        // can already reach it.
        songAdapter = SongAdapter().apply {
            this.playerViewModel = viewModel
        }
        songAdapter?.selectionEnabled = true

        binding.recyclerView.apply {
            // set adapter
            setHasFixedSize(true)
            // The qualifier selects the fragment's context, because an unqualified context inside
            // apply would resolve to the RecyclerView's own context.
            layoutManager = LinearLayoutManager(this@AllSongsFragment.context)
            adapter = songAdapter
        }

        songAdapter?.rowListener = MusicItemActionHandler(currentSong, this, context)

        binding.sortingBtn.setOnClickListener(AllSongsClickListener(this, 4))
        applyThemeColors()

        ThemeResources.getThemeLiveData().observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 3) as (Any?) -> Unit))
        viewModel

        // All registrations share a single try, so one that throws, such as the cast on
        // lazyPlaylists, leaves every registration after it unregistered, and the failure is only
        // logged.
        try {
            PlaybackState2.isBuffering.observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 4) as (Any?) -> Unit))
            viewModel.searchQuery.observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 5) as (Any?) -> Unit))
            viewModel.getLazyNowPlaying().observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 6) as (Any?) -> Unit))
            // When musicPlayer or its onResumeOrPause is null, no observer is added and nothing is
            // logged.
            viewModel.musicPlayer?.onResumeOrPause?.observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 7) as (Any?) -> Unit))
            viewModel.getRecent().observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 8) as (Any?) -> Unit))
            viewModel.onSongChange?.observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 9) as (Any?) -> Unit))
            viewModel.playlist.observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 10) as (Any?) -> Unit))
            (viewModel.lazyPlaylists.value as MutableLiveData<Any?>).observe(viewLifecycleOwner, Observer(SongFragmentCallback(this, 11) as (Any?) -> Unit))
        } catch (e: Exception) {
            Log.e("setObserver", "setObserver: " + e.message)
        }

        // A global slot that is overwritten on each view creation and keeps a reference to this
        // fragment until something replaces it.
        AdManager.listCallback = SongFragmentCallback(this, 2) as (List<*>) -> Unit
    }

    fun applyThemeColors() {
        val textColor = resources.getColor(R.color.white, null)
        binding.shuffleCount.setTextColor(textColor)

        // Falls back to plain white when no context is available, so the tint is always set.
        val tintList = getSafeContext()?.let { context ->
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        } ?: ColorStateList.valueOf(Color.WHITE)
        binding.sortingBtn.imageTintList = tintList
    }
}
