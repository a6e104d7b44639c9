/*
 * Shows the favourite songs from the playlist of the MusicViewModel shared with the host activity.
 * onCreateView inflates the layout and checks each required child view in turn, and it builds the
 * binding only when every view is present. onViewCreated then sets up the song adapter and logs a
 * one-time analytics screen view. It keeps the list current by filtering the playlist again on
 * every change. A coroutine waits briefly and then hands a snapshot of the favourites to
 * FavoriteSongsLoader on the main thread.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.os.Bundle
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.ads.jt
import app.ui.callbacks.ScreenClickListener

import app.adapter.SongAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ui.callbacks.FavoriteDeleteCallback
import app.ui.callbacks.FavoriteFragmentCallback
import app.ui.callbacks.FavoriteSongsLoader
import app.ui.callbacks.MusicItemListener

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

import results.LoadCallback

import app.util.AnalyticsHelper
import app.util.ThemeResources
import app.util.lazyThemeAnim
import app.util.prefs
import app.util.registerFragmentLauncher

import app.viewmodel.MusicViewModel

class FavoriteFragment : Fragment() {
    /**
     * Assigned only in onCreateView, after every required view has been found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: jt
    @JvmField var adapter: SongAdapter? = null
    /**
     * Stays null until the playlist first emits, and afterwards holds only the items whose
     * isFavourite flag is set.
     */
    @JvmField var musicList: List<MusicItem>? = null
    /**
     * Scoped to the activity, so playlist changes made by other screens reach this list.
     */
    val viewModel: MusicViewModel by activityViewModels()
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment starts; results are passed to LoadCallback.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), LoadCallback(8, this)
    )
    @JvmField val deleteDialog = lazyThemeAnim(FavoriteFragmentCallback(this, 0) as (String) -> Unit)
    @JvmField val shareDialog = registerFragmentLauncher(FavoriteFragmentCallback(this, 1))
    @JvmField var selectedItem: MusicItem? = null
    /** Looked up on first use, once the fragment is attached to the navigation host. */
    val navController by lazy(FavoriteDeleteCallback(this, 0) as () -> NavController)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        val rootLayout = view as ConstraintLayout
        // Tracks the first required child view that could not be found
        var missingId = R.id.parentLayout
        val parentLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.parentLayout)
        // The lookups are nested, so the first absent view decides the error; if both progressBar
        // and recyclerView are absent, only progressBar is reported.
        if (parentLayout != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.sortIcon
                    val sortIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.sortIcon)
                    if (sortIcon != null) {
                        missingId = R.id.topBar
                        val topBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBar)
                        if (topBar != null) {
                            missingId = R.id.tvNoItemFound
                            val tvNoItemFound =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.tvNoItemFound)
                            if (tvNoItemFound != null) {
                                missingId = R.id.tvTracksCount
                                val tvTracksCount =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvTracksCount)
                                if (tvTracksCount != null) {
                                    binding = jt(
                                        rootLayout, rootLayout, parentLayout, progressBar,
                                        recyclerView, sortIcon, topBar, tvNoItemFound, tvTracksCount
                                    )
                                    return binding.J as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:id/name form, such as a name ending in id/sortIcon.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view's layoutTransition is null unless the layout sets one, so this call can throw;
        // the failure is only logged and setup continues.
        try {
            (binding.K as ConstraintLayout).layoutTransition.setAnimateParentHierarchy(false)
        } catch (e: Exception) {
            Log.d("setAnimateParent", "onViewCreated: setAnimateParentHierarchy")
        }
        // Logs the screen view once, then stores the flag. If prefs is null, the check passes and
        // the event is logged on every visit, because the flag cannot be saved.
        if (prefs?.getBoolean("Fo_fav_tab", false) != true) {
            val edit = prefs?.edit()
            edit?.putBoolean("Fo_fav_tab", true)
            edit?.apply()
            AnalyticsHelper.getInstance(context).logScreenView("Fo_fav_tab")
        }

        (binding.R as TextView).setTextColor(resources.getColor(R.color.white, null))

        (binding.O as ImageView).setOnClickListener(ScreenClickListener(6, this))

        // The adapter gets the view model before it is attached to the list.
        adapter = SongAdapter().apply {
            playerViewModel = viewModel
        }
        (binding.N as RecyclerView).setHasFixedSize(true)
        (binding.N as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.N as RecyclerView).adapter = adapter
        adapter?.rowListener = MusicItemListener(0, this@FavoriteFragment)
        // A theme change rebinds every visible row so that it picks up the new colours.
        ThemeResources.getThemeLiveData().observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        // Filters the current playlist on each emission; a null playlist leaves musicList null,
        // and that null is passed to setItems.
        viewModel.playlist.observe(viewLifecycleOwner) {
            musicList = viewModel.playlist.value?.filter { it.isFavourite }
            adapter?.setItems(musicList)
        }
        // Taken once, here. It can be null if the playlist has not loaded yet, and later playlist
        // changes do not update this snapshot.
        val favourites = viewModel.playlist.value?.filter { it.isFavourite }
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed during
        // the 300 ms delay; the loader then runs on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main, FavoriteSongsLoader(this@FavoriteFragment, favourites, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
