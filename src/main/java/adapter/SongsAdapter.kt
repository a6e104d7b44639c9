package adapter

import android.widget.ImageView
import app.adapter.SongAdapter
import app.adapter.SongListListener
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * The song list of SongsDisplayFragment: SongAdapter's rows, with a row click and a favourite
 * click both reported through onItemClick (false for the row, true for the favourite button), and
 * the options button through listener.
 */
class SongsAdapter : SongAdapter() {

    var viewModel: MusicViewModel?
        get() = playerViewModel
        set(value) {
            playerViewModel = value
        }

    var onItemClick: ((MusicItem, Boolean, Int) -> Unit)? = null

    /** The screen's row listener; a row's options button goes to it. */
    var listener: SongListListener? = null

    private var selectedPosition = -1

    init {
        rowListener = object : SongListListener() {
            override fun onSongClick(item: MusicItem) {
                onItemClick?.invoke(item, false, items.indexOf(item))
            }

            override fun onFavouriteClick(item: MusicItem, favouriteIcon: ImageView, position: Int) {
                onItemClick?.invoke(item, true, position)
            }

            override fun onMenuClick(item: MusicItem, position: Int) {
                listener?.onMenuClick(item, position)
            }
        }
    }

    /** Runs the playing row's equalizer while playback runs and stops it on pause. */
    fun MusicPlayPause(isPlaying: Boolean) {
        if (isPlaying) resumeEqualizer() else equalizerView?.pauseAnimation()
    }

    /** The row that played before is redrawn, so it loses the playing marks. */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous in 0 until itemCount && previous != position) notifyItemChanged(previous)
    }

    /** Redraws one row, after the playing song or the row's favourite state changed. */
    fun updateSongs(position: Int, favouriteChanged: Boolean = false) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    /** Marks the rows whose song is among the favourites, by path. */
    fun loadFav(favourites: MutableSet<MusicItem>) {
        val paths = favourites.map { it.path }.toSet()
        for (item in items) {
            (item as MusicItem).isFavourite = item.path in paths
        }
        notifyDataSetChanged()
    }

    fun submitList(list: MutableList<MusicItem>) {
        setItems(list)
    }
}
