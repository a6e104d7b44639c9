/*
 * Handles the all-songs list events for AllSongsFragment: favourite toggles, menu taps, song taps,
 * native ad binding, and the now-playing flag raised on selection start and cleared at the top
 * row. Handlers read and write fragment state such as the view model, currentSong, songList,
 * frameLayout and binding. They also share one mutable selectedSong cell with whoever built this
 * handler, and both the menu and song-tap paths overwrite it. Several handlers return early when
 * the fragment has no usable context or activity.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref
import app.ads.AdManager
import app.ads.AdLoader
import app.ui.ActionLambda
import app.util.AnalyticsHelper
import app.adapter.SongListListener
import app.util.getSafeContext
import app.util.showSongOptionsDialog
import app.work.AdViewRunnable
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class MusicItemActionHandler(
    val selectedSong: Ref.ObjectRef<MusicItem?>,
    val fragment: AllSongsFragment,
    val context: Context?
) : SongListListener() {

    override fun onFavouriteClick(musicItem: MusicItem, view: ImageView, position: Int) {
        // The check uses the context passed to the constructor, while the fallback toast below
        // uses the fragment's own context instead.
        if (context == null) {
            Log.e("onFavouriteSong", "Context is not available. Cannot perform action.")
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The icon is chosen from the state before the flip below, so it shows the new state: a
        // song that is currently favourite gets the unfilled heart.
        val favouriteDrawable = if (musicItem.isFavourite) {
            context.getDrawable(R.drawable.favourite_unfilled)
        } else {
            context.getDrawable(R.drawable.favourite_filled)
        }

        view.setImageDrawable(favouriteDrawable)

        musicItem.isFavourite = !musicItem.isFavourite
        // The flag is flipped in memory first, so the view model receives the updated value.
        fragment.viewModel.updateSong(musicItem)
    }

    override fun onBindNativeAd(layout: FrameLayout, ad: NativeAd, shimmerLayout: ShimmerFrameLayout) {
        val safeContext = fragment.getSafeContext() ?: return
        // The container is stored on the fragment before the post, so it is already set when the
        // runnable eventually runs.
        fragment.frameLayout = layout

        val recyclerView = fragment.binding.recyclerView as RecyclerView
        // Posting defers the ad view work to a later main-thread turn instead of doing it inside
        // this bind call.
        recyclerView.post(AdViewRunnable(safeContext, layout, ad, shimmerLayout, 4))

        Log.d("loadNativeAd", "onLoadAd: onLoadAd")
    }

    override fun onSelectionStart() {
        fragment.viewModel.getLazyNowPlaying().setValue(true)
    }

    override fun onMenuClick(musicItem: MusicItem, position: Int) {
        val safeContext = fragment.getSafeContext() ?: return
        AnalyticsHelper.getInstance(safeContext).logScreenView("threeDot_click")

        fragment.currentSong = musicItem

        // Uses the fragment's own list entry with the same path, taking the first when several
        // match; with no match or a null list, selectedSong keeps its previous value.
        fragment.songList?.let { songList ->
            val filteredList = songList.filter { it.path == musicItem.path }
            if (filteredList.isNotEmpty()) {
                val filteredSong = filteredList[0]
                selectedSong.element = filteredSong
            }
        }

        // When the activity is missing, the dialog is skipped, but currentSong and selectedSong
        // have already been updated.
        val currentActivity = fragment.activity ?: return
        val callback = SongFragmentCallback(fragment, 15)
        showSongOptionsDialog(currentActivity, musicItem, false, callback)
    }

    override fun onFirstVisibleRow(position: Int) {
        // Any position below 1, in practice the top row 0, clears the flag that onSelectionStart
        // sets to true.
        if (position < 1) {
            fragment.viewModel.getLazyNowPlaying().setValue(false)
        }
    }

    override fun onSongClick(musicItem: MusicItem) {
        selectedSong.element = musicItem

        // An interstitial is ready: play the song once it has been shown
        if (AdManager.interstitialAd != null) {
            // The play action is stored before showInterstitial is called, so it is already in
            // place while the ad is on screen.
            AdManager.pendingAction = ActionLambda(fragment, musicItem, 6)
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            AdLoader.showInterstitial(activity, AdManager.interstitialAd)
        } else {
            // With no interstitial ready, the song plays and the player opens straight away.
            AllSongsFragment.playAndOpenPlayer(fragment, musicItem)
        }
    }
}
