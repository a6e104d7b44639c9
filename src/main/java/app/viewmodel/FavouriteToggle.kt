package app.viewmodel

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * Adds the song to the favourites playlist, or takes it out when a song with its path is there,
 * then reloads that playlist into the view model.
 */
suspend fun PlaylistViewModel.toggleFavourite(item: MusicItem) {
    if (PlaylistRepository.instance == null) {
        PlaylistRepository.instance = PlaylistRepository()
    }
    val repository = PlaylistRepository.instance ?: return
    val songs = ArrayList(repository.getPlaylistItem("Favourite")?.allSongs ?: arrayListOf())
    val saved = songs.find { it.path == item.path }
    if (saved == null) {
        songs.add(item)
        repository.addSongsToFavoritesPlaylist(songs, item)
    } else {
        songs.remove(saved)
        repository.removeSongFromFavoritesPlaylist(songs, item)
    }
    findPlaylist("Favourite")
}
