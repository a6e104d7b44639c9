/*
 * Displays album items in a RecyclerView through an AlbumAdapter set to folder mode, as a list or
 * a two-column grid chosen by the stored isGridType preference. onCreateView must run first, since
 * the lateinit binding it sets is read everywhere else. The theme, viewModel.lazyTopSongs and
 * viewModel.volume are observed on the view lifecycle and routed to FragmentUiCallback instances.
 * Adapter taps return through AlbumActionListener: a plain tap opens the album as a folder, and a
 * menu tap shows a rename, delete and share popup.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AlbumActionListener
import app.adapter.AlbumAdapter
import app.albums.AlbumsBinding
import app.databinding.AdItemBinding
import app.util.ThemeResources
import app.util.navigateToAlbum
import app.util.prefs
import app.util.setIconColor
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem

class AlbumFragment : Fragment(), AlbumActionListener {
    @JvmField var adapter: AlbumAdapter? = null

    fun getAdapter(): AlbumAdapter? = adapter
    lateinit var binding: AlbumsBinding
    /**
     * Holds the last album whose menu was opened and is not cleared afterwards.
     */
    var selectedAlbum: AlbumItem? = null
    val viewModel: MusicViewModel by activityViewModels()
    private var cachedInflater: LayoutInflater? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses cachedInflater when it is already set; otherwise the fragment's layout inflater is
        // stored there for later inflations.
        binding = AlbumsBinding.inflate(
            cachedInflater ?: layoutInflater.also { cachedInflater = it },
            container
        )
        return binding.rootView as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLayoutTransition returns null when the root has no transition, and the call then
        // throws; the catch only logs, so the rest of setup still runs.
        try {
            (binding.rootLayout as ConstraintLayout).layoutTransition.setAnimateParentHierarchy(false)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }
        applyViewTypeAndColor()
        adapter = AlbumAdapter().apply {
            listener = this@AlbumFragment
            folderMode = true
        }
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        // prefs may be null and the key may be missing; comparing with true turns both cases into
        // list mode.
        val grid = prefs?.getBoolean("isGridType", false) == true
        adapter?.gridMode = grid
        val layoutManager: LinearLayoutManager
        // The icon, the layout manager and the adapter's gridMode all follow the same flag, so
        // true gives grid_icon with two columns per row.
        if (grid) {
            (binding.listViewType as ImageView).setImageResource(R.drawable.grid_icon)
            requireContext()
            layoutManager = GridLayoutManager(context, 2)
        } else {
            (binding.listViewType as ImageView).setImageResource(R.drawable.list_icon)
            requireContext()
            layoutManager = LinearLayoutManager(context)
        }
        (binding.recyclerView as RecyclerView).layoutManager = layoutManager
        (binding.recyclerView as RecyclerView).adapter = adapter
        (binding.listViewType as ImageView).setOnClickListener(ScreenClickListener(7, this@AlbumFragment))
        // All three observers share viewLifecycleOwner, so they start and stop together.
        val theme = ThemeResources.getThemeLiveData()
        val themeOwner = viewLifecycleOwner
        val themeUi = FragmentUiCallback(this@AlbumFragment, 1)
        // Each source gets its own FragmentUiCallback with a distinct code, 1 for the theme, 2 for
        // lazyTopSongs and 3 for volume, wrapped as an Observer after a cast to a function type.
        theme.observe(themeOwner, Observer(themeUi as (Any?) -> Unit))
        val folders = viewModel.lazyTopSongs
        val foldersOwner = viewLifecycleOwner
        val foldersUi = FragmentUiCallback(this@AlbumFragment, 2)
        folders.observe(foldersOwner, Observer(foldersUi as (Any?) -> Unit))
        val volume = viewModel.volume
        val volumeOwner = viewLifecycleOwner
        val volumeUi = FragmentUiCallback(this@AlbumFragment, 3)
        volume.observe(volumeOwner, Observer(volumeUi as (Any?) -> Unit))
    }

    /**
     * The icon is tinted with the current theme's colour only while a context exists; the count
     * text is always set to white through resources, which needs the fragment attached.
     */
    fun applyViewTypeAndColor() {
        val context = getContext()
        if (context != null) {
            setIconColor(
                ThemeResources.getThemeIconColor(ThemeResources.theme),
                context,
                binding.listViewType as ImageView
            )
        }
        (binding.folderCount as TextView).setTextColor(resources.getColor(R.color.white, null))
    }

    /**
     * Mutates the passed item by setting albumType to folder, then navigates only if the fragment
     * still has an activity; otherwise the tap has no visible effect.
     */
    override fun onAlbumClick(albumItem: AlbumItem) {
        albumItem.albumType = "folder"
        val activity = getActivity()
        if (activity != null) {
            navigateToAlbum(activity, albumItem)
        }
    }

    /**
     * Rename and delete go to PopupDismissListener with codes 4 and 5, and share to a
     * DialogClickListener holding the album, context and popup with code 2. Any exception while
     * inflating or showing is logged and no popup appears.
     */
    override fun onAlbumMenuClick(anchor: View, albumItem: AlbumItem) {
        selectedAlbum = albumItem
        val context = requireContext()
        try {
            val layoutInflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val popupBinding = AdItemBinding.inflate(layoutInflater)
            val popupWindow =
                PopupWindow(popupBinding.root, -2, -2, true)
            popupWindow.setElevation(25f)
            popupWindow.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp)
            (popupBinding.renameOption as TextView).setOnClickListener(PopupDismissListener(popupWindow, 4))
            (popupBinding.deleteOption as TextView).setOnClickListener(PopupDismissListener(popupWindow, 5))
            (popupBinding.shareOption as TextView).setOnClickListener(
                DialogClickListener(
                    albumItem,
                    context,
                    this@AlbumFragment,
                    popupWindow,
                    2
                )
            )
            // getLocationInWindow fills the two slots with the anchor's x and y in window
            // coordinates, which become the popup's offsets.
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            popupWindow.showAtLocation(anchor, 8388659, location[0], location[1])
        } catch (e: Exception) {
            Log.v("popupWindow", "showPopUpWindow: ", e)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
