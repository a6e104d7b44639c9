/*
 * Shows the user's playlists in a vertical RecyclerView fed by PlaylistAdapter, which reports
 * actions back through PlaylistActionListener. onCreateView inflates the layout and binds every
 * required child by hand, failing fast with the id of the first missing one. onViewCreated then
 * registers four observers on the view lifecycle, the theme, viewModel.lazyTopSongs,
 * viewModel.recent and the playlist LiveData taken from the shared PlaylistRepository, each routed
 * to a PlaylistFragmentHandler with its own code. When DashboardActivity already holds a cached
 * native ad, it is shown in the frame layout and the shimmer placeholder is stopped.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdLoader
import app.adapter.PlaylistActionListener
import app.adapter.PlaylistAdapter
import app.fragment.FragmentBinding
import app.music.playlist.PlaylistRepository
import app.util.ThemeResources
import app.viewmodel.MusicViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class PlaylistFragment : Fragment(), PlaylistActionListener {
    /**
     * Null until onViewCreated creates it and sets this fragment as its listener.
     */
    @JvmField var adapter: PlaylistAdapter? = null
    /**
     * Assigned in onCreateView only once every required child view was found.
     */
    lateinit var binding: FragmentBinding
    @JvmField var playlists: List<*>? = null
    @JvmField var selectedPlaylist: PlayListItem? = null
    val viewModel: MusicViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment itself adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_play_list, container, false)
        // i always holds the id currently being looked up, so if a lookup fails the exception
        // below can name exactly that view.
        var i = R.id.addPlaylistBtn
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addPlaylistBtn)
        if (linearLayout != null) {
            i = R.id.containerLay
            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.containerLay)
            if (relativeLayout != null) {
                i = R.id.countLay
                val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.countLay)
                if (relativeLayout2 != null) {
                    i = R.id.frameLayout
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
                    if (frameLayout != null) {
                        // The layout's root must itself be a LinearLayout; it is passed to the
                        // binding twice, first as the root and again in a later slot.
                        val linearLayout2 = view as LinearLayout
                        i = R.id.playlistCount
                        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.playlistCount)
                        if (textView != null) {
                            i = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                i = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                if (recyclerView != null) {
                                    i = R.id.shimmer
                                    val shimmerFrameLayout =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer)
                                    if (shimmerFrameLayout != null) {
                                        i = R.id.tvNoItemFound
                                        val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tvNoItemFound)
                                        if (linearLayout3 != null) {
                                            i = R.id.txtCreatePlaylist
                                            val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.txtCreatePlaylist)
                                            if (textView2 != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // trailing 3 is stored as the binding's bindingType,
                                                // which the return below reads.
                                                binding = FragmentBinding(
                                                    linearLayout2,
                                                    linearLayout,
                                                    relativeLayout,
                                                    relativeLayout2,
                                                    frameLayout,
                                                    linearLayout2,
                                                    textView,
                                                    progressBar,
                                                    recyclerView,
                                                    shimmerFrameLayout,
                                                    linearLayout3,
                                                    textView2,
                                                    3
                                                )
                                                val fragmentBinding = binding
                                                return when (fragmentBinding.bindingType) {
                                                    3 -> fragmentBinding.rootView as LinearLayout
                                                    else -> fragmentBinding.rootView as LinearLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example a missing progress bar leaves i
        // at R.id.progressBar, so the message ends with that resource's name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either call throws when the root has no LayoutTransition; the catch just logs and setup
        // continues without it.
        try {
            (binding.mainLayout as LinearLayout).layoutTransition.setAnimateParentHierarchy(false)
            (binding.mainLayout as LinearLayout).layoutTransition.enableTransitionType(4)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }
        // Sets both texts to white before any observer delivers a value.
        applyTitleColor()
        val theme = ThemeResources.getThemeLiveData()
        val themeOwner = viewLifecycleOwner
        val themeHandler = PlaylistFragmentHandler(this@PlaylistFragment, 3)
        // Theme changes go to a PlaylistFragmentHandler with code 3; codes 0, 1 and 2 are used
        // below for the other sources.
        theme.observe(themeOwner, Observer(themeHandler as (Any?) -> Unit))
        (binding.addPlaylistBtn as LinearLayout).setOnClickListener(ScreenClickListener(8, this@PlaylistFragment))
        adapter = PlaylistAdapter().apply {
            listener = this@PlaylistFragment
        }
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        val recyclerView = binding.recyclerView as RecyclerView
        getContext()
        recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView as RecyclerView).adapter = adapter
        val folders = viewModel.lazyTopSongs
        val foldersOwner = viewLifecycleOwner
        val foldersHandler = PlaylistFragmentHandler(this@PlaylistFragment, 0)
        folders.observe(foldersOwner, Observer(foldersHandler as (Any?) -> Unit))
        viewModel
        val albums = viewModel.recent
        val albumsOwner = viewLifecycleOwner
        val albumsHandler = PlaylistFragmentHandler(this@PlaylistFragment, 1)
        albums.observe(albumsOwner, Observer(albumsHandler as (Any?) -> Unit))
        val repository = viewModel
        Log.d("playListFragment", "getPlayList")
        // Creates the shared PlaylistRepository the first time it is needed;
        // playlistSongsCoroutine follows the same pattern, so whichever runs first creates the
        // instance.
        if (PlaylistRepository.instance == null) {
            val newRepository = PlaylistRepository()
            PlaylistRepository.instance = newRepository
        }
        val pl = PlaylistRepository.instance
        if (pl != null) {
            // A null result leaves viewModel.pendingSongs at its previous value, which the
            // observer setup below then reads.
            val data = pl.getAllPlaylists()
            if (data != null) {
                repository.pendingSongs = data
            }
        }
        val liveData = viewModel.pendingSongs
        // The playlist observer is registered only when pendingSongs holds a LiveData, so with no
        // repository data and no earlier value the list receives no updates.
        if (liveData != null) {
            val playlistsOwner = viewLifecycleOwner
            val playlistsHandler = PlaylistFragmentHandler(this@PlaylistFragment, 2)
            liveData.observe(playlistsOwner, Observer(playlistsHandler as (Any?) -> Unit))
        }
        // The ad comes from a static cache on DashboardActivity; when nothing is cached the frame
        // stays empty and the shimmer keeps its current state.
        val nativeAd: NativeAd? = DashboardActivity.cachedNativeAd1
        if (nativeAd != null) {
            val context: Context = requireContext()
            val frameLayout = binding.frameLayout as FrameLayout
            // The ad is rendered into the frame with large_native_ad_layout under the label
            // playlist native.
            AdLoader.showNativeAd("playlist native", context, R.layout.large_native_ad_layout, frameLayout, nativeAd)
            val shimmerFrameLayout1 = binding.shimmer as ShimmerFrameLayout
            // stop the running shimmer animation; a second call does nothing
            shimmerFrameLayout1.hideShimmer()
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached, so this must run
     * while it is attached.
     */
    fun applyTitleColor() {
        val txtCreatePlaylist = binding.txtCreatePlaylist as TextView
        val context = requireContext()
        txtCreatePlaylist.setTextColor(context.getColor(R.color.white))
        (binding.playlistCount as TextView).setTextColor(resources.getColor(R.color.white, null))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
