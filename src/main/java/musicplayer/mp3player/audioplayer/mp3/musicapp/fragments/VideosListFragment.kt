/*
 * Lists videos in one of two modes, chosen by whether a folder was passed in the arguments.
 * onCreateView looks up each required view, throws naming the first one that is missing, builds a
 * PlayerLayoutBinding and reads the folder argument. onViewCreated wires clicks to
 * VideosListClickListener indices and search input to SearchTextWatcher, and attaches a
 * MediaListAdapter. In folder mode the list is filled directly from the folder's pathList.
 * Otherwise, view-model LiveData feeds the adapter and VideosListObserver. Three activity-result
 * launchers route their results to VideosListResultHandler with indices 0 to 2.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as RequestContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import app.adapter.FilteredListListener
import app.adapter.MediaListAdapter
import app.adapter.ListFilter
import app.ui.callbacks.VideosListHolder
import app.ui.callbacks.VideosListClickListener
import app.ui.callbacks.VideosListObserver
import app.ui.callbacks.VideosListResultHandler
import app.ui.SearchTextWatcher
import androidx.lifecycle.Observer
import app.fragment.BaseFragment
import java.io.File
import app.databinding.PlayerLayoutBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem
import app.util.ActionBackPressCallback
import app.util.ThemeResources
import app.viewmodel.MusicViewModel
import app.viewmodel.VideosViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings as ViewBindingUtils

class VideosListFragment : BaseFragment() {
    lateinit var binding: PlayerLayoutBinding
    @JvmField var adapter: MediaListAdapter? = null
    /**
     * In folder mode this holds the folder's pathList and is the list submitted to the adapter.
     */
    @JvmField var videoList: List<VideoItem?>? = null
    @JvmField var currentPosition: Int = 0
    @JvmField var selectedVideo: VideoItem? = null
    /**
     * A non-null value selects folder mode in onViewCreated and also decides which views
     * applyTheme styles.
     */
    private var folderItem: FolderItem? = null
    val songViewModel: MusicViewModel by activityViewModels()
    /**
     * Scoped to the activity, like songViewModel, so its LiveData is shared with other fragments
     * of the same activity.
     */
    private val videosViewModel: VideosViewModel by activityViewModels()
    private val hostActivity by lazy { requireActivity() }
    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as registerForActivityResult requires. Results go to handler 0.
     */
    private val resultLauncher = registerForActivityResult(ResultContract()) { VideosListResultHandler(this, 0).onActivityResult(it) }

    /** The video viewer is opened through resultLauncher. */
    @JvmField val pickLauncher = resultLauncher

    /** The navigation controller, looked up on first use. */
    @JvmField val navControllerLazy: Lazy<NavController> = lazy { findNavController() }
    /**
     * This is the same Lazy instance as navControllerLazy, so both names share a single
     * NavController lookup.
     */
    @JvmField val lazyArgs: Lazy<NavController> = navControllerLazy
    /**
     * This IntentSender launcher sends its results to handler 2; confirmLauncher below uses
     * handler 1. Both are registered at construction.
     */
    val writeLauncher = registerForActivityResult(RequestContract()) { VideosListResultHandler(this, 2).onActivityResult(it) }
    private val confirmLauncher = registerForActivityResult(RequestContract()) { VideosListResultHandler(this, 1).onActivityResult(it) }
    var tempFile: File? = null
    @JvmField var outputFile: File? = null
    @JvmField var outputUri: Uri? = null
    @JvmField var selectedVideos: List<VideoItem>? = null

    /**
     * Same lookup pattern as elsewhere: missingId tracks the view being fetched, a null lookup
     * leaves run, and the throw reports that ID. The root cast to LinearLayout throws
     * ClassCastException instead if the root is of another type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_videos_list, container, false)
        var missingId = R.id.backBtn
        run {
            val backBtn = ViewBindingUtils.findChildViewById(view, R.id.backBtn) as ImageView? ?: return@run
            missingId = R.id.crossIcon
            val crossIcon = ViewBindingUtils.findChildViewById(view, R.id.crossIcon) as ImageView? ?: return@run
            missingId = R.id.folderTitle
            val folderTitle = ViewBindingUtils.findChildViewById(view, R.id.folderTitle) as TextView? ?: return@run
            missingId = R.id.icons
            val icons = ViewBindingUtils.findChildViewById(view, R.id.icons) as LinearLayout? ?: return@run
            missingId = R.id.mRecyclerView
            val mRecyclerView = ViewBindingUtils.findChildViewById(view, R.id.mRecyclerView) as RecyclerView? ?: return@run
            missingId = R.id.menuBar
            val menuBar = ViewBindingUtils.findChildViewById(view, R.id.menuBar) as RelativeLayout? ?: return@run
            missingId = R.id.noStatusLay
            val noStatusLay = ViewBindingUtils.findChildViewById(view, R.id.noStatusLay) as LinearLayout? ?: return@run
            val rootLayout = view as LinearLayout
            missingId = R.id.permissionBtn
            val permissionBtn = ViewBindingUtils.findChildViewById(view, R.id.permissionBtn) as TextView? ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindingUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.searchBar
            val searchBar = ViewBindingUtils.findChildViewById(view, R.id.searchBar) as RelativeLayout? ?: return@run
            missingId = R.id.searchEt
            val searchEt = ViewBindingUtils.findChildViewById(view, R.id.searchEt) as EditText? ?: return@run
            missingId = R.id.searchIcon
            val searchIcon = ViewBindingUtils.findChildViewById(view, R.id.searchIcon) as ImageView? ?: return@run
            missingId = R.id.sortIcon
            val sortIcon = ViewBindingUtils.findChildViewById(view, R.id.sortIcon) as ImageView? ?: return@run
            missingId = R.id.titleBar
            val titleBar = ViewBindingUtils.findChildViewById(view, R.id.titleBar) as RelativeLayout? ?: return@run
            missingId = R.id.topBar
            val topBar = ViewBindingUtils.findChildViewById(view, R.id.topBar) as RelativeLayout? ?: return@run
            missingId = R.id.tvNoResultFound
            val tvNoResultFound = ViewBindingUtils.findChildViewById(view, R.id.tvNoResultFound) as TextView? ?: return@run
            missingId = R.id.tvVideosCount
            val tvVideosCount = ViewBindingUtils.findChildViewById(view, R.id.tvVideosCount) as TextView? ?: return@run
            // The root is passed twice, in the first and ninth positions, matching the binding
            // constructor's parameters.
            binding = PlayerLayoutBinding(
                rootLayout, backBtn, crossIcon, folderTitle, icons, mRecyclerView, menuBar, noStatusLay,
                rootLayout, permissionBtn, progressBar, searchBar, searchEt, searchIcon, sortIcon, titleBar,
                topBar, tvNoResultFound, tvVideosCount
            )
            // From API 33 (TIRAMISU) the typed getParcelable overload is used; older releases fall
            // back to the untyped call. The result is null without the "folderItem" argument,
            // which selects the all-videos mode.
            folderItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("folderItem", FolderItem::class.java)
            } else {
                arguments?.getParcelable<FolderItem>("folderItem")
            }

            // The view returned is whichever one the binding exposes as headerLayout.
            return binding.headerLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View) {

        // Applied before any listeners or data, so the first frame already has theme colours.
        applyTheme()
        binding.backgroundImage.setOnClickListener {
            VideosListClickListener(this, 3).onClick(it)
        }
        binding.footerView.setOnClickListener(VideosListClickListener(this, 0))
        // The back handler is added only in folder mode. It is bound to viewLifecycleOwner, so it
        // is removed when the view is destroyed.
        if (folderItem != null) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, ActionBackPressCallback {
                    requireActivity().supportFragmentManager.popBackStack()
                })

        }
        binding.shuffleImage.setOnClickListener {
        }
        binding.coverImage.setOnClickListener(){
            VideosListClickListener(this, 2).onClick(it)
        }
        (binding.searchField as EditText).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.progressLabel.setOnClickListener(){

        }
        binding.menuImage.setOnClickListener() {
            VideosListClickListener(this, 1).onClick(it)
        }
        (binding.searchField as EditText).addTextChangedListener(SearchTextWatcher(1, this))


        // The item cache and the filter (mode 5) are set inside apply, before the adapter is
        // attached to the list below.
        adapter=MediaListAdapter(1).apply {
            cache = VideosListHolder(this@VideosListFragment)
            filter = ListFilter(5, this@VideosListFragment)
        }

        binding.apply {
            listContainer.setHasFixedSize(true)
            listContainer.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            listContainer.adapter = adapter
        }
        // The theme LiveData delivers its current value when the observer becomes active and again
        // on each change, re-running applyTheme each time.
        ThemeResources.getThemeLiveData().observe(viewLifecycleOwner) {
            applyTheme()
        }
        // List for standalone fragment
        if (folderItem != null) {
            // In folder mode the data is already in hand, so both loading views are hidden
            // straight away.
            binding.footerView.visibility = LinearLayout.VISIBLE
            binding.titleView.text = folderItem?.folderName
            videoList = folderItem?.pathList
            adapter?.submitList(videoList)
            binding.progressBar.visibility = ProgressBar.GONE
            binding.progressLabel.visibility = ProgressBar.GONE
            // isNotEmpty() == true is false for a null list too, so both null and empty lists show
            // the empty view.
            if (videoList?.isNotEmpty() == true) {
                binding.emptyView.visibility = LinearLayout.GONE
            } else {
                binding.emptyView.visibility = LinearLayout.VISIBLE
            }

            (binding.titleText as TextView).text =
                getString(R.string.videos) + " (${videoList?.size})"

        } else {
            // The observer object is cast to a function type to fit the Observer constructor; a
            // failing cast throws here during setup.
            videosViewModel.permissionLiveData.observe(viewLifecycleOwner, Observer(VideosListObserver(this, 3) as (Any?) -> Unit))
            songViewModel.lazyTopSongs.observe(viewLifecycleOwner) { update ->
                VideosListObserver(this, 1).invoke(update)
            }
            // The !! holds because the adapter was set above. The list is submitted to the adapter
            // before observer 2 sees the same update.
            videosViewModel.videosLiveData.observe(viewLifecycleOwner) { it ->
                adapter!!.submitList(it)
                VideosListObserver(this, 2).invoke(it)

            }
        }
        Handler(Looper.getMainLooper()).postDelayed({

            }, 200)

    }


    /**
     * The top container, the back icon and the title are styled only in folder mode. The bar
     * background and the title text colour are set in both modes.
     */
    fun applyTheme() {
        if(folderItem!=null) {
            binding.topContainer.setBackgroundResource(ThemeResources.getThemeImageDrawable(ThemeResources.theme))
            (binding.backgroundImage as ImageView).imageTintList=
                ColorStateList.valueOf(requireContext().getColor(R.color.white))
            binding.titleView.setTextColor(requireContext().getColor(R.color.white))
        }
        binding.miniPlayerLayout.setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))
        (binding.titleText as TextView).setTextColor(resources.getColor(R.color.white, null))
    }

    val selectionListener = object :FilteredListListener {
        override fun invoke(view: View, position: Int,index:Int, item: VideoItem, flag: Int) {
        }

    }
    private val itemListener = object : FilteredListListener {
        override fun invoke(itemView: View, position: Int,index: Int, actual: VideoItem, flag: Int) {
        }
    }

    /** The videos' view model, under the names the list's callbacks use. */
    fun getViewModel(): VideosViewModel = videosViewModel

    /**
     * Returns the same videosViewModel instance as getViewModel.
     */
    fun getPlayerModel(): VideosViewModel = videosViewModel

    /**
     * Returns null until onViewCreated creates the adapter.
     */
    fun getAdapter(): MediaListAdapter? = adapter

    companion object {
        const val DEFAULT_MODE = 0
    }
}
