package utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/** LiveData shared by the screens. */
object SharedData {
    /**
     * The songs of the "Favourite" playlist, followed from the repository once first read. Without
     * a playlist store it never emits.
     */
    val favouriteSongs: LiveData<MutableSet<MusicItem>> by lazy {
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }
        PlaylistRepository.instance?.observePlaylist("Favourite")
            ?.map { (it?.allSongs ?: emptyList()).toMutableSet() }
            ?: MutableLiveData()
    }
}
