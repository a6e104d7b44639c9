package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class PlayMediaPlayerFavoriteSync(private val player: MusicPlayer) {
    suspend fun run() {
        val selected: MusicItem? = player.currentSong
        // Stores whether the current song is in the Favourite playlist.
        player.isFavorite = (
            !player.isNotFavorite(selected)
        )
    }
}
