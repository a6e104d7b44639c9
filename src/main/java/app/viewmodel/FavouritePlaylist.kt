package app.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.albums.PlaylistItemUpdateCallable
import app.music.playlist.PlaylistRepository
import app.util.MediaLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

// The player screen's favourite button: the device song's favourite mark, looked up, and the song
// added to and removed from the "Favourite" playlist through the playlist repository with it.

private fun repository(): PlaylistRepository =
    PlaylistRepository.instance ?: PlaylistRepository().also { PlaylistRepository.instance = it }

/** Makes the named playlist, empty, unless it exists already. */
fun PlaylistViewModel.addDefaultPlaylist(name: String) {
    viewModelScope.launch(Dispatchers.IO) {
        val repository = repository()
        if (repository.getPlaylistItem(name) == null) {
            val dao = repository.playlistDao ?: return@launch
            val item = PlayListItem(name, null, 0, mutableListOf(), null)
            CoroutinesRoom.execute(dao.rootView as androidx.room.RoomDatabase, true, PlaylistItemUpdateCallable(dao, item, 1))
        }
    }
}

/**
 * The device song with this path when it is marked favourite (the mark a row's heart sets and the
 * Favourites tab lists), or null when the song is no favourite. The song found is kept in
 * favouriteSong for removeFromFavourite.
 */
suspend fun PlaylistViewModel.checkPlaylist(path: String): MusicItem? {
    @Suppress("UNCHECKED_CAST")
    val song = (MediaLoader.musicItems as List<MusicItem>?)?.firstOrNull { it.path == path && it.isFavourite }
    favouriteSong = song
    return song
}

/** As checkPlaylist(path), by the song's id. */
suspend fun PlaylistViewModel.checkPlaylist(id: Int): MusicItem? {
    @Suppress("UNCHECKED_CAST")
    val song = (MediaLoader.musicItems as List<MusicItem>?)?.firstOrNull { it.id == id && it.isFavourite }
    favouriteSong = song
    return song
}

/** Adds the device song with this id and path to the named playlist, then posts playlistExecuted. */
suspend fun PlaylistViewModel.addToPlaylist(name: String, id: Int, path: String) {
    val repository = repository()
    val playlist = repository.getPlaylistItem(name) ?: return
    @Suppress("UNCHECKED_CAST")
    val song = (MediaLoader.musicItems as List<MusicItem>?)?.firstOrNull { it.id == id && it.path == path } ?: return
    val songs = playlist.allSongs?.toMutableList() ?: mutableListOf()
    songs.add(song.copy().also { it.id = song.id; it.isFavourite = true })
    playlist.allSongs = songs
    playlist.count = songs.size
    repository.updatePlaylistItem(playlist)
    // The Favourites tab lists the songs marked favourite, so the device song is marked and saved.
    song.isFavourite = true
    repository.updateMusicItem(song)
    playlistExecuted.postValue(true)
}

/** Takes the song found by the last checkPlaylist out of the favourites. */
suspend fun PlaylistViewModel.removeFromFavourite() {
    val song = favouriteSong ?: return
    val repository = repository()
    val playlist = repository.getPlaylistItem(FAVOURITE) ?: return
    val songs = playlist.allSongs?.filterNot { it.path == song.path }?.toMutableList() ?: return
    playlist.allSongs = songs
    playlist.count = songs.size
    repository.updatePlaylistItem(playlist)
    favouriteSong = null
    @Suppress("UNCHECKED_CAST")
    (MediaLoader.musicItems as List<MusicItem>?)?.filter { it.path == song.path }?.forEach {
        it.isFavourite = false
        repository.updateMusicItem(it)
    }
}

private const val FAVOURITE = "Favourite"
