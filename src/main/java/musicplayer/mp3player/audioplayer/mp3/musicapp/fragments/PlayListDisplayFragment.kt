/*
 * Shows one playlist's songs in a selectable list with a theme-tinted header, an action bar and an
 * empty-state panel. onAttach reads the "playlist" argument before onCreateView runs, so the title
 * and the data source both depend on it. "Recently Added" and "All" poll the view model on an IO
 * coroutine until its songs arrive and then ask it to sort, "Most Played" observes the view
 * model's most played songs, and any other name observes the stored playlist through
 * PlaylistRepository. Lists from the lazyPlaylists observer go through updateSongList, which keeps
 * them in songs, drops rows whose file is gone and switches the panels. saveSongsToPlaylist
 * removes selected rows from that same list.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import app.adapter.SongAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.MusicItemListener
import app.ui.callbacks.PlayListDeleteResultCallback
import app.ui.callbacks.PlayListDisplayCallback
import app.ui.callbacks.PlaylistClickListener
import app.ui.callbacks.playListCountCoroutine
import app.coroutines.CoroutineUtils
import app.databinding.PlayerLayoutBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.music.playlist.PlaylistRepository
import app.util.ThemeResources
import app.util.lazyThemeAnim
import app.util.registerFragmentLauncher
import app.util.registerActivityLauncher
import app.util.registerPermissionLauncher
import app.util.runSafely
import app.viewmodel.MusicViewModel
import app.viewmodel.reorderAll

@SuppressLint("DiscouragedApi", "NotifyDataSetChanged")
class PlayListDisplayFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * shares this instance and its LiveData.
     */
    val viewModel: MusicViewModel by activityViewModels()


    /**
     * The list the adapter shows. updateSongList replaces it and also prunes the passed list in
     * place, and saveSongsToPlaylist removes from it; it stays null until a list arrives.
     */
    @JvmField var songs: MutableList<MusicItem>? = null
    /**
     * Set only by the lazyPlaylists observer, and to the same object that becomes songs, so
     * removals in updateSongList also show here.
     */
    @JvmField var filteredSongs: List<MusicItem>? = null

    /**
     * Lazy, so findNavController runs on first use, once the fragment sits in a navigation host,
     * and not while the fields are built.
     */
    private val switchNextSong: NavController by lazy { findNavController() }

    /** The navigation controller under the name the screen's callbacks use. */
    val sharedState: NavController get() = switchNextSong


    /**
     * Launchers are field initializers because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val openDocumentTreeLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
    }


    private val registerFilePermission = registerActivityLauncher {
    }

    private val registerPermission = registerPermissionLauncher {
    }

    /** Picks a new cover image ("changeCover"); the picked image goes on to the cropper. */
    @JvmField
    val firstObserverHolder = lazyThemeAnim(PlayListDisplayCallback(this, 0) as (String) -> Unit)

    /** Crops the picked cover; the cropped image becomes the selected song's art. */
    @JvmField
    val secondObserverHolder = registerFragmentLauncher(PlayListDisplayCallback(this, 1) as (String) -> Any?)

    /** Asks for leave to delete the selected songs when the system requires it. */
    @JvmField
    val firstLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PlayListDeleteResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
    /** The single-song delete's confirmation (ActionLambda case 8): the result posts the deleted song. */
    val secondLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PlayListDeleteResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Set in onCreateView; updateSongList writes to its views, so it must not run before the view
     * exists.
     */
    lateinit var binding: PlayerLayoutBinding

    @JvmField var songAdapter: SongAdapter? = null
    @JvmField var selectedSong: MusicItem? = null
    @JvmField var pendingSong: MusicItem? = null
    @JvmField var selectedPosition: Int? = null

    /**
     * Set in onAttach from the arguments. With no arguments it stays null, the title is empty, and
     * none of the branches that load songs run.
     */
    @JvmField var playlistItem: PlayListItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_play_list_display, container, false)
        // bind maps the inflated fragment_play_list_display view onto PlayerLayoutBinding's fields
        // by their ids.
        binding = PlayerLayoutBinding.bind(view)

        // The panel's tint follows the current theme in ThemeResources.theme; the icons and labels
        // below are forced to white.
        binding.leftPanel.backgroundTintList = ColorStateList.valueOf(
            requireContext().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme))
        )
        (binding.shuffleImage as ImageView).setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.white)))
        binding.titleView.setTextColor(requireContext().getColor(R.color.white))
        binding.menuImage.setBackgroundResource(ThemeResources.getThemeImageDrawable(ThemeResources.theme))

        binding.miniPlayerLayout.setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))



        binding.progressLabel.setTextColor(resources.getColor(R.color.white, null))
        binding.coverImage.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.white))


        songAdapter = SongAdapter().apply {
            selectionEnabled = true// Enable selection feature
            playerViewModel = viewModel
        }


        // Rows never change the RecyclerView's own size, so adapter updates skip a full relayout.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = songAdapter
        songAdapter?.rowListener = MusicItemListener(fragment = this)

        binding.controlsLayout.setOnClickListener {
            // tryEmit does not suspend, so it can run inside a click handler; its result is
            // ignored.
            viewModel.navigateToPlayer.tryEmit(true)
        }

        binding.infoLayout.setOnClickListener {
            viewModel.navigateToPlayer.tryEmit(true)
        }
        binding.listContainer.setOnClickListener {
            viewModel.navigateToPlayer.tryEmit(true)
        }
        binding.headerLayout.setOnClickListener {
            viewModel.navigateToPlayer.tryEmit(true)
        }

        // The empty playlist's Add songs button opens the song-selection screen.
        binding.leftPanel.setOnClickListener(PlaylistClickListener(this, 4))
        binding.backgroundImage.setOnClickListener {
            viewModel.navigateToPlayer.tryEmit(true)
        }
        // When musicPlayer is null no observer is registered, and nothing registers one later for
        // this view.
        viewModel.musicPlayer?.onResumeOrPause?.observe(viewLifecycleOwner, Observer {
            songAdapter?.notifyDataSetChanged()
        })



        binding.coverImage.setOnClickListener {
            viewModel.navigateToPlayer.tryEmit(true)
        }


        binding.titleView.text = playlistItem?.name

        binding.shuffleImage.setOnClickListener {
            // Does nothing until songs have been set by updateSongList.
            songs?.let { viewModel.shuffle(requireActivity(), it) }
        }
        // The selection bar's actions on the selected rows.
        binding.playSelected.setOnClickListener(PlaylistClickListener(this, 0))
        binding.shareSelected.setOnClickListener(PlaylistClickListener(this, 1))
        binding.deleteSelected.setOnClickListener(PlaylistClickListener(this, 2))
        binding.removeSelected.setOnClickListener(PlaylistClickListener(this, 3))


        viewModel.folders.observe(viewLifecycleOwner, Observer<Any?> {
        })
        viewModel.recent.observe(viewLifecycleOwner, Observer<Any?> {
            // Both this observer and the one below run only while the view lifecycle is at least
            // started.
            PlayListDisplayCallback(this, 5).invoke(it)
        })
        // The selection flag shows the selection bar, or hides it and clears the selection.
        viewModel.getLazyNowPlaying().observe(viewLifecycleOwner, Observer(PlayListDisplayCallback(this, 4) as (Any?) -> Unit))
        viewModel.albumsOne.observe(viewLifecycleOwner, Observer {
        })
        viewModel.history.observe(viewLifecycleOwner, Observer {
        })
        (viewModel.lazyPlaylists.value as MutableLiveData<MutableList<MusicItem>?>).observe(viewLifecycleOwner, Observer {
            // The list is passed as search results, so updateSongList skips the saved sort.
            filteredSongs = it
            updateSongList(it, true)
            songAdapter?.notifyDataSetChanged()
        })
        viewModel.favourites.observe(viewLifecycleOwner, Observer {
        })



        // Each built-in name returns early, so only other names reach the PlaylistRepository
        // observation below.
        when (playlistItem?.name) {
            "Recently Added" -> {


                // Polls every 3 seconds (1 s plus 2 s): if songs fill at 4 s, the checks at 0 s
                // and 3 s find them empty and the sort runs at 6 s. Exceptions inside the try are
                // swallowed and the loop waits again. When the view is destroyed, the
                // CancellationException from delay(1000) is caught too, and the delay(2000)
                // outside the try then ends the loop.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    while (true) {
                        try {
                            if (!viewModel.songs.value.isNullOrEmpty()) {
                                viewModel.sortForRecentSOng(requireContext())
                                break
                            }
                            delay(1000)
                        } catch (e: Exception) {

                        }
                        delay(2000)

                    }
                }
                return binding.root


            }

            "Most Played" -> {
                // Most Played hides the background image that the other lists keep.
                binding.backgroundImage.setVisibility(View.GONE)
                viewModel.mostPlayedSongs.observe(viewLifecycleOwner, Observer<Any?> {
                    PlayListDisplayCallback(this, 2).invoke(it)

                })
                return binding.root
            }

            "All" -> {
                // Unlike Recently Added, the try wraps the whole loop, so any exception, including
                // cancellation, stops the polling. It checks allSongs once a second.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                    try {
                        while (true) {
                            if (!viewModel.allSongs.value.isNullOrEmpty()) {
                                viewModel.sortForAllSong(requireContext())
                                break
                            }
                            delay(1000)
                        }
                    } catch (e: Exception) {

                    }

                }
                return binding.root


            }
        }

        if (playlistItem?.name != null) {
            // The repository instance is created here on first need and then kept in its static
            // field for later screens.
            if (PlaylistRepository.instance == null) {
                PlaylistRepository.instance = PlaylistRepository()
            }
            PlaylistRepository.instance?.observePlaylist(playlistItem?.name!!)?.observe(viewLifecycleOwner, Observer {
                // The stored playlist, songs and all (the list screen's rows come without them).
                PlayListDisplayCallback(this, 3).invoke(it)

            })
        }


        return binding.root
    }

    override fun onResume() {
        runSafely {
            // Redraws every row each time the screen returns to the foreground.
            songAdapter?.notifyDataSetChanged()
        }
        super.onResume()


    }

    /**
     * Stores the list in songs before pruning. Because songs and the caller hold the same object,
     * the saved sort and the file check change the list everywhere it is shared, including a
     * LiveData value passed in.
     */
    fun updateSongList(list: MutableList<MusicItem>?, isSearchResults: Boolean = false) {
        Log.d("setListPlaylist", "setList")
        // Update original songs list
        songs = list
        if (!isSearchResults && list != null) {
            // The saved sort is applied only to lists that are not search results.
            MusicViewModel.applySavedSort(list)
        }

        // Drop songs whose file no longer exists
        list?.let {
            // Removal goes through the iterator, which is the way to delete while iterating
            // without a ConcurrentModificationException. Songs with a null path are kept.
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val file = iterator.next().path?.let { path -> File(path) }
                if (file != null && !file.exists()) {
                    iterator.remove()
                }
            }
        }
        // Set list in adapter
        songAdapter?.setItems(songs)

        // Update UI visibility
        if (!songs.isNullOrEmpty()) {
            // For example, five songs with one deleted file leave four, and the label reads the
            // tracks string followed by (4).
            binding.progressLabel.text = "${getString(R.string.tracks)} (${songs?.size})"
            binding.rightPanel.visibility = View.GONE
            binding.miniPlayerLayout.visibility = View.VISIBLE
        } else {
            binding.miniPlayerLayout.visibility = View.GONE
            binding.rightPanel.visibility = View.VISIBLE
            // The built-in lists that aren't stored playlists take no added songs.
            if (playlistItem?.name?.contains("Recently Played") == true) {
            } else if (playlistItem?.name?.contains("Recently Added") == true) {
                // contains also matches stored playlists whose names hold these words, such as "My
                // Most Played", so they lose the button as well.
                binding.leftPanel.visibility = View.GONE
            } else if (playlistItem?.name?.contains("Most Played") == true) {
                binding.leftPanel.visibility = View.GONE
            }
        }

        // Refresh adapter if current song exists
        if (viewModel.musicPlayer?.currentSong != null) {
            songAdapter?.notifyDataSetChanged()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            playlistItem = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("playlist", PlayListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("playlist")
            }
            Log.d("playlistArguments", "playListFolder: $playlistItem")
        }
    }


    override fun onPause() {
        super.onPause()
        // postValue sets the values later on the main thread, so observers elsewhere see null
        // after this fragment pauses.
        viewModel.albumsOne.postValue(null)
        viewModel.albumsTwo.postValue(null)
        viewModel.history.postValue(null)

    }

    /**
     * Removes rows by identity (===), not equals, so only the exact MusicItem objects passed in
     * drop out. For example, songs [A, B, C] with [B] selected leave [A, C]. For stored playlists
     * the remaining list and a count of 2 go into playlistItem, and playListCountCoroutine runs on
     * IO.
     */
    fun saveSongsToPlaylist(selectedSong: List<MusicItem>) {
        songs?.let { songs ->
            songs.removeAll { song -> selectedSong.any { it === song } }
            val ids = selectedSong.map { it.id }
            // These names are compared exactly, unlike the contains checks in updateSongList. The
            // two built-in lists instead pass the removed ids to reorderAll, whose callback
            // redraws the rows.
            if (playlistItem?.name != "Most Played" && playlistItem?.name != "Recently Added") {
                playlistItem?.allSongs = songs
                playlistItem?.count = songs.size
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    playListCountCoroutine()
                }
            } else CoroutineUtils.launch(viewModel) {
                reorderAll(ids) {
                    songAdapter?.notifyDataSetChanged()
                }
            }

        }
    }

    companion object {
        /** The list position the screen's callbacks start from. */
        const val INITIAL_POSITION = 0
        /** The filter mode the song filters read. */
        const val DEFAULT_MODE = 0
    }
}
