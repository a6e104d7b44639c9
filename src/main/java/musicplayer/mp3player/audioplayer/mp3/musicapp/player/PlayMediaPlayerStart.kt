/*
 * Loads the selected song into the media player and prepares it synchronously. It then raises the
 * play count, posts the song change and binds the equalizer to the new audio session.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import app.logging.LogHelper

class PlayMediaPlayerStart(private val player: MusicPlayer) {
    fun run() {
        try {
            player.mMediaPlayer?.setDataSource(player.mSelectedSong?.path)
            player.mMediaPlayer?.prepare()
            player.mSelectedSong?.playCount = (player.mSelectedSong?.playCount ?: 0) + 1
            player._onSongChange.postValue(player.currentSong)
            player.prev = "" + player.mSelectedSong?.path
            player.mMediaPlayer?.let {
                player.audioSessionId = it.audioSessionId
                player.initializeEqualizer()
            }

        } catch (e: Exception) {
            // On any failure the equalizer is released and the error is only logged, not rethrown.
            player.releaseEqualizer()
            LogHelper.log("Exception playMediaPlayer: ", e.message, "musicService")
        }
    }
}
