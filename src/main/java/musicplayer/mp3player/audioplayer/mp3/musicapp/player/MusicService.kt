/*
 * Runs playback as an Android service around the MusicPlayer held by AudioPlayerApplication,
 * giving the player a back-reference, a notification manager and an IO coroutine scope that ends
 * with the service. A start with a widget extra also restores and plays the saved song, while
 * other starts go through onStart. Binding wires the player without foreground status. Prefs flags
 * record whether the service is running or bound.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.google.android.gms.internal.ads.cg1

import app.util.getCurrentPlaylist
import app.util.getCurrentSong
import app.util.prefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication

class MusicService : Service() {
    /**
     * Playback work launched from this service and handed to the player runs here, and onDestroy
     * cancels it.
     */
    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)
    lateinit var musicPlayer: MusicPlayer
    var musicNotificationManager: MusicNotificationManager? = null
        private set


    override fun onCreate() {
        super.onCreate()
        Log.e("musicService", "onCreate onCreate")
        musicPlayer = (application as AudioPlayerApplication).musicPlayer
        musicPlayer.passCoroutineScope(mCoroutineScope)
        musicPlayer.musicService = this
        musicNotificationManager = MusicNotificationManager(this)
        musicPlayer.registerCallStateListener()
    }

    /**
     * Steps run in this order: the flag is cleared, the player is released, its receivers are
     * unregistered, and then the scope is cancelled, which also cancels any playMediaPlayer still
     * running in it.
     */
    override fun onDestroy() {
        Log.e("musicService", "onDestroy")
        musicNotificationManager = null
        prefs?.edit()?.run {
            putBoolean("isMusicService", false)
            apply()
        }
        musicPlayer.release()
        musicPlayer.unregisterActionsReceiver()
        musicPlayer.unregisterWidgetReceiver()
        mCoroutineScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("musicService", "onStartCommand")
        musicPlayer = (application as AudioPlayerApplication).musicPlayer
        // prefs is reassigned on every start, while the other prefs calls in this service use safe
        // calls and are skipped while it is null.
        prefs = getSharedPreferences("ScreenMirroring", Context.MODE_PRIVATE)
        prefs?.edit()?.run {
            putBoolean("isMusicService", true)
            apply()
        }
        // Any non-null widget extra selects this path, and its value is only logged. A sticky
        // restart delivers a null intent, so it falls through to onStart.
        val fromWidget = intent?.getStringExtra("widget")
        if (fromWidget != null) {
            Log.e("musicService", "fromWidget: $fromWidget")
            musicPlayer.musicService = this
            musicNotificationManager = MusicNotificationManager(this)
            musicPlayer.mMusicNotificationManager = musicNotificationManager
            startForeground(101, musicNotificationManager?.createNotification())
            musicPlayer.registerActionsReceiver()
            musicPlayer.registerWidgetReceiver()
            musicPlayer.setupWidgets()
            val currentSong = getCurrentSong()
            // Playback resumes only when both the saved song and the saved playlist are non-null.
            // Otherwise no song is set or played.
            if (currentSong != null) {
                val currentPlaylist = getCurrentPlaylist()
                if (currentPlaylist != null) {
                    musicPlayer.setCurrentSong(currentSong, currentPlaylist)
                    mCoroutineScope.launch {
                        musicPlayer.playMediaPlayer("onSongSelected")
                    }
                }
            }
        } else {
            onStart()
        }
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // A null prefs or a missing key counts as false, so swiping the task away stops the
        // service unless isResumed was stored as true.
        val isResumed = prefs?.getBoolean("isResumed", false) ?: false
        Log.e("musicService", "onTaskRemoved: $isResumed")
        if (!isResumed) {
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

    private val mIBinder = LocalBinder()
    /**
     * Sets isBindService and wires the player and its receivers as a start does, but does not hand
     * the notification manager to the player or enter the foreground.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.e("musicService", "onBind: bind service")
        prefs?.edit()?.run {
            putBoolean("isBindService", true)
            apply()
        }
        musicPlayer = (application as AudioPlayerApplication).musicPlayer
        musicPlayer.musicService = this
        musicNotificationManager = MusicNotificationManager(this)
        musicPlayer.registerActionsReceiver()
        musicPlayer.registerWidgetReceiver()
        musicPlayer.setupWidgets()
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.e("musicService", "onUnbind")
        prefs?.edit()?.run {
            putBoolean("isBindService", false)
            apply()
        }
        return super.onUnbind(intent)
    }

    /**
     * STOP_FOREGROUND_REMOVE drops the notification first. stopService on this class then leads to
     * onDestroy, and a failure of that call goes to cg1.v instead of propagating.
     */
    fun stopForegroundService() {
        Log.e("musicService", "stopForegroundService")
        stopForeground(STOP_FOREGROUND_REMOVE)
        try {
            stopService(Intent(this, MusicService::class.java))
        } catch (e: Exception) {
            cg1.v("Service manager can't stop service ", e, "stopForegroundService")
        }
    }

    private fun onStart() {
        musicPlayer = (application as AudioPlayerApplication).musicPlayer
        musicPlayer.musicService = this
        musicNotificationManager = MusicNotificationManager(this)
        // The player updates this notification, also when its first song was prepared before the
        // service came up.
        musicPlayer.mMusicNotificationManager = musicNotificationManager
        musicPlayer.registerActionsReceiver()
        musicPlayer.registerWidgetReceiver()
        musicPlayer.setupWidgets()
        // Any exception from startForeground is caught and ignored, so the player stays wired even
        // when the foreground call fails.
        try {
            startForeground(101, musicNotificationManager?.createNotification())
        } catch (_: Exception) {
        }
    }


    inner class LocalBinder : Binder() {
        fun getInstance(): MusicService {
            return this@MusicService
        }
    }
}
