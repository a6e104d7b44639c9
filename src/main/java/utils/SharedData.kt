package utils

import androidx.lifecycle.MutableLiveData
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/** LiveData shared by the screens: the favourite songs. */
object SharedData {
    val favouriteSongs = MutableLiveData<MutableSet<MusicItem>>()
}
