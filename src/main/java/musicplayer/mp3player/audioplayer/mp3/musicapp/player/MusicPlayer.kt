/*
 * Plays audio through one MediaPlayer for the queue and a second MediaPlayer that previews a range
 * of the selected song. Callers set the song and list, then playMediaPlayer makes sure the service
 * runs and posts a delayed task on the main thread. onPrepared starts playback, restarts a
 * one-second position poll that feeds onPositionChanged, and refreshes notification 101;
 * onCompletion picks the next song from the completion mode. Play state, completion mode, current
 * song and playlist are saved in prefs and mirrored into LiveData. Audio focus, call state,
 * headset, Bluetooth, widget and notification broadcasts all lead into the same pause, resume and
 * skip methods.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.music.playlist.PlaylistRepository
import app.util.getBooleanPref
import app.util.isMusicServiceRunning
import app.util.prefs
import app.equalizer.EqualizerPreset
import app.equalizer.EqualizerStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets2
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets3
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets4
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets5
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Serves as the prepared and completion listener of the main player, because initMediaPlayer
 * registers this object for both. The cut preview player gets its own lambda listeners instead.
 */
class MusicPlayer(private val mContext: Context) : OnPreparedListener, OnCompletionListener {
    /**
     * Null until initMediaPlayer runs and null again after release. isMediaPlayer, isPlaying and
     * playerPosition treat null as "not playing, position 0".
     */
    internal var mMediaPlayer: MediaPlayer? = null
    /**
     * The song that playback, favourites and the cut player act on. The skip, shuffle and loop
     * methods replace it before they call playMediaPlayer.
     */
    internal var mSelectedSong: MusicItem? = null
    /**
     * Queue searched by findIndex. While it is null, skip, shuffle and loop return without doing
     * anything.
     */
    var musicList: List<MusicItem>? = null
    private var mAudioManager: AudioManager? = null
    /**
     * Single-thread scheduler and task for the main position poll.
     * stopUpdatingCallbackWithPosition nulls both together, so the next start builds fresh ones.
     */
    private var mExecutor: ScheduledExecutorService? = null
    private var mSeekBarPositionUpdateTask: Runnable? = null
    /**
     * Separate player for the cut preview, built by initCutMediaPlayer, with its own scheduler and
     * task in the next two fields.
     */
    private var mCutMediaPlayer: MediaPlayer? = null
    private var mCutPlayerExecutor: ScheduledExecutorService? = null
    private var mCutPlayerSeekBarPositionUpdateTask: Runnable? = null
    /**
     * Main player position in milliseconds, posted once a second and only while the player is
     * running.
     */
    val onPositionChanged = MutableLiveData<Int>()
    /**
     * Preview position while it runs. onCompletedCutPlayer gets true once the position reaches
     * endingTime.
     */
    private val onCutPlayerPositionChanged = MutableLiveData<Int>()
    private val onCompletedCutPlayer = MutableLiveData<Boolean>()
    /**
     * Gets true after a resume and false after a pause that came from resumeOrPause,
     * justPausePlayer or a call. Pauses caused by focus loss, headset or Bluetooth don't post
     * here.
     */
    val onResumeOrPause = MutableLiveData<Boolean>()
    /**
     * Within this class only setSongNull writes to it, and only with null.
     */
    internal val _onSongChange = MutableLiveData<MusicItem?>()
    val onSongChange: LiveData<MusicItem?> = _onSongChange
    internal var musicService: MusicService? = null
    internal var mMusicNotificationManager: MusicNotificationManager? = null
    var prev: String = ""
    /**
     * Carries the tag string that openFragment receives.
     */
    val onSongClick = MutableLiveData<String?>()
    /**
     * Observable copy of the completion mode; it becomes null after clearCompletionState.
     */
    val completionState = MutableLiveData<CompletionState?>()
    /**
     * The mode onCompletion switches on. It is LOOP_ALL until setCompletionState changes it.
     */
    var defaultCompletionState = CompletionState.LOOP_ALL

    /**
     * Starts at PAUSED. setPlayBackState posts to it and mirrors the value into
     * defaultPlayBackState and the isResumed pref.
     */
    private val _playbackState = MutableLiveData(PlaybackState.PAUSED)
    val playbackState: LiveData<PlaybackState> = _playbackState
    var defaultPlayBackState = PlaybackState.PAUSED
    private val cutPlaybackState = MutableLiveData<PlaybackState>()
    private var defaultCutPlayBackState = PlaybackState.PAUSED

