/*
 * Reposts the player's notification under id 101 so it shows the favourite state; any failure is
 * ignored.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

class FavoriteNotificationUpdate(private val player: MusicPlayer) {
    fun run() {
        try {
            player.mMusicNotificationManager?.notificationManager?.notify(101, player.mMusicNotificationManager?.createNotification())
        } catch (ignored: Exception) {

        }
    }
}
