package app.adapter

import android.view.View
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem

/** Told of a click on a video row: the view, its position and index, the video and a flag. */
interface FilteredListListener {
    fun invoke(view: View, position: Int, index: Int, item: VideoItem, flag: Int)
}
