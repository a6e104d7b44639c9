package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class PlayMediaPlayerFavoriteSync(private val player: MusicPlayer) {
    suspend fun run() {
        val selected: MusicItem? = player.currentSong
        // Stores the inverse of what isFavorite reports for the current song.
        player.isFavorite = (
            !player.isFavorite(selected)
        )
    }
}
