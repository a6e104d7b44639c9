package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import android.os.CountDownTimer
import app.util.prefs

class SleepTimer  // This is subclass of CountDownTimer
    (
    millisInFuture: Long,// The amount of time until finished.
    private val player: MusicPlayer,
) : CountDownTimer(millisInFuture, 1000) {
    // Called when the timer is finished.
    override fun onFinish() {
        // When playLastOne is set, finishing neither pauses playback nor resets currentTimer.
        if (prefs?.getBoolean("playLastOne", false) != true) {
            player.pauseMediaPlayer()
            // The timer has run out: the menus no longer treat it as running.
            player.cTimer = null
            val editor = prefs?.edit()
            editor?.putString("currentTimer", "turnOff")
            editor?.apply()
        }
    }

    // Called on each interval to post the remaining time as [hh:]mm:ss.
    override fun onTick(millisUntilFinished: Long) {
        // The remaining time is formatted only while updateTimer is set.
        if (player.updateTimer != null) {
            // Example: 3,725,000 ms gives 01:02:05, and 125,000 ms gives 02:05 with no hour field.
            val millis = millisUntilFinished.toInt()
            val sb = StringBuffer()
            val hours1 = millis / 3600000
            val min1: Int = millis % 3600000 / 60000
            val sec1: Int = millis % 3600000 % 60000 / 1000
            if (hours1 > 0) {
                sb.append(String.format("%02d", hours1)).append(":")
            }
            sb.append(String.format("%02d", min1)).append(":").append(String.format("%02d", sec1))
            val time1 = sb.toString()
            player.updateTimer?.postValue(time1)
        }
    }
}
