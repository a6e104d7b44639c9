/*
 * Turns fragment_albums into a Binding in onCreateView, failing fast when a required child view is
 * absent. onViewCreated then wires an AlbumAdapter that reports back to this fragment and
 * subscribes three LiveData sources for the view's lifetime. Each source gets its own
 * AlbumsFragmentCallback keyed by mode, so the callback decides what an emission changes. Because
 * binding is lateinit, onCreateView must have run before onViewCreated, applyTheme or the menu
 * code touch it.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AlbumActionListener
import app.adapter.AlbumAdapter
import app.databinding.AdItemBinding
import app.util.ThemeResources
import app.util.navigateToAlbum
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem
import app.util.registerFragmentLauncher

/**
 * The Albums tab: the device's albums, with their count in the title. AlbumsFragmentCallback takes
 * what it observes and receives (0 theme, 1 search text, 2 albums, 4 cropped cover).
 */
class AlbumListFragment : Fragment(), AlbumActionListener {
    @JvmField var adapter: AlbumAdapter? = null
    @JvmField var songList: List<AlbumItem>? = null
    /**
     * Set by onAlbumMenuClick before its popup opens, and kept afterwards even if the popup fails.
     */
    @JvmField var selectedAlbum: AlbumItem? = null
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    val viewModel: MusicViewModel by activityViewModels()

    // The cover cropper; its result goes to AlbumsFragmentCallback case 4.
    @JvmField val playerLauncher = registerFragmentLauncher(AlbumsFragmentCallback(this, 4))

    /** The views of fragment_albums that this tab uses. */
    class Binding(
        val root: View,
        @JvmField val albumsTitle: TextView,
        @JvmField val emptyView: LinearLayout,
        val recyclerView: RecyclerView
    )

    companion object {
        const val INITIAL_STATE = 0
        const val SELECTED_INDEX_DEFAULT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_albums, container, false)
        // Returns Nothing, so each elvis below yields a non-null view or throws with the missing
        // id's resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = Binding(
            view,
            ViewBindings.findChildViewById<TextView>(view, R.id.folderCount) ?: missingView(R.id.folderCount),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.tvNoItemFound) ?: missingView(R.id.tvNoItemFound),
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: missingView(R.id.recyclerView)
        )
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting listener to this routes the adapter's row and menu clicks to onAlbumClick and
        // onAlbumMenuClick.
        adapter = AlbumAdapter().apply { listener = this@AlbumListFragment }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        observe(ThemeResources.getThemeLiveData(), 0)
        observe(viewModel.searchQuery, 1)
        // If lazyAlbums holds no LiveData yet, observe gets null and no album updates arrive for
        // this view.
        observe(viewModel.lazyAlbums.value as LiveData<*>?, 2)
    }

    @Suppress("UNCHECKED_CAST")
    private fun observe(liveData: LiveData<*>?, mode: Int) {
        // There is one callback per mode, reused for every emission. A null liveData is skipped by
        // the safe call, and viewLifecycleOwner stops delivery when the view is destroyed.
        val callback = AlbumsFragmentCallback(this, mode)
        (liveData as LiveData<Any?>?)?.observe(viewLifecycleOwner, Observer { callback.invoke(it) })
    }

    /** The title takes the theme's icon colour. */
    fun applyTheme() {
        val context = context ?: return
        binding.albumsTitle.setTextColor(ContextCompat.getColor(context, ThemeResources.getThemeIconColor(ThemeResources.theme)))
    }

    override fun onAlbumClick(album: AlbumItem) {
        // AlbumSongsLoader finds an album's songs by this type.
        album.albumType = "album"
        // Without an activity nothing navigates, though albumType has already been changed.
        val activity = activity ?: return
        navigateToAlbum(activity, album)
    }

    /** The album's menu: share its songs (DialogClickListener case 0) or close. */
    override fun onAlbumMenuClick(view: View, album: AlbumItem) {
        selectedAlbum = album
        val context = requireContext()
        try {
            val popupBinding = AdItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            // -2 is WRAP_CONTENT for width and height; true makes the popup focusable.
            val popupWindow = PopupWindow(popupBinding.root, -2, -2, true)
            popupWindow.elevation = 25f
            (popupBinding.renameOption as TextView).setOnClickListener(PopupDismissListener(popupWindow, 0))
            (popupBinding.deleteOption as TextView).setOnClickListener(PopupDismissListener(popupWindow, 1))
            (popupBinding.shareOption as TextView).setOnClickListener(DialogClickListener(album, context, this, popupWindow, 0))
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // 8388659 is Gravity.TOP or Gravity.START, so with the window coordinates just read,
            // the popup's top-left corner lands on the clicked view's top-left corner.
            popupWindow.showAtLocation(view, 8388659, location[0], location[1])
        } catch (e: Exception) {
            Log.v("popupWindow", "showPopUpWindow: ", e)
        }
    }
}
