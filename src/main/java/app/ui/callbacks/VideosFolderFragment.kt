/*
 * Shows a list of video folders. onCreateView inflates the layout, looks up every required child
 * view by hand into a SongInfoOrVideoFoldersBinding, applies theme colours, and attaches a
 * MediaListAdapter to a vertical list. Four LiveData sources are observed: the search query, the
 * app theme, the permission state and the folders. Each is paired with a VideoFolderCallback that
 * holds this fragment and its own id. Both view models are scoped to the host activity, so their
 * data is shared with sibling fragments. binding and adapter are lateinit and can be used only
 * after onCreateView has completed every lookup.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ListFilter
import app.adapter.MediaListAdapter
import app.util.ThemeResources
import app.viewmodel.MusicViewModel
import app.viewmodel.VideosViewModel
import app.work.FragmentLazyProvider
import app.databinding.SongInfoOrVideoFoldersBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class VideosFolderFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SongInfoOrVideoFoldersBinding
    lateinit var adapter: MediaListAdapter
    /**
     * activityViewModels returns instances owned by the host activity, so they outlive this
     * fragment's recreation and must not be read before the fragment is attached.
     */
    val folderViewModel: MusicViewModel by activityViewModels()
    val songViewModel: VideosViewModel by activityViewModels()
    @JvmField var songs: List<MusicItem?>? = null
    @JvmField var filteredSongs: List<MusicItem?>? = null
    /**
     * Computed on first read by FragmentLazyProvider with this fragment, then cached for the
     * fragment's lifetime.
     */
    val lazyIconColor by lazy(FragmentLazyProvider(7, this))
    /**
     * Created together with the fragment, before any view exists, and attached to the adapter as
     * its filter in onCreateView.
     */
    val adapterListener = ListFilter(4, this)
    /**
     * Created together with the fragment and handed to the adapter as its cache in onCreateView.
     */
    val sortListener = FragmentHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_videos_folder, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.icons
        // Lookups run in a fixed order and stop at the first missing view; for example, if icons
        // and listViewIcon exist but mRecyclerView does not, missingId holds R.id.mRecyclerView
        // when the exception is thrown.
        val icons = ViewBindings.findChildViewById<LinearLayout>(view, R.id.icons)
        if (icons != null) {
            missingId = R.id.listViewIcon
            val listViewIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.listViewIcon)
            if (listViewIcon != null) {
                missingId = R.id.mRecyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mRecyclerView)
                if (recyclerView != null) {
                    missingId = R.id.noStatusLay
                    val noStatusLay = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noStatusLay)
                    if (noStatusLay != null) {
                        missingId = R.id.permissionBtn
                        val permissionBtn = ViewBindings.findChildViewById<TextView>(view, R.id.permissionBtn)
                        if (permissionBtn != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                            if (progressBar != null) {
                                missingId = R.id.sortIcon
                                val sortIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.sortIcon)
                                if (sortIcon != null) {
                                    missingId = R.id.titleBar
                                    val titleBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.titleBar)
                                    if (titleBar != null) {
                                        missingId = R.id.tvFoldersCount
                                        val tvFoldersCount =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvFoldersCount)
                                        if (tvFoldersCount != null) {
                                            missingId = R.id.tvNoResultFound
                                            val tvNoResultFound =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvNoResultFound)
                                            if (tvNoResultFound != null) {
                                                // The cast assumes the layout root is a
                                                // LinearLayout; any other root type throws
                                                // ClassCastException here.
                                                val root = view as LinearLayout
                                                binding = SongInfoOrVideoFoldersBinding(
                                                    root, icons, listViewIcon, recyclerView, noStatusLay,
                                                    permissionBtn, progressBar, sortIcon, titleBar,
                                                    tvFoldersCount, tvNoResultFound, 2
                                                )
                                                // Must follow the binding assignment, because
                                                // applyTheme reads the lateinit binding.
                                                applyTheme()
                                                // LiveData calls an observer only once its lifecycle
                                                // owner reaches STARTED, which happens after
                                                // onCreateView returns. So the adapter assigned
                                                // below already exists before this observer first
                                                // runs. Registering on viewLifecycleOwner removes
                                                // the observer when the view is destroyed.
                                                folderViewModel.searchQuery.observe(
                                                    viewLifecycleOwner,
                                                    VideoFolderCallback(this, 0)
                                                )

                                                adapter = MediaListAdapter(0)
                                                val interfaceObject = sortListener
                                                // Both the cache and the filter are set before the
                                                // adapter is attached to the list.
                                                adapter.cache = interfaceObject
                                                adapter.filter = adapterListener
                                                (binding.e as RecyclerView).setHasFixedSize(true)
                                                // The fragment's context is available while
                                                // onCreateView runs, so the layout manager gets a
                                                // usable context here.
                                                val layoutManager = LinearLayoutManager(context)
                                                (binding.e as RecyclerView).layoutManager = layoutManager
                                                (binding.e as RecyclerView).adapter = adapter

                                                // Theme changes reach this view only while it
                                                // exists, so a recreated view starts from applyTheme
                                                // and then follows later changes.
                                                ThemeResources.themeLiveData.observe(
                                                    viewLifecycleOwner,
                                                    VideoFolderCallback(this, 1)
                                                )

                                                songViewModel.permissionLiveData.observe(
                                                    viewLifecycleOwner,
                                                    VideoFolderCallback(this, 2)
                                                )

                                                songViewModel.foldersLiveData.observe(
                                                    viewLifecycleOwner,
                                                    VideoFolderCallback(this, 3)
                                                )

                                                // On success the method returns here and never
                                                // reaches the throw below.
                                                return binding.b as LinearLayout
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
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view by name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Reads binding, so it is valid only after onCreateView has assigned it. One view gets the bar
     * colour for ThemeResources.theme as its background, while the other's text colour stays white
     * for every theme.
     */
    fun applyTheme() {
        (binding.j as RelativeLayout).setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))
        (binding.k as TextView).setTextColor(
            resources.getColor(
                R.color.white,
                null
            )
        )
    }


    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_VIEW_MODE = 0
    }
}
