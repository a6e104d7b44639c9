/*
 * Lists the songs of one album item passed in the fragment arguments under "albumItem". The songs
 * come from a fragment-scoped DisplaySongsViewModel, while playing, favourites and deletion go
 * through the activity-scoped MusicViewModel. onAttach reads the album, and onCreateView styles
 * the screen, builds the adapter, requests the album's songs and wires the observers. Once songs
 * load, they replace the player's music list and fill the adapter. audioPosition is mapped into
 * the view model's list to move the highlight, and the favourites set and loading flags update the
 * hearts and the progress bar. Row taps either play a song or toggle its favourite state, and the
 * launchers handle the delete prompt and cover changes.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import adapter.SongsAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.databinding.FragmentSongsDisplayBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer
import utils.SharedData
import app.ui.ActionLambda
import app.util.ThemeResources
import app.util.getSafeContext
import app.util.addBackPressedCallback
import app.util.registerPermissionLauncher
import app.util.registerActivityLauncher
import app.util.lazyThemeAnim
import app.util.registerFragmentLauncher
import app.ui.callbacks.SongsDisplayCallback
import app.ui.callbacks.SongsAdapterListener
import app.viewmodel.DisplaySongsViewModel as AlbumViewModel
import app.viewmodel.MusicViewModel
import app.viewmodel.ViewModelFactory

class SongsDisplayFragment : Fragment() {

    /**
     * Null when no argument was given; then no songs are requested and the title is not set.
     */
    private var album: AlbumItem? = null

    lateinit var binding: FragmentSongsDisplayBinding
    @JvmField var songsAdapter: SongsAdapter? = null

    /**
     * Set only when a non-empty list loads. Play taps use songs!!, so they need a loaded list.
     */
    @JvmField var songs: MutableList<MusicItem>? = null
    /**
     * Created in onCreateView with this fragment as owner, so it lives as long as this screen
     * rather than the activity.
     */
    private var albumViewModel: AlbumViewModel? = null
    @JvmField var currentItem: MusicItem? = null

    val viewModel: MusicViewModel by activityViewModels()

    @JvmField val lazyMusicPlayer = lazy { findNavController() }

    /**
     * Same delete-prompt handling as the queue screen; on API 30 and later the tapped song and
     * returned intent go to deleteSong.
     */
    val activityLauncher = registerForActivityResult(
        StartIntentSenderForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // On API 29 the prompt only grants access to the file, so the delete runs again.
            if (Build.VERSION.SDK_INT < 30) return@registerForActivityResult ActionLambda(currentItem!!.path, this, 11).invoke()
            val intent = it.data
            viewModel.deleteSong(
                currentItem!!,
                requireContext(),
                requireActivity(),
                binding.root,
                intent ?: Intent(),
            )
        }
    }

    private val resultLauncher = registerActivityLauncher { }

    private val requestLauncher = registerPermissionLauncher { }

    /** The picked image goes to the cropper (SongsDisplayCallback 0). */
    @JvmField val mediaLauncher = lazyThemeAnim(SongsDisplayCallback(this, 0) as (String) -> Unit)

    /** The cropped image becomes the current song's cover (SongsDisplayCallback 1). */
    @JvmField val storageLauncher = registerFragmentLauncher(SongsDisplayCallback(this, 1))


    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.apply {
            // API 33 added the typed getParcelable overload; older versions use the untyped one.
            album = if (Build.VERSION.SDK_INT >= 33)
                getParcelable("albumItem", AlbumItem::class.java)
            else getParcelable("albumItem")
            Log.d("albumItem", "albumItem: " + album?.albumType)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSongsDisplayBinding.inflate(inflater, container, false)

        binding.root.setBackgroundResource(ThemeResources.getThemeImageDrawable(ThemeResources.theme))
        binding.shuffleLay.setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))

        binding.shuffleCount.setTextColor(resources.getColor(R.color.white, null))
        // Both branches give white; the fallback covers a missing context.
        binding.sortingBtn.imageTintList =
            getSafeContext()?.let {
                ColorStateList.valueOf(
                    it.getColor(
                        R.color.white,
                    ),
                )
            }
                ?: ColorStateList.valueOf(
                    Color.WHITE,
                )
        binding.albumTitle.setTextColor(
            getSafeContext()?.getColor(
                R.color.white,
            ) ?: Color.WHITE,
        )
        binding.backBtn.imageTintList =
            getSafeContext()?.let {
                ColorStateList.valueOf(
                    it.getColor(
                        R.color.white,
                    ),
                )
            }
                ?: ColorStateList.valueOf(
                    Color.WHITE,
                )
        binding.backBtn.setOnClickListener { goBack() }

        this.activity?.let {
            val application = it.application
            albumViewModel =
                ViewModelProvider(
                    this,
                    ViewModelFactory(application),
                ).get(AlbumViewModel::class.java)
        }
        binding.sortingBtn.setOnClickListener(
            View.OnClickListener {
                addFragment(
                    SortFragment().apply {
                        // The sort screen is marked as a queue sort only when the label reads
                        // exactly "Queue". This screen sets the label to the shuffle text plus a
                        // count.
                        if (binding.shuffleCount.text.equals("Queue")) {
                            queue = true
                        }
                    },
                    true,

                    )

            },
        )
        // Only starts the load; the songs arrive through the albumViewModel.songs observer below.
        album?.let { item ->
            albumViewModel?.getPlatlistWithMusicItems(item)
            binding.albumTitle.text = album?.albumName
        }



        // Despite the name, this holds a Context or null; if it is null, the favourite toasts are
        // skipped.
        val concernedSong = getSafeContext()

        songsAdapter = SongsAdapter().apply { viewModel = this@SongsDisplayFragment.viewModel }
        // A row's options button opens the song's options (SongsDisplayCallback 10).
        songsAdapter?.listener = SongsAdapterListener(this, concernedSong)
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = songsAdapter




        // With isFav false, the song plays within this screen's songs. With isFav true, its flag
        // is flipped first (false becomes true, with the "added" toast), then the new state goes
        // to addToFav and only that row is redrawn.
        songsAdapter?.onItemClick =
            { listt, isFav, position ->
                currentItem = listt

                if (!isFav) {
                    viewModel.playFromList(listt, songs!!)

                } else {

                    listt.isFavourite = !listt.isFavourite
                    if (listt.isFavourite) {
                        concernedSong?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.added_to_favourite),
                                Toast.LENGTH_SHORT,
                            )
                                .show()
                        }
                    } else {
                        concernedSong?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.removed_from_favourite),
                                Toast.LENGTH_SHORT,
                            )
                                .show()
                        }
                    }
                    viewModel.addToFav(listt)
                    songsAdapter?.updateSongs(position, true)
                }


            }

        // If musicPlayer is null, no observer is registered and the play/pause icons are not
        // updated.
        viewModel.musicPlayer?.onResumeOrPause?.observe(
            viewLifecycleOwner,
        ) { isPlaying: Boolean? ->
            songsAdapter?.MusicPlayPause(isPlaying!!)
        }

        // audioPosition indexes into this screen's songs. It is mapped to that song's index in
        // viewModel.list, and a song missing from that list falls back to 0 so the selection stays
        // in range; so does a position that arrives before this screen's songs are loaded (a song
        // that already plays when the screen opens) or past their end.
        viewModel.audioPosition.observe(
            viewLifecycleOwner,
        ) { audioPosition: Int ->
            var pos = viewModel.list.value!!.indexOf(songs?.getOrNull(audioPosition))
            // Example: songs [A, B] and list [B, A]. Position 1 is B, found at index 0; position 5
            // gives null, indexOf returns -1 and the highlight falls back to 0.
            if (pos == -1)
                pos = 0
            songsAdapter?.setSelectedPosition(pos)
            songsAdapter?.updateSongs(pos)

        }

        // The shared favourites set decides which rows show as favourites.
        SharedData.favouriteSongs.observe(
            viewLifecycleOwner,
        ) { data: MutableSet<MusicItem> ->
            songsAdapter?.loadFav(data)

        }

        // Each emission replaces the shuffle click listener with one bound to that emission's
        // list.
        albumViewModel!!.songs.observe(
            viewLifecycleOwner,
        ) { musicItems: List<MusicItem>? ->

            binding.shuffleLay.setOnClickListener(
                RandomizerListener(musicItems!!) {
                    viewModel.shuffle(requireActivity(), musicItems)
                },
            )




            if (musicItems.isNotEmpty())
            {
                // The player's music list is replaced by this album's songs before any play; the
                // adapter gets a separate copy.
                viewModel.musicPlayer!!.musicList = musicItems as MutableList<MusicItem>
                songs = musicItems

                songsAdapter?.submitList(songs!!.toMutableList())
                binding.recyclerView.visible()
                binding.tvNoItemFound.gone()

                // Tapping the header plays the first loaded song within this screen's songs.
                binding.parentLayout.setOnClickListener {
                    val playlist = mutableListOf<MusicItem>()
                    playlist.add(musicItems[0])
                    viewModel.playFromList(playlist[0], songs!!)
                }

                // The label is the shuffle string with its first letter uppercased, followed by
                // the count, so 8 songs give "<Shuffle> (8)".
                binding.shuffleCount.text =
                    requireContext().getString(R.string.shuffle)
                        .replaceFirstChar { firstChar -> firstChar.uppercaseChar() } + " (${if (songs!!.isNotEmpty()) songs!!.size else 0})"

            }
            else {
                // An empty result only swaps the views; songs and the player's list keep their
                // previous values.
                binding.recyclerView.gone()
                binding.tvNoItemFound.visible()
            }

        }

        albumViewModel?.isLoading?.observe(
            viewLifecycleOwner,
        ) { loading: Boolean? ->
            if (loading == true) binding.progressBar.visible() else binding.progressBar.gone()
        }

        viewModel.isOcurringLiveData?.observe(
            viewLifecycleOwner,
        ) { isOcurring: Boolean? ->
            if (isOcurring == true) {
                binding.progressBar.gone()
                binding.parentLayout.isEnabled = false
            }
        }

        return binding.root
    }

    override fun onStart() {
        // System back and the back button both just navigate up.
        addBackPressedCallback { goBack() }
        super.onStart()
    }

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_MODE = 0
    }
}
