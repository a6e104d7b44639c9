/*
 * Builds a screen for picking songs from an inflated layout, with a list, a few action views, and
 * a playlist passed in through the fragment arguments. onCreateView looks up every required child
 * view, stops with an exception naming the first one that is absent, wraps them all in a
 * MultiLayoutBinding and reads the playlist argument. onViewCreated uses that binding, so it must
 * run afterwards. It attaches a SongsSelectionAdapter to the list and then observes the shared
 * MusicViewModel and the theme LiveData. Each view-model update is handed to a fresh
 * SongsSelectionCallback whose index (1 to 4) tells which source it came from.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import app.adapter.SongsSelectionAdapter
import app.ui.callbacks.SongsSelectionCallback
import app.ui.callbacks.SongsSelectionClickListener
import app.ui.callbacks.SongsSelectionHolder
import app.fragment.BaseFragment
import app.databinding.MultiLayoutBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem
import app.util.ThemeResources
import app.util.addBackPressedCallback
import app.viewmodel.MusicViewModel
import androidx.viewbinding.ViewBindings as ViewBindingUtils

class SongsSelectionFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, and only after every view lookup succeeds. onViewCreated and
     * applyTheme read it, so calling either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding
    /**
     * Comes from the "playlistItem" argument and stays null when there are no arguments or that
     * key is absent.
     */
    @JvmField var playlistItem: PlayListItem? = null
    @JvmField var selectedSongs: java.util.ArrayList<Any>? = null

    /**
     * Scoped to the activity, so any other fragment of the same activity that uses
     * activityViewModels gets this same instance.
     */
    val viewModel: MusicViewModel by activityViewModels()

    /**
     * Stays null until onViewCreated creates it.
     */
    @JvmField var adapter: SongsSelectionAdapter? = null

    /** The navigation controller, for leaving the screen. */
    @JvmField val lazyArgs = lazy { findNavController() }

    private val hostActivity by lazy { requireActivity() }


    /**
     * missingId always holds the ID being looked up. Any null lookup leaves run through
     * return@run, and the throw after the block then names that ID. For example, if recyclerView
     * is absent, missingId is R.id.recyclerView at that moment, so the message gives that resource
     * name. The block only finishes normally through the return.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_songs_selection, container, false)
        var missingId = R.id.addToPlaylist
        run {
            val addToPlaylist = ViewBindingUtils.findChildViewById(view, R.id.addToPlaylist) as LinearLayout? ?: return@run
            missingId = R.id.backBtn
            val backBtn = ViewBindingUtils.findChildViewById(view, R.id.backBtn) as ImageView? ?: return@run
            // This cast fails with ClassCastException rather than the missing-view exception if
            // the root of the layout is not a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.optionMenu
            val optionMenu = ViewBindingUtils.findChildViewById(view, R.id.optionMenu) as ImageView? ?: return@run
            missingId = R.id.parentLayout
            val parentLayout = ViewBindingUtils.findChildViewById(view, R.id.parentLayout) as FrameLayout? ?: return@run
            missingId = R.id.playlistName
            val playlistName = ViewBindingUtils.findChildViewById(view, R.id.playlistName) as TextView? ?: return@run
            missingId = R.id.progressBar
            val progressBar = ViewBindingUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@run
            missingId = R.id.recyclerView
            val recyclerView = ViewBindingUtils.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: return@run
            missingId = R.id.selectionMenu
            val selectionMenu = ViewBindingUtils.findChildViewById(view, R.id.selectionMenu) as ConstraintLayout? ?: return@run
            missingId = R.id.shuffleCount
            val shuffleCount = ViewBindingUtils.findChildViewById(view, R.id.shuffleCount) as TextView? ?: return@run
            missingId = R.id.shuffleLay
            val shuffleLay = ViewBindingUtils.findChildViewById(view, R.id.shuffleLay) as RelativeLayout? ?: return@run
            missingId = R.id.topBar
            val topBar = ViewBindingUtils.findChildViewById(view, R.id.topBar) as RelativeLayout? ?: return@run
            missingId = R.id.tvNoItemFound
            val tvNoItemFound = ViewBindingUtils.findChildViewById(view, R.id.tvNoItemFound) as LinearLayout? ?: return@run
            // The root is passed twice because the binding takes it both as its root and as one of
            // its named children.
            binding = MultiLayoutBinding(
                rootLayout, addToPlaylist, backBtn, rootLayout, optionMenu, parentLayout,
                playlistName, progressBar, recyclerView, selectionMenu, shuffleCount, shuffleLay, topBar,
                tvNoItemFound
            )
            // From API 33 (TIRAMISU) the typed getParcelable overload is used; older releases fall
            // back to the untyped, deprecated call.
            playlistItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("playlistItem", PlayListItem::class.java)
            } else {
                arguments?.getParcelable<PlayListItem>("playlistItem")
            }
            return binding.rootView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        addBackPressedCallback { requireActivity().supportFragmentManager.popBackStack() }
        super.onResume()
    }

    /**
     * The cast, or a null layoutTransition, can throw; the exception is only logged, so setup
     * carries on without that animation setting.
     */
    override fun onViewCreated(view: View) {
        try {
            (binding.iconsLayout as ConstraintLayout).layoutTransition.setAnimateParentHierarchy(false)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }
        // Add puts the ticked songs into the playlist.
        (binding.titleView as LinearLayout).setOnClickListener(SongsSelectionClickListener(this, 0))

        // The adapter is created before the RecyclerView below is configured, so the assignment
        // there receives a non-null instance.
        adapter = SongsSelectionAdapter()
        // Creates the shared view model before the list is set up
        viewModel

        (binding.nameView as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SongsSelectionFragment.context, LinearLayoutManager.VERTICAL, false)
            // The explicit label is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@SongsSelectionFragment.adapter
        }
        // The item listener is attached after the adapter is in place and before any data arrives
        // from the observers below.
        adapter?.listener = SongsSelectionHolder(this)
        viewModel.apply {
            // Set before the observer on this LiveData is registered. When that observer becomes
            // active, LiveData delivers the latest value, so callback 2 receives true.
            lazyNowPlaying.value = true
            // Called once here so colours apply at once; the theme observer then calls it again
            // when it delivers the current theme and on every later change.
            applyTheme()
            ThemeResources.getThemeLiveData().observe(this@SongsSelectionFragment.viewLifecycleOwner, {
                    applyTheme()
            })
            // A new SongsSelectionCallback is built for every update; the observer is tied to the
            // view lifecycle, so it stops when the view is destroyed.
            lazyTopSongs.observe(this@SongsSelectionFragment.viewLifecycleOwner, {
                SongsSelectionCallback(this@SongsSelectionFragment, 1).invoke(it)
            })
            lazyNowPlaying.observe(this@SongsSelectionFragment.viewLifecycleOwner) { update ->
                SongsSelectionCallback(this@SongsSelectionFragment, 2).invoke(update)
            }

            // songChanged is nullable; when it is null, no observer is registered and callback 3
            // never runs.
            songChanged?.observe(this@SongsSelectionFragment.viewLifecycleOwner, {
                SongsSelectionCallback(this@SongsSelectionFragment, 3).invoke(it)
            })
            playlist.observe(this@SongsSelectionFragment.viewLifecycleOwner,{
                SongsSelectionCallback(this@SongsSelectionFragment, 4).invoke(it)
            })

        }
    }
    /**
     * Runs on every theme emission. It forces white text and icon tint, and takes the two
     * backgrounds from ThemeResources for the current theme. It also re-sets the back-button click
     * listener each time, which replaces the previous listener rather than adding another.
     */
    fun applyTheme() {
        (binding.sideView as TextView).setTextColor(requireContext().getColor(R.color.white))
        (binding.imageView as ImageView).imageTintList=ColorStateList.valueOf(requireContext().getColor(R.color.white))
        binding.imageView.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.iconsLayout.setBackgroundResource(ThemeResources.getThemeImageDrawable(ThemeResources.theme))
        binding.cardLayout.setBackgroundResource(ThemeResources.getBarColor(ThemeResources.theme))
        (binding.thumbnailView as TextView).setTextColor(resources.getColor(R.color.white, null))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0
    }
}