    /**
     * Records whether the player was running when focus was lost, so AUDIOFOCUS_GAIN restarts only
     * what the loss paused.
     */
    private var resumeOnFocusGain = false
    /**
     * Set only on a permanent loss. The next resumeMediaPlayer clears it and requests focus again
     * after starting.
     */
    private var isAudioFocusLoss = false
    /**
     * Both permanent and transient losses pause the player and record whether it was playing.
     * Ducking is only logged, so volume is not lowered. A gain resumes only when resumeOnFocusGain
     * is set.
     */
    private val focusChangeListener =
        OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                // Also sets isAudioFocusLoss, so the next resume asks for focus anew.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    resumeOnFocusGain = isPlaying
                    isAudioFocusLoss = true
                    Log.d("focusChangeListener", "onFocusChange: AUDIOFOCUS_LOSS $resumeOnFocusGain")
                    pauseMediaPlayer()
                }

                // Leaves isAudioFocusLoss false and relies on the later AUDIOFOCUS_GAIN to resume.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    resumeOnFocusGain = isPlaying
                    Log.d("focusChangeListener", "onFocusChange: AUDIOFOCUS_LOSS_TRANSIENT $resumeOnFocusGain")
                    pauseMediaPlayer()
                }

                // Nothing is lowered here, so playback continues at full volume.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Log.d("focusChangeListener", "onFocusChange: AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    Log.d("focusChangeListener", "onFocusChange: AUDIOFOCUS_GAIN")
                    // Example: while playing, a transient loss sets the flag to true and pauses;
                    // the gain then resumes. If the user had already paused, the flag is false and
                    // nothing restarts.
                    if (resumeOnFocusGain) {
                        resumeMediaPlayer()
                    }
                }

                else -> {
                    Log.d("focusChangeListener", "onFocusChange: else")
                }
            }
        }

    /**
     * Set by both call listeners when a ringing or active call paused playback. CALL_STATE_IDLE
     * resumes only when it is true, then clears it.
     */
    var wasPlaying = false

    /**
     * Session that initializeEqualizer attaches the four effects to. It starts at 0, and this
     * class only reads it.
     */
    var audioSessionId = 0

    /**
     * Four effects on audioSessionId. initializeEqualizer creates them together and
     * releaseEqualizer releases them together.
     */
    var mEqualizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var mVirtualizer: Virtualizer? = null
    var presetReverb: PresetReverb? = null

    var isFavorite = false
    /**
     * Favourite flag for the widget. addToFavorite fills it from the Favourite playlist and then
     * flips it to match the icon it draws.
     */
    private var isFav = false
    private var widgetReceiver: WidgetReceiver? = null
    private var mNotificationActionsReceiver: NotificationReceiver? = null
    /**
     * Holds whichever listener registerCallStateListener created. It is typed Any because it is a
     * TelephonyCallback on API 31+ and a PhoneStateListener earlier. Non-null means registration
     * already happened.
     */
    private var callStateListener: Any? = null
    /**
     * onCompletion posts an empty string here when the sleep timer stops playback after the last
     * song.
     */
    var updateTimer: MutableLiveData<String?>? = MutableLiveData()

    /**
     * The running sleep timer, or null. cancelTimer nulls it and stores turnOff.
     */
    var cTimer: CountDownTimer? = null
    /**
     * The last random index from shuffleAll.
     */
    var prevIndex: Int? = null
    /**
     * Null until setupWidgets runs. Every widget update is skipped while it is null.
     */
    private var appWidgetManager: AppWidgetManager? = null
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Start of the preview range in milliseconds. initCutMediaPlayer posts 0, and stopCutterPlayer
     * rewinds the preview to this value.
     */
    private val _startingTime = MutableLiveData<Int>()
    private val startingTime: LiveData<Int> = _startingTime

    /**
     * End of the preview range. initCutMediaPlayer posts the song's duration, and the cut poll
     * stops the preview once the position reaches it.
     */
    private val _endingTime = MutableLiveData<Int>()
    private val endingTime: LiveData<Int> = _endingTime

    /**
     * Must be called before a notification favourite action arrives, because favoriteNotification
     * reads the lateinit field and throws while it is unset.
     */
    fun passCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    fun setMusicService(musicService: MusicService) {
        this.musicService = musicService
    }

    /**
     * Replaces the queue only. The current song and the saved currentPlaylist pref stay as they
     * are.
     */
    fun setSongList(list: List<MusicItem>) {
        musicList = list
    }

    /**
     * Moves the mode one step around a fixed cycle: REPEAT_CURRENT, LOOP_ALL, SHUFFLE_ALL, ORDER,
     * then back to REPEAT_CURRENT. setCompletionState saves and posts the new value.
     */
    private fun changeCompletionState(currentCompletionState: CompletionState) {
        when (currentCompletionState) {
            CompletionState.REPEAT_CURRENT -> {
                setCompletionState(CompletionState.LOOP_ALL)
            }

            CompletionState.LOOP_ALL -> {
                setCompletionState(CompletionState.SHUFFLE_ALL)
            }

            CompletionState.SHUFFLE_ALL -> {
                setCompletionState(CompletionState.ORDER)
            }

            CompletionState.ORDER -> {
                setCompletionState(CompletionState.REPEAT_CURRENT)
            }
        }
    }

    /**
     * Maps each mode to the drawable shown on the widgets' shuffle button.
     */
    private fun getShuffleResource(currentCompletionState: CompletionState): Int {
        return when (currentCompletionState) {
            CompletionState.REPEAT_CURRENT -> {
                R.drawable.ic_repeat_current
            }

            CompletionState.LOOP_ALL -> {
                R.drawable.ic_loop_all
            }

            CompletionState.SHUFFLE_ALL -> {
                R.drawable.shuffle_icon
            }

            CompletionState.ORDER -> {
                R.drawable.ic_oder_loop
            }
        }
    }

    /**
     * Handles the widget shuffle button. It reads the saved mode, advances it, reads it back so
     * the icon matches what was written, and pushes that icon to each enabled widget2 to widget5
     * provider.
     */
    private fun updateShuffleMode() {
        // With no prefs the read gives null and the mode is left unchanged. valueOf throws if the
        // stored text is not a CompletionState name.
        val currentCompletionState =
            prefs?.getString("completionStateKey", defaultCompletionState.toString())
                ?.let { CompletionState.valueOf(it) }
        currentCompletionState?.let {
            changeCompletionState(it)
        }
        // Read again from prefs rather than reused, so the icon reflects the value
        // setCompletionState just stored.
        val updatedCompletionState =
            prefs?.getString("completionStateKey", defaultCompletionState.toString())
                ?.let { CompletionState.valueOf(it) }
        val icon = updatedCompletionState?.let {
            getShuffleResource(it)
        }
        val widgets = getWidgetList()

        for (widgetName in widgets) {
            when (widgetName) {
                "widget2" -> {
                    val widgetProvider = ComponentName(mContext, Widgets2::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout2)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (icon != null && appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            // Only the first id sets the icon, but the same RemoteViews object
                            // goes to every id, so all instances receive the change.
                            if (id == appWidgetIds[0]) {
                                remoteViews.setImageViewResource(R.id.shuffleIcon, icon)
                            }
                            // partiallyUpdateAppWidget merges only the views changed in
                            // remoteViews and leaves the rest of each widget's layout in place.
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget3" -> {
                    val widgetProvider = ComponentName(mContext, Widgets3::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout3)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (icon != null && appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                remoteViews.setImageViewResource(R.id.shuffleIcon, icon)
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget4" -> {
                    val widgetProvider = ComponentName(mContext, Widgets4::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout4)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (icon != null && appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                remoteViews.setImageViewResource(R.id.shuffleIcon, icon)
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget5" -> {
                    val widgetProvider = ComponentName(mContext, Widgets5::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout5)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (icon != null && appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                remoteViews.setImageViewResource(R.id.shuffleIcon, icon)
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the widget favourite button. It computes the icon for the state after the toggle,
     * sends it to every Widgets5 instance, then toggles membership. All of this runs in a new IO
     * scope, so the caller returns immediately.
     */
    fun addToFavorite(item: MusicItem, name: String) {
        Log.d("addToFavorite", "addToFavorite: widget")
        val widgetProvider = ComponentName(mContext, Widgets5::class.java)
        val remoteViews =
            RemoteViews(mContext.packageName, R.layout.widget_layout5)
        // Ids are read on the caller's thread before the coroutine starts. A null manager skips
        // the icon update, but the toggle still runs.
        val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

        CoroutineScope(Dispatchers.IO).launch {
            // Example: the song is already in Favourite, so isNotFavorite returns false and isFav
            // becomes true. The else branch then draws the unfilled icon, matching the removal
            // that addToFavoriteBody makes next.
            isFav = !isNotFavorite(item)
            if (appWidgetIds != null) {
                for (id in appWidgetIds) {
                    if (id == appWidgetIds[0]) {
                        // isFav is read from the Favourite playlist before addToFavoriteBody
                        // toggles membership, and the icon shows the state after the toggle.
                        if (!isFav) {
                            isFav = true
                            remoteViews.setImageViewResource(
                                R.id.favouriteIcon,
                                R.drawable.favourite_filled
                            )
                        } else {
                            isFav = false
                            remoteViews.setImageViewResource(
                                R.id.favouriteIcon,
                                R.drawable.favourite_unfilled
                            )
                        }
                    }
                    appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                }
            }
            addToFavoriteBody(item)
        }
    }

    /**
     * Toggles the song in the Favourite playlist by path. If absent, it is appended and saved
     * through addSongsToFavoritesPlaylist; if present, the matched entry is removed and the result
     * saved through removeSongFromFavoritesPlaylist. Each call receives the whole new list plus
     * the song.
     */
    private suspend fun addToFavoriteBody(item: MusicItem) {
        // Creates the repository singleton on first use, so the lookups below have an instance.
        if (PlaylistRepository.getInstance() == null) {
            PlaylistRepository.setInstance(PlaylistRepository())

        }

        val favouritePlaylist = PlaylistRepository.getInstance()?.getPlaylistItem("Favourite")

        Log.d("addToFavorite", "addToFavorite: $favouritePlaylist")

        val songList = favouritePlaylist?.allSongs ?: arrayListOf()

        // Matching uses the file path, so a different MusicItem object with the same path counts
        // as already present.
        val playlistItemPath = songList.find {
            it.path == item.path
        }
        // The add and remove act on this new ArrayList, so songList itself is not modified.
        val newSavedList = ArrayList(songList)

        if (playlistItemPath == null) {
            newSavedList.add(item)
            PlaylistRepository.getInstance()
                ?.addSongsToFavoritesPlaylist(newSavedList, item)
        } else {
            newSavedList.remove(playlistItemPath)
            PlaylistRepository.getInstance()
                ?.removeSongFromFavoritesPlaylist(newSavedList, item)
        }
    }

    /**
     * Handles the notification favourite action by running FavoriteNotification on the IO
     * dispatcher of the scope set through passCoroutineScope.
     */
    private fun favoriteNotification(item: MusicItem, name: String) {
        coroutineScope.launch(Dispatchers.IO) {
            FavoriteNotification(name, this@MusicPlayer, item).run()
        }
    }

    /**
     * Looks up the named playlist, which is only logged, stores the membership check in
     * isFavorite, and then runs the notification update while that value is in place.
     */
    private suspend fun favoriteNotificationBody(
        name: String,
        musicPlayer: MusicPlayer,
        item: MusicItem
    ) {
        val favouritePlaylist =
            PlaylistRepository.getInstance()?.getPlaylistItem(name)
        Log.d("addToFavorite", "addToFavorite: $favouritePlaylist")
        // isNotFavorite(item) returns true when the item is absent from the Favourite playlist; that
        // result is stored before the notification is rebuilt.
        isFavorite = musicPlayer.isNotFavorite(item)
        FavoriteNotificationUpdate(musicPlayer).run()
        Log.d("notificationWithButton", "favoriteNotification: $isFavorite")
    }

    /**
     * Handles the previous button. Within the first 5000 ms of a song it goes to the previous
     * track; later it restarts the current one. Example: at 3200 ms it calls skip(false), at 42000
     * ms it calls resetSong. Nothing happens while no player exists.
     */
    fun instantReset() {
        if (isMediaPlayer && mMediaPlayer != null) {
            if (mMediaPlayer!!.currentPosition < 5000) { // Play Previous Song only
                skip(false)
            } else { // Reset Current Song only
                resetSong()
            }
        }
    }

    /**
     * Starts mSelectedSong. It returns at once when the song has no path, starts the service if it
     * is not running, then posts the player task on the main looper 300 ms later.
     */
    fun playMediaPlayer(from: String) {
        Log.d("initMediaPlayer", "playMediaPlayer: $from")
        if (mSelectedSong?.path == null) {
            return
        }
        // On API 31+ a tagged WorkManager job is enqueued instead of starting the service
        // directly. API 26 to 30 use startForegroundService and older versions startService. Any
        // exception is dropped.
        if (!isMusicServiceRunning(mContext)) {
            try {
                Log.d("startService", "playMediaPlayer: service started")
                val startServiceIntent = Intent(mContext, MusicService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val workRequest =
                        OneTimeWorkRequestBuilder<MusicServiceWorker>()
                            .addTag("MUSIC_SERVICE_WORKER")
                            .build()
                    WorkManager.getInstance(mContext).enqueue(workRequest)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(startServiceIntent)
                } else {
                    mContext.startService(startServiceIntent)
                }
            } catch (e3: Exception) {
            }
        }
        // Posted whether the service start succeeded, failed or was not needed.
        Handler(Looper.getMainLooper()).postDelayed(MusicPlayerRunnable(this, 0), 300)
    }

    /**
     * Seeks to 0 and starts again in a Default-dispatcher coroutine, then reposts notification
     * 101. Used by REPEAT_CURRENT and by the previous button after 5 s. It does not call
     * setPlayBackState, and exceptions are only logged.
     */
    private fun resetSong() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                mMediaPlayer?.seekTo(0)
                mMediaPlayer?.start()
                mMusicNotificationManager?.notificationManager?.notify(
                    101,
                    mMusicNotificationManager?.createNotification()
                )
            } catch (e: Exception) {
                Log.e("resetSong", "resetSong: $e")
            }
        }
    }

    /**
     * Pauses and posts false only while playing, so a call while paused posts nothing.
     */
    fun justPausePlayer() {
        if (isPlaying) {
            pauseMediaPlayer()
            onResumeOrPause.postValue(false)
        }
    }

    /**
     * Shared pause path for user, focus, call, headset and Bluetooth events. It pauses, records
     * PAUSED, ends foreground mode but keeps the notification, reposts the notification, and sets
     * the widgets to the play icon. With a null player only the state, notification and widgets
     * change.
     */
    fun pauseMediaPlayer() {
        Log.e("createNotification", "pauseMediaPlayer: $mMusicNotificationManager")
        mMediaPlayer?.pause()
        setPlayBackState(PlaybackState.PAUSED)
        // The false argument leaves notification 101 showing while the service leaves the
        // foreground, so the user can swipe it away.
        musicService?.stopForeground(false)
        try {
            mMusicNotificationManager?.notificationManager?.notify(
                101,
                mMusicNotificationManager?.createNotification()
            )
        } catch (e: Exception) {
        }
        playPauseWidget(false)
    }

    private fun pauseCutMediaPlayer() {
        mCutMediaPlayer?.pause()
        setCutPlayBackState(PlaybackState.PAUSED)
    }

    /**
     * Does nothing if the player is already running. Otherwise it starts the player, records
     * RESUMED, returns the service to the foreground with notification 101 and updates the
     * widgets. Focus is requested again only after a permanent loss, because transient losses come
     * back through AUDIOFOCUS_GAIN.
     */
    fun resumeMediaPlayer() {
        Log.e("createNotification", "resumeMediaPlayer1: $mMusicNotificationManager")
        if (!isPlaying) {
            mMediaPlayer?.start()
            setPlayBackState(PlaybackState.RESUMED)
            try {
                musicService?.startForeground(
                    101,
                    mMusicNotificationManager?.createNotification()
                )
            } catch (e: Exception) {
            }
            playPauseWidget(true)
            if (isAudioFocusLoss) {
                isAudioFocusLoss = false
                requestAudioFocus()
            }
        }
    }

    /**
     * Restarts the preview and its position poll. It requires mCutMediaPlayer to be non-null,
     * which resumeOrPauseCutPlayer checks before calling.
     */
    private fun resumeCutMediaPlayer() {
        if (!mCutMediaPlayer!!.isPlaying) {
            mCutMediaPlayer?.start()
            setCutPlayBackState(PlaybackState.RESUMED)
            startUpdatingCutCallbackWithPosition()
        }
    }

    /**
     * Toggle used by the notification and widget play buttons. It also posts the new state to
     * onResumeOrPause.
     */
    fun resumeOrPause() {
        Log.e("myPlayOrPause", "resumeOrPause: " + isPlaying)
        if (isPlaying) {
            pauseMediaPlayer()
            onResumeOrPause.postValue(false)
        } else {
            resumeMediaPlayer()
            onResumeOrPause.postValue(true)
        }
    }

    fun resumeOrPauseCutPlayer() {
        if (mCutMediaPlayer != null) {
            if (mCutMediaPlayer!!.isPlaying) {
                pauseCutMediaPlayer()
            } else {
                resumeCutMediaPlayer()
            }
        }
    }

    fun openFragment(from: String?) {
        onSongClick.postValue(from)
    }

    /**
     * Seeks only while a player exists, then refreshes notification 101 so the notification
     * matches the new position.
     */
    fun seekTo(position: Int) {
        if (isMediaPlayer) {
            mMediaPlayer?.seekTo(position)
            try {
                mMusicNotificationManager?.notificationManager?.notify(
                    101,
                    mMusicNotificationManager?.createNotification()
                )
            } catch (e: Exception) {
                Log.e("createNotification", "seekTo: $e")
            }
        }
    }

    private fun seekToCutPlayer(position: Int) {
        mCutMediaPlayer?.seekTo(position)
    }

    /**
     * Moves to the next or previous queue entry with wraparound; getSkipSong does the work.
     */
    fun skip(isNext: Boolean) {
        getSkipSong(isNext)
    }

    /**
     * The offset is added straight to the millisecond position, so a value of 10000 moves 10 s. No
     * clamping happens here.
     */
    fun skipForward(seconds: Int) {
        if (isMediaPlayer) {
            val skipPosition = playerPosition + seconds
            mMediaPlayer?.seekTo(skipPosition)
        }
    }

    /**
     * Mirror of skipForward: subtracts the offset from the millisecond position.
     */
    fun skipBackward(seconds: Int) {
        if (isMediaPlayer) {
            val skipPosition = playerPosition - seconds
            mMediaPlayer?.seekTo(skipPosition)
        }
    }

    /**
     * Always shuts down the previous scheduler first, so repeated onPrepared calls never stack two
     * polls. It then runs the task at once and every 1000 ms after that.
     */
    private fun startUpdatingCallbackWithPosition() {
        stopUpdatingCallbackWithPosition()
        Log.d("initMediaPlayer", "startUpdatingCallbackWithPosition: $mExecutor")
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadScheduledExecutor()
        }
        if (mSeekBarPositionUpdateTask == null) {
            mSeekBarPositionUpdateTask = MusicPlayerRunnable(this, 1)
        }
        // At a fixed rate, a late run is followed by catch-up runs, so the schedule keeps to its
        // timeline rather than drifting.
        mExecutor?.scheduleAtFixedRate(
            mSeekBarPositionUpdateTask, 0, 1000,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Same restart pattern for the preview, but with a fixed delay, so each run starts 1000 ms
     * after the previous one finishes.
     */
    private fun startUpdatingCutCallbackWithPosition() {
        stopUpdatingCutCallbackWithPosition()
        if (mCutPlayerExecutor == null) {
            mCutPlayerExecutor = Executors.newSingleThreadScheduledExecutor()
        }
        if (mCutPlayerSeekBarPositionUpdateTask == null) {
            mCutPlayerSeekBarPositionUpdateTask = MusicPlayerRunnable(this, 2)
        }
        mCutPlayerExecutor?.scheduleWithFixedDelay(
            mCutPlayerSeekBarPositionUpdateTask, 0, 1000,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Posts null so observers see no mode. The saved pref and defaultCompletionState are left as
     * they are.
     */
    fun clearCompletionState() {
        completionState.postValue(null)
    }

    val isPlaying: Boolean
        get() = mMediaPlayer?.isPlaying ?: false

    /**
     * Mutes the system music stream with no volume UI. This affects every app using that stream,
     * not only this player.
     */
    fun mute() {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_MUTE,
            0
        )
    }

    fun unMute() {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_UNMUTE,
            0
        )
    }

    /**
     * Cancels first, which leaves cTimer null, so the check below always passes. Durations over
     * one hour are saved as custom and shorter ones as their millisecond count. onCompletion
     * treats any value other than turnOff as "timer on". Example: 30 minutes stores 1800000;
     * exactly 60 minutes stores 3600000; 61 minutes stores custom.
     */
    fun startSleepTimer(timeInMillis: Long) {
        cancelTimer()
        val currentTimer = cTimer
        if (currentTimer == null) {
            if (timeInMillis > AlarmManager.INTERVAL_HOUR) {
                prefs?.edit {
                    putString("currentTimer", "custom")
                }
            } else {
                prefs?.edit {
                    putString("currentTimer", timeInMillis.toString())
                }
            }
            cTimer = SleepTimer(timeInMillis, this)
            cTimer?.start()
        }
    }

    // Starts the sleep timer for the hours and minutes set on the dialog's picker; playLastOne is
    // the dialog's "play last one" choice, which onFinish reads.
    fun triggerTimer(binding: app.databinding.SleepTimerDialogBinding, playLastOne: Boolean, view: android.widget.TextView?) {
        val picker = binding.timePicker as android.widget.TimePicker
        prefs?.edit { putBoolean("playLastOne", playLastOne) }
        // Example: a picker at 1 h 15 m gives 3600000 + 900000 = 4500000 ms, which is over an hour
        // and is saved as custom.
        startSleepTimer(TimeUnit.HOURS.toMillis(picker.hour.toLong()) + TimeUnit.MINUTES.toMillis(picker.minute.toLong()))
        // The player screen's countdown label (null from the drawer) shows from now on.
        view?.visibility = android.view.View.VISIBLE
    }

    /**
     * Writes turnOff only when a timer existed, so a call with no timer changes nothing.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer?.cancel()
            cTimer = null
            prefs?.edit { putString("currentTimer", "turnOff") }
        }
    }

    /**
     * Builds a new player with this as its prepared and completion listener, requests audio focus,
     * and takes the service's notification manager. With no service set, that manager stays null
     * and every notification refresh is skipped. Errors are only logged.
     */
    private fun initMediaPlayer() {
        Log.d("focusChangeListener", "initMediaPlayer")
        try {
            if (mMediaPlayer != null) {
                Log.d("initMediaPlayer", "initMediaPlayer not null")
                mMediaPlayer?.reset()
            }
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setOnPreparedListener(this)
            mMediaPlayer?.setOnCompletionListener(this)
            requestAudioFocus()
            mMusicNotificationManager = musicService?.musicNotificationManager
        } catch (e: Exception) {
            Log.e("initMediaPlayer", "Exception: " + e.message)
        }
    }

    /**
     * Prepares the preview player synchronously from mSelectedSong's path. It sets the range to
     * the whole song, starts the poll on preparation and stops the preview on completion.
     * Exceptions are only logged.
     */
    fun initCutMediaPlayer() {
        try {
            Log.d("initMediaPlayer", "init startingTime: $mSelectedSong")
            val onCutMediaPlayerPreparedListener = OnPreparedListener { startUpdatingCutCallbackWithPosition() }
            val onCutMediaPlayerCompletionListener = OnCompletionListener { stopCutterPlayer() }
            // Stops the old poll and releases the old preview player before a new one replaces it.
            stopUpdatingCutCallbackWithPosition()
            mCutMediaPlayer?.release()
            mCutMediaPlayer = MediaPlayer()
            mCutMediaPlayer?.setOnPreparedListener(onCutMediaPlayerPreparedListener)
            mCutMediaPlayer?.setOnCompletionListener(onCutMediaPlayerCompletionListener)
            mCutMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            mCutMediaPlayer?.setDataSource(mSelectedSong?.path)
            mCutMediaPlayer?.prepare()
            // postValue applies later on the main thread, so the two logs below may still print
            // the old range.
            _startingTime.postValue(0)
            _endingTime.postValue(mSelectedSong?.duration!!)
            Log.d("onCompletion", "initMediaPlayer_startingTime: ${_startingTime.value}")
            Log.d("onCompletion", "initMediaPlayer_endingTime: ${_endingTime.value}")
        } catch (e: Exception) {
            Log.e("initMediaPlayer", "Exception: " + e.message)
        }
    }

    /**
     * Sets the song and queue and saves both as JSON in prefs. It does not start playback.
     */
    fun setCurrentSong(selectedSong: MusicItem, musicList: List<MusicItem>) {
        Log.d("playerHolder", "setCurrentSong")
        mSelectedSong = selectedSong
        this.musicList = musicList
        prefs?.edit {
            putString("currentSong", GsonBuilder().create().toJson(selectedSong))
        }
        prefs?.edit {
            putString("currentPlaylist", Gson().toJson(musicList))
        }
    }

    /**
     * Registers NotificationReceiver on the service once, for the notification actions plus the
     * Bluetooth ACL, headset and becoming-noisy broadcasts. RECEIVER_NOT_EXPORTED refuses
     * broadcasts from other apps.
     */
    fun registerActionsReceiver() {
        try {
            if (mNotificationActionsReceiver == null) {
                Log.e("musicService", "registerActionsReceiver")
                mNotificationActionsReceiver = NotificationReceiver()
                val filter = IntentFilter()
                filter.addAction("action.PREV")
                filter.addAction("action.PLAYPAUSE")
                filter.addAction("action.NEXT")
                filter.addAction("action.cancel")
                filter.addAction("action.FAV")
                filter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
                filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
                filter.addAction("android.intent.action.HEADSET_PLUG")
                filter.addAction("android.media.AUDIO_BECOMING_NOISY")
                musicService?.let {
                    ContextCompat.registerReceiver(
                        it,
                        mNotificationActionsReceiver,
                        filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("musicService", "registerActionsReceiver: $e")
        }
    }
    
    /**
     * Registers the call-state listener once: MyTelephonyCallback from API 31, MyPhoneStateListener
     * before. From API 31 it needs READ_PHONE_STATE; without it a call pauses through the loss of
     * audio focus alone.
     */
    fun registerCallStateListener() {
        if (callStateListener != null) {
            return
        }
        try {
            val telephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val callback = MyTelephonyCallback(mContext)
                telephonyManager.registerTelephonyCallback(mContext.mainExecutor, callback)
                callStateListener = callback
            } else {
                val listener = MyPhoneStateListener()
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                callStateListener = listener
            }
        } catch (e: SecurityException) {
            Log.e("musicService", "registerCallStateListener: $e")
        }
    }

    /**
     * Registers WidgetReceiver on the service once, for the five widget button actions, also not
     * exported.
     */
    fun registerWidgetReceiver() {
        try {
            if (widgetReceiver == null) {
                Log.e("musicService", "registerWidgetReceiver")
                widgetReceiver = WidgetReceiver()
                val filter = IntentFilter()
                filter.addAction("playPauseBtn")
                filter.addAction("nextBtn")
                filter.addAction("prevBtn")
                filter.addAction("shuffleBtn")
                filter.addAction("favBtn")
                musicService?.let {
                    ContextCompat.registerReceiver(
                        it,
                        widgetReceiver,
                        filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("musicService", "registerWidgetReceiver: $e")
        }
    }
    
    /**
     * Clears the field only after a successful unregister. If unregisterReceiver throws
     * IllegalArgumentException, the trace is printed and the field keeps its value.
     */
    fun unregisterActionsReceiver() {
        if (mNotificationActionsReceiver != null) {
            Log.d("musicService", "unregisterActionsReceiver")
            try {
                musicService?.unregisterReceiver(mNotificationActionsReceiver)
                mNotificationActionsReceiver = null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same pattern as unregisterActionsReceiver, for the widget receiver.
     */
    fun unregisterWidgetReceiver() {
        if (widgetReceiver != null) {
            Log.d("musicService", "unregisterWidgetReceiver")
            try {
                musicService?.unregisterReceiver(widgetReceiver)
                widgetReceiver = null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds all four effects on audioSessionId from EqualizerStore. It releases the old ones,
     * seeds a default state if none exists (minLevel 0, maxLevel 52), sets bass strength from
     * maxLevel and reverb preset from minLevel, applies the shared enabled flag, then applies
     * custom band levels or a preset. Any exception stops the remaining steps without a log.
     */
    internal fun initializeEqualizer() {
        try {
            Log.d("initializeEqualizer", "onCreate: $audioSessionId")
            releaseEqualizer()
            if (EqualizerStore.state == null) {
                EqualizerStore.state = EqualizerPreset()
                EqualizerStore.state?.minLevel = 0
                EqualizerStore.state?.maxLevel = 52
            }
            mEqualizer = Equalizer(0, audioSessionId)
            bassBoost = BassBoost(0, audioSessionId)
            mVirtualizer = Virtualizer(0, audioSessionId)
            presetReverb = PresetReverb(0, audioSessionId)
            // Parses the effect's current settings from its properties string and changes only the
            // strength.
            val bassTemp = BassBoost.Settings(bassBoost?.properties.toString())
            bassTemp.strength = EqualizerStore.state!!.maxLevel
            bassBoost?.properties = bassTemp
            presetReverb?.preset = EqualizerStore.state!!.minLevel
            presetReverb?.setEnabled(EqualizerStore.enabled)
            mEqualizer?.setEnabled(EqualizerStore.enabled)
            mVirtualizer?.setEnabled(EqualizerStore.enabled)
            bassBoost?.setEnabled(EqualizerStore.enabled)
            // A selectedBand of 0 means custom levels; any other value is passed to usePreset
            // unchanged. Example: selectedBand 3 calls usePreset(3).
            when (val selectedBand = EqualizerStore.selectedBand) {
                0 -> {
                    val bands = mEqualizer!!.numberOfBands
                    // Reads one stored level for each band the device reports, so bandLevels needs
                    // at least numberOfBands entries.
                    for (i in 0 until bands) {
                        mEqualizer?.setBandLevel(i.toShort(), EqualizerStore.bandLevels[i].toShort())
                    }
                }

                else -> {
                    mEqualizer?.usePreset(selectedBand.toShort())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Releases each effect that exists and nulls its field, so a second call finds nothing to
     * release.
     */
    internal fun releaseEqualizer() {
        mEqualizer?.let {
            it.release()
            mEqualizer = null
        }
        bassBoost?.let {
            it.release()
            bassBoost = null
        }
        presetReverb?.let {
            it.release()
            presetReverb = null
        }
        mVirtualizer?.let {
            it.release()
            mVirtualizer = null
        }
    }

    /**
     * Stops the poll before releasing, then nulls the player. isMediaPlayer becomes false, so
     * runPlayMediaPlayer's null branch will build a new player.
     */
    fun release() {
        if (isMediaPlayer) {
            stopUpdatingCallbackWithPosition()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**
     * Handles the notification close action. It saves the song, queue and isResumed=false, cancels
     * any sleep timer, pauses, records PAUSED, stops the foreground service and removes
     * notification 101.
     */
    fun stopMediaPlayer() {
        Log.e("stopForeground", "stopForeground")
        playPauseWidget(false)
        prefs?.edit { putString("currentSong", GsonBuilder().create().toJson(mSelectedSong)) }
        musicList?.let { list ->
            prefs?.edit { putString("currentPlaylist", Gson().toJson(list)) }
        }
        prefs?.edit { putBoolean("isResumed", false) }
        cancelTimer()
        mMediaPlayer?.pause()
        setPlayBackState(PlaybackState.PAUSED)
        musicService?.stopForegroundService()
        mMusicNotificationManager?.notificationManager?.cancel(101)
    }

    /**
     * Rewinds the preview to startingTime, but only while a poll task exists, then pauses it,
     * marks it PAUSED and stops the poll. It also serves as the preview's completion listener.
     */
    private fun stopCutterPlayer() {
        val startTimeValue = _startingTime.value
        if (startTimeValue != null) {
            if (mCutPlayerSeekBarPositionUpdateTask != null) {
                seekToCutPlayer(startTimeValue)
            }
        }
        if (mCutMediaPlayer != null) {
            if (mCutMediaPlayer!!.isPlaying) {
                mCutMediaPlayer?.pause()
            }
        }
        setCutPlayBackState(PlaybackState.PAUSED)
        stopUpdatingCutCallbackWithPosition()
    }

    /**
     * Sets the play/pause icon on every enabled widget2 to widget5 instance: the pause icon while
     * playing, the play icon otherwise.
     */
    private fun playPauseWidget(isPlaying: Boolean) {
        val widgets = getWidgetList()

        Log.d("widgetList", "playPauseWidget: ${widgets.size}")

        for (widgetName in widgets) {
            when (widgetName) {
                "widget2" -> {
                    val widgetProvider = ComponentName(mContext, Widgets2::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout2)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                if (isPlaying) {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_pause_icon_theme_1
                                    )

                                } else {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_play_icon_theme_1
                                    )
                                }
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget3" -> {
                    val widgetProvider = ComponentName(mContext, Widgets3::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout3)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                if (isPlaying) {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_pause_icon_theme_1
                                    )

                                } else {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_play_icon_theme_1
                                    )
                                }
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget4" -> {
                    val widgetProvider = ComponentName(mContext, Widgets4::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout4)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                if (isPlaying) {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_pause_icon_theme_1
                                    )

                                } else {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_play_icon_theme_1
                                    )
                                }
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }

                "widget5" -> {
                    val widgetProvider = ComponentName(mContext, Widgets5::class.java)
                    val remoteViews =
                        RemoteViews(mContext.packageName, R.layout.widget_layout5)
                    val appWidgetIds = appWidgetManager?.getAppWidgetIds(widgetProvider)

                    if (appWidgetIds != null) {
                        for (id in appWidgetIds) {
                            if (id == appWidgetIds[0]) {
                                if (isPlaying) {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_pause_icon_theme_1
                                    )

                                } else {
                                    remoteViews.setImageViewResource(
                                        R.id.playPauseIcon,
                                        R.drawable.player_play_icon_theme_1
                                    )
                                }
                            }
                            appWidgetManager?.partiallyUpdateAppWidget(id, remoteViews)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the names of the widget kinds whose WIDGET1 to WIDGET5 flag is true, in that order.
     * The widget update methods match on these names.
     */
    private fun getWidgetList(): ArrayList<String> {
        val widgetList = arrayListOf<String>()
        if (getBooleanPref("WIDGET1")) {
            widgetList.add("widget1")
        }
        if (getBooleanPref("WIDGET2")) {
            widgetList.add("widget2")
        }
        if (getBooleanPref("WIDGET3")) {
            widgetList.add("widget3")
        }
        if (getBooleanPref("WIDGET4")) {
            widgetList.add("widget4")
        }
        if (getBooleanPref("WIDGET5")) {
            widgetList.add("widget5")
        }
        return widgetList
    }

    /**
     * Must run before widgets can update, because every widget method reads appWidgetManager and
     * skips its work while it is null.
     */
    fun setupWidgets() {
        appWidgetManager = AppWidgetManager.getInstance(mContext)
    }

    /**
     * Any state except PAUSED counts as resumed in the pref, so ORDER_PAUSED also stores isResumed
     * as true. postValue lets this be called from background threads.
     */
    fun setPlayBackState(playBackState: PlaybackState) {
        prefs?.edit {
            putBoolean("isResumed", playBackState != PlaybackState.PAUSED)
        }
        defaultPlayBackState = playBackState
        _playbackState.postValue(playBackState)
    }

    private fun setCutPlayBackState(playBackState: PlaybackState) {
        defaultCutPlayBackState = playBackState
        cutPlaybackState.postValue(playBackState)
    }

    /**
     * Saves the mode under completionStateKey, which updateShuffleMode reads back. It then sets
     * the field that onCompletion switches on and posts the mode to observers.
     */
    fun setCompletionState(currentCompletionState: CompletionState) {
        Log.d("setCompletionState", "setCompletionState: $currentCompletionState")
        prefs?.edit {
            putString("completionStateKey", currentCompletionState.toString())
        }
        this.defaultCompletionState = currentCompletionState
        completionState.postValue(currentCompletionState)
    }

    val playerPosition: Int
        get() = if (mMediaPlayer != null) {
            mMediaPlayer!!.currentPosition
        } else {
            0
        }

    fun setSongNull() {
        _onSongChange.postValue(null)
    }

    val isMediaPlayer: Boolean
        get() = mMediaPlayer != null

    val currentSong: MusicItem?
        get() = mSelectedSong

    val mediaPlayer: MediaPlayer?
        get() = mMediaPlayer

    /**
     * Reached through runProgressUpdate. It posts only while the player runs, so observers keep
     * the last position while paused. postValue is used so the call can come from the scheduler
     * thread.
     */
    private fun updateProgressCallbackTask() {
        if (isMediaPlayer && mMediaPlayer!!.isPlaying) {
            val currentPosition = mMediaPlayer!!.currentPosition
            onPositionChanged.postValue(currentPosition)
        }
    }

    /**
     * Ends the preview once the position reaches endingTime, which must already be set for the !!
     * to succeed. Example: with endingTime 30000, position 30120 stops the preview and posts true,
     * while 29500 posts the position.
     */
    private fun updateProgressCutCallbackTask() {
        if (mCutMediaPlayer != null && mCutMediaPlayer!!.isPlaying) {
            val currentPosition = mCutMediaPlayer!!.currentPosition
            Log.d("updateProgress", "currentPosition: $currentPosition")
            Log.d("updateProgress", "startingTime ${startingTime.value}")
            Log.d("updateProgress", "endingTime ${endingTime.value}")
            if (currentPosition >= endingTime.value!!) {
                Log.d("updateProgress", "time completed $endingTime")
                stopCutterPlayer()
                onCompletedCutPlayer.postValue(true)
            } else {
                Log.d("updateProgress", "time is running")
                onCutPlayerPositionChanged.postValue(currentPosition)
            }
        }
    }

    /**
     * shutdownNow drops pending runs and interrupts a running one. Nulling both fields makes the
     * next start create a new scheduler and task.
     */
    private fun stopUpdatingCallbackWithPosition() {
        if (mExecutor != null) {
            mExecutor!!.shutdownNow()
            mExecutor = null
            mSeekBarPositionUpdateTask = null
        }
    }

    private fun stopUpdatingCutCallbackWithPosition() {
        if (mCutPlayerExecutor != null) {
            mCutPlayerExecutor!!.shutdownNow()
            mCutPlayerExecutor = null
            mCutPlayerSeekBarPositionUpdateTask = null
        }
    }

    /**
     * Linear search by path. It returns 0 for the first song and also when the song is missing or
     * the list is null, so an unknown song counts as index 0.
     */
    private fun findIndex(mItem: MusicItem?): Int {
        var index = 0
        musicList?.forEach lit@{
            if (mItem?.path == it.path) return index
            index++
        }
        return 0
    }

    /**
     * Steps one place from the current index and wraps through the exception path. Example with 5
     * songs: next from 4 tries list[5], which throws; currentIndex is not 0, so list[0] plays.
     * Previous from 0 tries list[-1], which throws; currentIndex is 0, so list[4] plays. With an
     * empty list both lookups fail, the old song stays, and playMediaPlayer still runs.
     */
    private fun getSkipSong(isNext: Boolean) {
        musicList?.let { list ->
            val currentIndex = findIndex(mSelectedSong)
            val index: Int = if (isNext) {
                currentIndex + 1
            } else {
                currentIndex - 1
            }
            try {
                mSelectedSong = list[index]
            } catch (e: Exception) {
                Log.e("getSkipSong", "IndexOutOfBoundsException: " + e.message)
                try {
                    mSelectedSong = if (currentIndex == 0) {
                        list[list.size - 1]
                    } else {
                        list[0]
                    }
                } catch (ignored: Exception) {
                }
            }
            Log.d("getSkipSong", "getSkipSong: $index")
            playMediaPlayer("getSkipSong")
        }
    }

    /**
     * Picks a random queue entry, makes it mSelectedSong and plays it. A null or empty list does
     * nothing.
     */
    fun shuffleAll() {
        musicList?.let { list ->
            if (list.isNotEmpty()) {
                val currentIndex = findIndex(mSelectedSong)
                val min = 0
                // generateRandom excludes max, so with 5 songs the index is 0 to 4.
                val max = list.size
                try {
                    generateRandom(min, max)
                    var randomIndex = generateRandom(min, max)
                    // Compares with the previous random pick, not the current song. The bump
                    // wraps: with size 5, prevIndex 4 and a draw of 4, the index becomes 0.
                    if (prevIndex != null && randomIndex == prevIndex) {
                        randomIndex = (randomIndex + 1) % list.size
                    }
                    prevIndex = randomIndex
                    mSelectedSong = list[randomIndex]
                } catch (e: Exception) {
                    Log.e("shuffleException", "shuffleAll: $e")
                    try {
                        mSelectedSong = if (currentIndex == 0) {
                            list[list.size - 1]
                        } else {
                            list[0]
                        }
                    } catch (ignored: Exception) {
                    }
                }
                playMediaPlayer("shuffleAll")
            }
        }
    }

    /**
     * Advances to the next song and wraps from the last to the first. Example with 3 songs: 2 goes
     * to 0 and 0 goes to 1. The catch path matters only for an empty list: the old song stays, but
     * playMediaPlayer still runs.
     */
    private fun loopAll() {
        Log.d("completionState", "loopAll called")
        musicList?.let { list ->
            val index = findIndex(mSelectedSong)
            Log.d("completionState", "currentIndex: $index")
            try {
                val nextIndex = if (index == list.size - 1) 0 else index + 1
                Log.d("completionState", "index: $nextIndex")
                mSelectedSong = list[nextIndex]
            } catch (e: Exception) {
                Log.e("completionState", "IndexOutOfBoundsException: " + e.message)
                try {
                    mSelectedSong = if (index == 0) {
                        list[list.size - 1]
                    } else {
                        list[0]
                    }
                } catch (ignored: Exception) {
                }
            }
            playMediaPlayer("loopAll")
        }
    }

    /**
     * Plays through the list once. Example with 4 songs: finishing index 1 plays index 2, while
     * finishing index 3 pauses instead of wrapping. The catch path sets a song but does not start
     * it.
     */
    private fun loopOrder() {
        musicList?.let { list ->
            val index = findIndex(mSelectedSong)
            Log.d("loopAll", "loopOrder: $index")
            try {
                if (index == list.size - 1) {
                    Log.d("loopAll", "loopOrder: last index")
                    pauseMediaPlayer()
                    // Set after pauseMediaPlayer's PAUSED, so observers see ORDER_PAUSED last.
                    setPlayBackState(PlaybackState.ORDER_PAUSED)
                } else {
                    val nextIndex = index + 1
                    mSelectedSong = list[nextIndex]
                    Log.d("loopAll", "loopOrder next index: $nextIndex")
                    playMediaPlayer("loopOrder")
                }
            } catch (e: Exception) {
                Log.e("loopAll", "loopOrder: $e")
                try {
                    mSelectedSong = if (index == 0) {
                        list[list.size - 1]
                    } else {
                        list[0]
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Returns n with min ≤ n < max by computing nextInt(max - min) + min. max must be greater than
     * min, or nextInt throws. Example: (0, 5) gives 0 to 4.
     */
    private fun generateRandom(min: Int, max: Int): Int {
        val rand = Random()
        return rand.nextInt(max - min) + min
    }

    /**
     * Decides what follows a finished song. When a sleep timer is running and playLastOne is set,
     * it cancels the timer, pauses and clears the countdown text. Otherwise the completion mode
     * chooses repeat, wrap, shuffle or advance in order.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        // A missing key reads as turnOff. Any other stored value, including custom or a
        // millisecond count, counts as a running timer.
        val isTimerOn = prefs?.getString("currentTimer", "turnOff")
        val isChecked = prefs?.getBoolean("playLastOne", false) == true
        Log.e("initMediaPlayer", "onCompletion: ")
        if (isTimerOn != "turnOff") {
            if (isChecked) {
                cancelTimer()
                pauseMediaPlayer()
                updateTimer?.postValue("")
            } else {
                // A running timer without playLastOne behaves the same as having no timer, below.
                when (defaultCompletionState) {
                    CompletionState.REPEAT_CURRENT -> {
                        if (isMediaPlayer) {
                            resetSong()
                        }
                    }

                    CompletionState.LOOP_ALL -> {
                        loopAll()
                    }

                    CompletionState.SHUFFLE_ALL -> {
                        shuffleAll()
                    }

                    CompletionState.ORDER -> {
                        loopOrder()
                    }
                }
            }
        } else {
            when (defaultCompletionState) {
                CompletionState.REPEAT_CURRENT -> {
                    if (isMediaPlayer) {
                        resetSong()
                    }
                }

                CompletionState.LOOP_ALL -> {
                    loopAll()
                }

                CompletionState.SHUFFLE_ALL -> {
                    shuffleAll()
                }

                CompletionState.ORDER -> {
                    loopOrder()
                }
            }
        }
    }

    /**
     * Runs once the data source is ready. It saves the song, starts playback unless the player is
     * already running, restarts the one-second poll and refreshes notification 101.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        prefs?.edit {
            putString("currentSong", GsonBuilder().create().toJson(mSelectedSong))
        }
        Log.d("initMediaPlayer", "onPrepared: $mp")
        // When the player is already running, start and the state change are skipped, but the poll
        // and notification still refresh.
        if (!isPlaying) {
            mMediaPlayer?.start()
            setPlayBackState(PlaybackState.RESUMED)
        }
        startUpdatingCallbackWithPosition()
        try {
            mMusicNotificationManager?.notificationManager?.notify(
                101,
                mMusicNotificationManager?.createNotification()
            )
        } catch (e: Exception) {
            Log.e("createNotification", "onPrepared: $e")
        }
    }

    /**
     * Requests permanent (not transient) focus with focusChangeListener. API 26+ builds an
     * AudioFocusRequest with media/music attributes; older versions use the stream-based call.
     * Exceptions are dropped.
     */
    private fun requestAudioFocus() {
        try {
            // The application's AudioManager, so focus is asked for even before the service is up.
            mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build()
                if (mAudioManager != null) {
                    mAudioManager!!.requestAudioFocus(audioFocusRequest)
                }
            } else {
                mAudioManager?.requestAudioFocus(
                    focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Call handling before API 31. A ringing or off-hook call pauses a running player and sets
     * wasPlaying; idle resumes only when wasPlaying is set.
     */
    inner class MyPhoneStateListener : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> if (isPlaying) {
                    wasPlaying = true
                    pauseMediaPlayer()
                    onResumeOrPause.postValue(false)
                }

                TelephonyManager.CALL_STATE_OFFHOOK -> if (isPlaying) {
                    wasPlaying = true
                    pauseMediaPlayer()
                    onResumeOrPause.postValue(false)
                }

                TelephonyManager.CALL_STATE_IDLE -> if (wasPlaying) {
                    wasPlaying = false
                    resumeMediaPlayer()
                    onResumeOrPause.postValue(true)
                }
            }
        }
    }

    class PhoneCallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED, false)) {
                val telephonyManager =
                    context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telephonyManager.callState == TelephonyManager.CALL_STATE_RINGING && intent != null) {
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                }
            }
        }
    }

    /**
     * API 31 callback form of MyPhoneStateListener with the same pause and resume rules, sharing
     * wasPlaying with it.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    inner class MyTelephonyCallback(private val context: Context) : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    if (isPlaying) {
                        wasPlaying = true
                        pauseMediaPlayer()
                        onResumeOrPause.postValue(false)
                    }
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    if (isPlaying) {
                        wasPlaying = true
                        pauseMediaPlayer()
                        onResumeOrPause.postValue(false)
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    if (wasPlaying) {
                        wasPlaying = false
                        resumeMediaPlayer()
                        onResumeOrPause.postValue(true)
                    }
                }
            }
        }
    }

    inner class MyPhoneStateReceiver : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.S)
        override fun onReceive(context: Context, intent: Intent?) {
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent?.action) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager
                telephonyManager.registerTelephonyCallback(
                    context.mainExecutor, MyTelephonyCallback(context)
                )
            }
        }
    }

    /**
     * Maps notification buttons and system audio-route broadcasts onto player calls. Headset and
     * Bluetooth actions need a current song. By default, unplugging and Bluetooth disconnect
     * pause, while plugging in and connecting do not start playback.
     */
    inner class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.e("createNotification", "onReceive: $action")
            if (action != null) {
                when (action) {

                    "action.FAV" -> {
                        // Depends on the scope passed to passCoroutineScope.
                        mSelectedSong?.let { favoriteNotification(it, "Favourite") }
                    }
                    "android.intent.action.HEADSET_PLUG" -> if (mSelectedSong != null) {
                        // A state of 0 means unplugged and 1 means plugged in. A missing extra
                        // gives -1, which matches neither branch.
                        when (intent.getIntExtra("state", -1)) {
                            0 -> {
                                val disconnected =
                                    prefs?.getBoolean("headsetUnpluggedSwitch", true) == true
                                Log.d("ACTION_HEADSET_PLUG", "onReceive disconnected: $disconnected")
                                if (disconnected) {
                                    pauseMediaPlayer()
                                }
                            }

                            1 -> {
                                val connected =
                                    prefs?.getBoolean("headsetInsertedSwitch", false) == true
                                Log.d("ACTION_HEADSET_PLUG", "onReceive connected: $connected")
                                if (connected) {
                                    if (!isPlaying) {
                                        resumeMediaPlayer()
                                    }
                                }
                            }
                        }
                    }

                    "android.intent.action.CALL" -> {
                        // nothing to do
                    }

                    "action.PREV" -> {
                        instantReset()
                    }

                    "action.PLAYPAUSE" -> {
                        resumeOrPause()
                    }

                    "action.NEXT" -> {
                        skip(true)
                    }

                    "action.cancel" -> {
                        stopMediaPlayer()
                    }

                    "android.media.AUDIO_BECOMING_NOISY" -> {
                        // This broadcast arrives when audio is about to move to the speaker, such
                        // as when headphones are pulled out. It pauses without checking the
                        // headset switch.
                        if (isPlaying) {
                            pauseMediaPlayer()
                        }
                    }

                    "android.bluetooth.device.action.ACL_CONNECTED" -> {
                        if (mSelectedSong != null) {
                            val isSwitched =
                                prefs?.getBoolean("bluetoothAutostartSwitch", false) == true
                            if (!isPlaying) {
                                if (isSwitched) {
                                    resumeMediaPlayer()
                                }
                            }
                        }
                    }

                    "android.bluetooth.device.action.ACL_DISCONNECTED" -> {
                        if (mSelectedSong != null) {
                            val isSwitched =
                                prefs?.getBoolean("bluetoothAutoStopSwitch", true)
                            if (isSwitched == true) {
                                pauseMediaPlayer()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores every widget button until a song is selected. The prev button uses the same 5-second
     * rule as the notification.
     */
    inner class WidgetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (mSelectedSong != null) {
                if (action != null) {
                    when (action) {
                        "playPauseBtn" -> {
                            resumeOrPause()
                        }

                        "nextBtn" -> {
                            skip(true)
                        }

                        "prevBtn" -> {
                            instantReset()
                        }

                        "shuffleBtn" -> {
                            updateShuffleMode()
                        }

                        "favBtn" -> {
                            mSelectedSong?.let { addToFavorite(it, "Favourite") }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when no song in the Favourite playlist has the item's path, including when the
     * playlist is missing. It creates the repository on first use.
     */
    internal suspend fun isNotFavorite(item: MusicItem?): Boolean {
        if (PlaylistRepository.getInstance() == null) {
            PlaylistRepository.setInstance(PlaylistRepository())
        }
        val favouritePlaylist =
            PlaylistRepository.getInstance()?.getPlaylistItem("Favourite")
        Log.d("addToFavorite", "addToFavorite: $favouritePlaylist")
        val songList = favouritePlaylist?.allSongs ?: arrayListOf()
        val playlistItemPath = songList.find {
            it.path == item?.path
        }
        return playlistItemPath == null
    }

    companion object {
        @JvmStatic
        fun runPlayMediaPlayer(player: MusicPlayer) {
            if (player.mMediaPlayer != null) {
                player.mMediaPlayer!!.reset()
            } else {
                player.initMediaPlayer() // Initiate the Player.
            }
            CoroutineScope(Dispatchers.IO).launch {
                PlayMediaPlayerStart(player).run()
            }
            CoroutineScope(Dispatchers.Default).launch {
                PlayMediaPlayerFavoriteSync(player).run()
            }
        }

        /**
         * Static hooks into the private progress methods for the main player and, below, the cut
         * preview.
         */
        @JvmStatic
        fun runProgressUpdate(player: MusicPlayer) {
            player.updateProgressCallbackTask()
        }

        @JvmStatic
        fun runCutProgressUpdate(player: MusicPlayer) {
            player.updateProgressCutCallbackTask()
        }
    }

}
