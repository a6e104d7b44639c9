package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.view.View
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/** The shuffle button of a song list: a click shuffles the songs, unless there are none. */
class RandomizerListener(private val songs: List<MusicItem>, private val shuffle: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (songs.isNotEmpty()) shuffle()
    }
}
