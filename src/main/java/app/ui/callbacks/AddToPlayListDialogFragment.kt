/*
 * Shows a dialog that lists playlists and loads songs to add to one. onCreateView inflates the
 * layout, binds its views into AlbumItemBinding and reads the album, playlist and type arguments.
 * onViewCreated then sizes the dialog, observes every playlist from the shared PlaylistRepository
 * and loads songs from the album, from a search by a non-built-in playlist name, or from the
 * activity's playlist. Results and clicks go to FragmentCallback and ScreenClickListener objects
 * built with this fragment and a numeric code.
 */
package app.ui.callbacks

import app.viewmodel.SearchLambda
import ab.BundleArgs
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.music.playlist.PlaylistRepository
import app.ui.ThemePlaylistAdapter
import app.viewmodel.MusicViewModel
import binding.AlbumItemBinding
import app.coroutines.CoroutineUtils
import fragment.BaseDialogFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.views.ViewFinder

class AddToPlayListDialogFragment : BaseDialogFragment() {

    /**
     * Bundle keys read in onCreateView; the caller must build the arguments with these same
     * strings, or each lookup returns null.
     */
    @JvmField val KEY_MUSIC_ITEM = "music_item"
    @JvmField val KEY_ALBUM_ITEM = "ALBUM_item"
    @JvmField val KEY_PLAYLIST_ITEM = "playlist_item"
    @JvmField val KEY_TYPE = "type"

    /**
     * Set only when every required view is found, and reset to null in onDestroyView, so it is
     * non-null only between those two calls.
     */
    @JvmField var binding: AlbumItemBinding? = null
    private var albumItem: AlbumItem? = null
    @JvmField var playListItem: PlayListItem? = null
    @JvmField var callback: PlaylistNameListener? = null
    @JvmField var adapter: ThemePlaylistAdapter? = null
    @JvmField var items: List<PlayListItem>? = null
    @get:JvmName("viewModelByActivity") private val viewModel: MusicViewModel by activityViewModels()

    @JvmField var type: String = "single"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_add_to_play_list_dialog_list_dialog, container, false)
        // Bind the layout's views; a missing one is reported by its resource name
        var id = R.id.addNewPlaylist
        val addNewPlaylist = ViewFinder.findChildView(view, R.id.addNewPlaylist) as LinearLayout?
        if (addNewPlaylist != null) {
            id = R.id.icon
            val icon = ViewFinder.findChildView(view, R.id.icon) as ImageView?
            if (icon != null) {
                // id is moved forward before each lookup, so a null result falls through to the
                // exception with the name of that view; for example, a missing listName leaves id
                // at R.id.listName.
                id = R.id.listName
                val listName = ViewFinder.findChildView(view, R.id.listName) as TextView?
                if (listName != null) {
                    // The inflated root must be a LinearLayout, or the cast throws
                    // ClassCastException; it fills two slots of the binding.
                    val root = view as LinearLayout
                    id = R.id.recyclerView
                    val recyclerView = ViewFinder.findChildView(view, R.id.recyclerView) as RecyclerView?
                    if (recyclerView != null) {
                        binding = AlbumItemBinding(root, addNewPlaylist, icon, listName, root, recyclerView)
                        resizeDialog(this)
                        // API 33 and above read arguments through the typed getParcelable; older versions use
                        // the untyped getParcelable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments?.let { bundle ->
                                val musicItem = bundle.getParcelable(KEY_MUSIC_ITEM, MusicItem::class.java)
                                albumItem = bundle.getParcelable(KEY_ALBUM_ITEM, AlbumItem::class.java)
                                playListItem = bundle.getParcelable(KEY_PLAYLIST_ITEM, PlayListItem::class.java)
                                type = bundle.getString(KEY_TYPE) ?: "single"
                            }
                        } else {
                            arguments?.let { arg ->
                                val musicItem: MusicItem? = arg.getParcelable(KEY_MUSIC_ITEM)
                                albumItem = arg.getParcelable(KEY_ALBUM_ITEM)
                                playListItem = arg.getParcelable(KEY_PLAYLIST_ITEM)
                                type = arg.getString(KEY_TYPE) ?: "single"
                            }
                        }
                        return binding!!.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        binding = null
    }

    companion object {

        const val DEFAULT_MODE = 0

        /** Read by the dialog's Java callbacks; the dialog keeps no other state of its own here. */
        const val `$stable` = 0

        /**
         * Takes the full screen width from the system display metrics and sets the window to 90%
         * of it, truncated, with the height wrapping its content; for example, 1080 px gives 972
         * px.
         */
        fun resizeDialog(v : BaseDialogFragment)
        {
            val displayMetrics = Resources.getSystem().displayMetrics
            val widthMetrics = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
            val dialogWidth = (0.9f * widthMetrics)
            v.dialog?.window?.setLayout(dialogWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        resizeDialog(this)
        binding!!.addNewPlaylist.setOnClickListener(ScreenClickListener(5,this))
        // Creates the shared repository on first use; later callers, including the coroutine
        // helpers, reuse the stored instance.
        if (PlaylistRepository.instance == null)
            PlaylistRepository.instance = PlaylistRepository()
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        PlaylistRepository.instance?.getAllPlaylists()?.observe(this,
            Observer(FragmentCallback(this,3) as (Any?) -> Unit))

        // Copied to locals so the nullable var properties can be smart-cast; the album argument
        // wins over the playlist one.
        val album = albumItem
        if (album != null) {
            getViewModel().loadAlbumSongs(album, FragmentCallback(this,0))
        } else {
            val item = playListItem
            if (item != null) {
                // Built-in playlist names are matched by their exact text. Any other name is
                // searched through the view model, inside CoroutineUtils.launch.
                when(item.name)
                {
                    "Most Played" ->{
                        val value = getViewModel().mostPlayedSongs.value
                    }
                    "Recently Added" ->{
                        val value = getViewModel().recentlyAdded.value
                    }
                    "All" ->{
                        val value = getViewModel().playlist.value
                    }
                    else ->{
                        val name = item.name!!
                        val listener = FragmentCallback(this@AddToPlayListDialogFragment,1)
                        // The block runs SearchLambda with the coroutine's own scope as its
                        // argument, handing it the name and the listener.
                        CoroutineUtils.launch(getViewModel()) {
                            SearchLambda(name, listener as (Any?) -> Unit).invoke(this)
                        }
                    }
                }
            } else {
                // With neither an album nor a playlist argument, the activity's playlist LiveData
                // is observed for the fragment's lifetime.
                getViewModel().playlist.observe(this,
                    Observer(FragmentCallback(this,2) as (Any?) -> Unit))
            }
        }
    }

    /**
     * Public accessor for the delegated property; the JvmName on that property's getter keeps it
     * from clashing with this method's JVM signature.
     */
    fun getViewModel(): MusicViewModel {
        return viewModel
    }
}
