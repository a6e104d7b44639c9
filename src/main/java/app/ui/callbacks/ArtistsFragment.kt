/*
 * Lists artists as album entries in either a two-column grid or a single column, based on the
 * stored isGridType preference. When an entry is opened or its menu is tapped, this fragment
 * receives the AlbumAdapter's callbacks. onViewCreated applies the theme first and then builds the
 * adapter and layout manager only when a context is available. It registers theme, top-songs and
 * repeat-state observers through ArtistsFragmentHandler codes, and posts a delayed DelayedAction.
 * The menu popup keeps the tapped album in selectedAlbum and passes it to its option handlers.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AlbumActionListener
import app.adapter.AlbumAdapter
import app.databinding.AdItemBinding
import app.databinding.AlbumsStaggeredRvBinding
import app.actions.ClickAction
import app.util.ThemeResources
import app.tasks.DelayedAction
import app.util.getSafeContext
import app.util.navigateToAlbum
import app.util.prefs
import app.util.setIconColor
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem

class ArtistsFragment : Fragment(), AlbumActionListener {
    lateinit var binding: AlbumsStaggeredRvBinding
    var selectedAlbum: AlbumItem? = null
    @JvmField var artistList: List<AlbumItem>? = null
    val viewModel: MusicViewModel by activityViewModels()
    @JvmField var artistAdapter: AlbumAdapter? = null

    fun getArtistAdapter(): AlbumAdapter? = artistAdapter

    companion object {
        const val ZERO = 0
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AlbumsStaggeredRvBinding.inflate(layoutInflater, container)
        val view: View = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val rootLayout = binding.rootLayout
            rootLayout.layoutTransition.setAnimateParentHierarchy(false)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }

        // The theme is applied before the adapter exists, so it touches only the header icon and
        // the count text.
        updateTheme()

        val context: Context? = getSafeContext()
        // Without a context, no adapter or layout manager is set, but the observers and the
        // delayed action below are still registered.
        if (context == null) {
            Log.e("initViews", "Context is not available. Cannot initialize views.")
        } else {
            artistAdapter = AlbumAdapter().apply { this.listener = this@ArtistsFragment }
            binding.recyclerView.setHasFixedSize(true)
            // A missing prefs object or a missing key both mean list mode.
            val isGrid: Boolean = prefs?.getBoolean("isGridType", false) ?: false
            artistAdapter?.gridMode = isGrid

            // For example, isGridType = true gives the grid icon and two columns per row; false
            // gives the list icon and one column.
            val layoutManager: RecyclerView.LayoutManager = if (isGrid) {
                binding.listViewType.setImageResource(R.drawable.grid_icon)
                GridLayoutManager(context, 2)
            } else {
                binding.listViewType.setImageResource(R.drawable.list_icon)
                LinearLayoutManager(context)
            }

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = artistAdapter
            // Code 8 lets ClickAction, which also receives the context, tell this toggle apart
            // from its other uses.
            binding.listViewType.setOnClickListener(ClickAction(this, context, 8))
        }

        ThemeResources.themeLiveData.observe(viewLifecycleOwner, Observer(ArtistsFragmentHandler(this, 1) as (Any?) -> Unit))
        viewModel.lazyTopSongs.observe(viewLifecycleOwner, Observer(ArtistsFragmentHandler(this, 2) as (Any?) -> Unit))
        viewModel.repeatState.observe(viewLifecycleOwner, Observer(ArtistsFragmentHandler(this, 3) as (Any?) -> Unit))

        // The action runs on the main thread 50 ms after setup, once the views above have been
        // configured.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, null, 10), 50L)
    }

    fun updateTheme() {
        val context: Context? = getContext()

        context?.let {
            // Icon tinting is skipped while the fragment is detached, but the text colour below is
            // still set.
            setIconColor(ThemeResources.getThemeIconColor(ThemeResources.theme), it, binding.listViewType)
        }

        val textColor: Int = resources.getColor(R.color.white, null)
        binding.folderCount.setTextColor(textColor)
    }

    override fun onAlbumClick(albumItem: AlbumItem) {
        // The passed item itself is changed, so the adapter's list also holds the "artist" type
        // afterwards.
        albumItem.albumType = "artist"
        activity?.let { navigateToAlbum(it, albumItem) }
    }

    override fun onAlbumMenuClick(anchor: View, album: AlbumItem) {
        selectedAlbum = album

        getSafeContext()?.let { context ->
            try {
                val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupBinding: AdItemBinding = AdItemBinding.inflate(inflater)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes its content's
                // size; passing true makes it focusable.
                val popupWindow = PopupWindow(popupBinding.root, -2, -2, true).apply {
                    elevation = 25.0f
                    animationStyle = R.style.Animation_AppCompat_DropDownUp
                }
                val location: IntArray = IntArray(2)
                // Window coordinates match those that showAtLocation expects with TOP or START
                // gravity, so the popup's top-left corner lands on the anchor's top-left corner.
                anchor.getLocationInWindow(location)

                // Rename and delete only get the popup and codes 2 and 3; only share also receives
                // the album and the context.
                popupBinding.renameOption.setOnClickListener(PopupDismissListener(popupWindow, 2))
                popupBinding.deleteOption.setOnClickListener(PopupDismissListener(popupWindow, 3))
                popupBinding.shareOption.setOnClickListener(DialogClickListener(album, context, this@ArtistsFragment, popupWindow, 1))

                popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0], location[1])
            } catch (e: Exception) {
                Log.e("popupWindow", "showPopUpWindow: $e")
            }
        } ?: Log.w("onMenuClick", "Context is not available. Cannot show popup window.")
    }
}
