/*
 * Shows the shared playback queue from the activity-scoped MusicViewModel as a list and lets the
 * user play or remove its songs before returning to the previous screen. The view model's list
 * LiveData is the source: each emission replaces queueItems, updates the track count, may hand the
 * queue to the player, and refreshes the adapter. Play/pause signals, the equalizer coroutine and
 * audioPosition move the highlighted row. Every row tap goes through one adapter callback that
 * either removes the song through the view model or plays it. The back button saves a copy of the
 * queue before navigating up.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import app.ui.ActionLambda
import app.adapter.PositionedItem
import app.adapter.MusicAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.databinding.FragmentQueueListBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer
import app.util.ThemeResources
import app.util.addBackPressedCallback
import app.util.registerPermissionLauncher
import app.util.registerActivityLauncher
import app.util.lazyThemeAnim
import app.util.registerFragmentLauncher
import app.ui.callbacks.QueueListHolder
import app.ui.callbacks.QueueListEventHandler
import app.viewmodel.MusicViewModel

class QueueListFragment : Fragment() {
    private lateinit var binding: FragmentQueueListBinding
    /**
     * Assigned in onViewCreated. Observers registered above that assignment only fire once the
     * view lifecycle is started, so by then it is set.
     */
    @JvmField var adapter: MusicAdapter? = null
    /**
     * Replaced by each list emission or successful removal; the failed-removal branch edits it in
     * place.
     */
    @JvmField var queueItems: ArrayList<MusicItem>? = null
    /**
     * Set by every row tap. The delete result callback reads it with !!, so a prompt must follow a
     * tap.
     */
    @JvmField var currentItem: MusicItem? = null
    val viewModel: MusicViewModel by activityViewModels()

    /**
     * Resolved on first use in goBack, when the fragment is attached to its navigation host.
     */
    @JvmField val lazyMusicPlayer = lazy { findNavController() }

    /**
     * Handles the result of a system IntentSender prompt; a cancelled prompt does nothing. On API
     * 30 and later it passes the tapped song and the returned intent (an empty Intent if none came
     * back) to deleteSong.
     */
    val activityLauncher = registerForActivityResult(
        StartIntentSenderForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // On API 29 the prompt only grants access to the file, so the delete runs again.
            if (Build.VERSION.SDK_INT < 30) return@registerForActivityResult ActionLambda(currentItem!!.path, this, 10).invoke()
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

    // The cover change of the song menu: the picked image goes to the cropper, the crop to the song.
    @JvmField val mediaLauncher = lazyThemeAnim { QueueListEventHandler(this, 2).invoke(it) }

    @JvmField val storageLauncher = registerFragmentLauncher { QueueListEventHandler(this, 3).invoke(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept in the lateinit field so onViewCreated and the delete launcher can reach the views.
        val binding = FragmentQueueListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        // System back only navigates up; unlike the back button, it does not save the queue first.
        addBackPressedCallback { goBack() }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding



        b.playlistName.setTextColor(requireContext().getColor(R.color.white))

        b.backBtn.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.white))

        b.root.setBackgroundResource(ThemeResources.getThemeImageDrawable(ThemeResources.theme))
        b.titleBar.setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))

        b.tvTracksCount.setTextColor(resources.getColor(R.color.white, null))
        binding.backBtn.setOnClickListener(View.OnClickListener {
            // Saves a copy of the queue, which throws if the list has never emitted.
            viewModel.saveSongsQueue(queueItems!!.toMutableList())
            goBack()
        })

        // If musicPlayer is null, no observer is registered and play/pause changes never reach the
        // rows.
        viewModel.musicPlayer?.onResumeOrPause?.observe(
            viewLifecycleOwner,
        ) { mPisPlaying: Boolean? ->
            adapter!!.setActiveTrackUi(mPisPlaying!!)

        }



        adapter = MusicAdapter(PositionedItem(1))
        adapter!!.playerViewModel = viewModel
        adapter!!.helper = QueueListHolder(this)


        // The boolean picks the path: true removes the tapped song, false plays it.
        adapter?.onItemClick = { item, view, RmOrsave ->
            currentItem = item
            if (RmOrsave) {

                // The loading flag is raised before the removal and cleared in its callback
                // whether or not it succeeded.
                showLoading(1)
                viewModel.removeSongFromQueue(item.path) { songRemoved ->
                    showLoading()

                    if (songRemoved) {
                        // On success the local copy is rebuilt from the view model's list, so both
                        // stay equal.
                        queueItems = ArrayList(viewModel.list.value!!)
                        adapter!!.updateSongs(queueItems as ArrayList<MusicItem>)




                    } else {
                        // On failure, a one-song queue is only cleared locally. Otherwise an
                        // out-of-range playing position is treated as 0 (queue of 3, position 5
                        // gives index 0). If the tapped song's title matches that row's title, the
                        // queue replays from it; if not, the song leaves both the player and the
                        // local list.
                        if (queueItems!!.size == 1) {
                            queueItems!!.clear()
                        } else {
                            if (viewModel.musicPlayer != null) {
                                val currentPos = viewModel.currentPlayingPosition
                                if (item.title == queueItems!![if (currentPos >= queueItems!!.size) 0 else currentPos].title) viewModel.playQueue(
                                    if (currentPos >= queueItems!!.size) 0 else currentPos,
                                )
                                else {
                                    viewModel.removeSongFromPlayer(item)
                                    queueItems!!.remove(item)

                                    adapter!!.updateSongs(queueItems as ArrayList<MusicItem>)

                                }
                            }
                        }
                    }
                }
            } else {
                // The tapped song plays within the current queue and is passed to addToFav; the
                // rows then redraw from the view model's list.
                viewModel.playFromList(item, queueItems)
                viewModel.addToFav(item)
                adapter!!.updateSongs(viewModel.list.value as ArrayList<MusicItem>)
            }
        }

        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter




        // Runs on the view's lifecycle scope, so it is cancelled when the view is destroyed. Each
        // update switches to Main before touching the adapter.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            app.ui.callbacks.EqualizerAnimationCoroutine(requireActivity()) { isplaying ->

                withContext(Dispatchers.Main)
                {
                    adapter?.setActiveTrackUi(isplaying)
                }
            }
        }


        viewModel.list.observe(
            viewLifecycleOwner,
        ) {

            queueItems = viewModel.list.value
            // The label is the total-songs string followed by a space and the size, so 12 songs
            // give "<label> 12".
            b.tvTracksCount.text = getString(R.string.total_songs) + " ${queueItems!!.size}"
            // Hands the queue to the player only when the player's list differs from this one and
            // there is at least one item. An empty queue is never handed over.
            if (viewModel.musicPlayer?.musicList != queueItems && queueItems!!.isNotEmpty())
                viewModel.shuffle(requireActivity())

            adapter?.updateSongs(queueItems as ArrayList<MusicItem>)
        }


        // Each new playing position is highlighted first, then passed with the direction flag to
        // updateSongs.
        viewModel.audioPosition.observe(
            viewLifecycleOwner,
        ) { it: Int? ->
            adapter!!.setSelectedPosition(it!!)
            adapter!!.updateSongs(it, viewModel.isForward)

        }

    }

    private fun goBack() {
        lazyMusicPlayer.value.navigateUp()
    }

    /** 1 marks the view model as loading; the call without an argument clears it. */
    private fun showLoading(state: Int? = null) {
        viewModel.isLoading.value = state != null
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
