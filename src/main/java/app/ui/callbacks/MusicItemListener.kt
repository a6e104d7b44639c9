package app.ui.callbacks

import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter.SongListListener
import app.util.getSafeContext
import app.util.showSongOptionsDialog
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * Song-row events of the favourites list (kind 0) and of a playlist's song list (kind 1, the
 * default): a row click plays the song, the heart toggles the favourite flag, the menu button
 * opens the song options, whose picks go to the screen's own action callback.
 */
class MusicItemListener(val kind: Int = 1, val fragment: Fragment) : SongListListener() {

    override fun onFavouriteClick(musicItem: MusicItem, view: ImageView, position: Int) {
        val context = fragment.getSafeContext()
        if (context == null) {
            Log.e("onFavouriteSong", "Context is not available. Cannot perform action.")
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The icon shows the state after the flip, which happens below.
        view.setImageDrawable(
            context.getDrawable(if (musicItem.isFavourite) R.drawable.favourite_unfilled else R.drawable.favourite_filled)
        )
        musicItem.isFavourite = !musicItem.isFavourite
        when (kind) {
            0 -> (fragment as FavoriteFragment).viewModel.updateSong(musicItem)
            else -> (fragment as PlayListDisplayFragment).viewModel.updateSong(musicItem)
        }
    }

    override fun onSelectionStart() {
        // Only the playlist's list lets rows be selected.
        if (kind != 0) {
            (fragment as PlayListDisplayFragment).viewModel.getLazyNowPlaying().setValue(true)
        }
    }

    override fun onMenuClick(musicItem: MusicItem, position: Int) {
        val activity = fragment.activity ?: return
        when (kind) {
            0 -> {
                val favoriteFragment = fragment as FavoriteFragment
                favoriteFragment.selectedItem = musicItem
                showSongOptionsDialog(activity, musicItem, false, FavoriteFragmentCallback(favoriteFragment, 4))
            }
            else -> {
                val playListFragment = fragment as PlayListDisplayFragment
                playListFragment.selectedSong = musicItem
                showSongOptionsDialog(activity, musicItem, true, PlayListDisplayCallback(playListFragment, 11))
            }
        }
    }

    override fun onSongClick(musicItem: MusicItem) {
        // A row click is the options menu's "playNow" for that song.
        when (kind) {
            0 -> {
                val favoriteFragment = fragment as FavoriteFragment
                favoriteFragment.selectedItem = musicItem
                FavoriteFragmentCallback(favoriteFragment, 4).invoke("playNow")
            }
            else -> {
                val playListFragment = fragment as PlayListDisplayFragment
                playListFragment.selectedSong = musicItem
                PlayListDisplayCallback(playListFragment, 11).invoke("playNow")
            }
        }
    }
}
