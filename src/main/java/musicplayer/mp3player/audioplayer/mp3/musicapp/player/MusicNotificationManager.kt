/*
 * Builds the media notification for MusicService and keeps a MediaSessionCompat in step with the
 * service's MusicPlayer. createNotification is the entry point. On Android O and later it makes
 * sure the channel exists. It creates the DashboardActivity content intent once. When there is a
 * current song, it sets up the session on first use and pushes metadata. It then publishes a fresh
 * PlaybackStateCompat and assembles a new builder with five broadcast actions and a MediaStyle
 * tied to the session token. Session callbacks send transport commands back into the player, while
 * the notification buttons fire broadcasts whose Intent action is one of the companion-object
 * strings. The session, content intent and builder persist between calls, so each call rebuilds
 * the notification from the player's current state.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.media.app.NotificationCompat.MediaStyle
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class MusicNotificationManager(private val mMusicService: MusicService) {
    val notificationManager: NotificationManager
    /**
     * Publicly readable but only set here. It is replaced by a new builder on every
     * createNotification call that reaches the builder step, and stays null before that.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
        private set

    private val CHANNEL_ID = "MyChannelId"
    /**
     * All five action broadcasts share this request code. They still yield distinct PendingIntents
     * because their Intents differ by action, which PendingIntent matching compares.
     */
    private val REQUEST_CODE = 100
    private val CONTENT_INTENT_REQUEST_CODE = 250
    private val context: Context
    /**
     * Built on the first createNotification call and reused afterwards, since its target and flags
     * never change.
     */
    private var contentIntent: PendingIntent? = null

    //media player integration
    private var mediaSession: MediaSessionCompat? = null
    private val mMediaSessionCallback: MediaSessionCompat.Callback
    private var transportControls: MediaControllerCompat.TransportControls? = null
    private var mediaSessionManager: MediaSessionManager? = null
    /**
     * Holds the PlaybackStateCompat built on the latest createNotification call; it is not a
     * builder.
     */
    private var playBackStateBuilder: PlaybackStateCompat? = null

    companion object{
        /**
         * Each string is used both as the broadcast Intent action and as the title of its
         * notification button.
         */
        const val PLAY_PAUSE_ACTION = "action.PLAYPAUSE"
        const val NEXT_ACTION = "action.NEXT"
        const val PREV_ACTION = "action.PREV"
        const val CANCEL_ACTION = "action.cancel"
        const val FAV_ACTION = "action.FAV"
        const val NOTIFICATION_ID = 101
    }

    init {
        // The service is used as the Context for the system service lookup, so this needs a
        // service that is already attached.
        notificationManager = mMusicService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        context = mMusicService.getBaseContext()
        mMediaSessionCallback = object : MediaSessionCompat.Callback() {
            // Both onPause and onPlay toggle through resumeOrPause only when the player's current
            // state differs from the requested one, so a repeated command leaves playback as it is.
            override fun onPause() {
                if (mMusicService.getMusicPlayer().getDefaultPlayBackState() == PlaybackState.RESUMED)
                    mMusicService.getMusicPlayer().resumeOrPause()
            }

            override fun onPlay() {
                Log.d("mMediaSessionCallback", "onPlay")
                if (mMusicService.getMusicPlayer().getDefaultPlayBackState() != PlaybackState.RESUMED)
                    mMusicService.getMusicPlayer().resumeOrPause()
            }

            override fun onSeekTo(pos: Long) {
                // The session gives positions as Long milliseconds and the player takes an Int, so
                // the value is narrowed with toInt.
                mMusicService.getMusicPlayer().seekTo(pos.toInt())
            }

            override fun onSkipToNext() {
                mMusicService.getMusicPlayer().skip(true)
            }

            override fun onSkipToPrevious() {
                mMusicService.getMusicPlayer().instantReset()
            }
        }
    }

    private fun createNotificationChannel(){
        // The channel is only created when the lookup finds none, so later calls keep the settings
        // from the first registration. createNotification calls this only on API 26 and above,
        // where channels exist.
        if(notificationManager.getNotificationChannel(CHANNEL_ID) == null){
            Log.e("createNotification", "Notification channel is null")
            PlatformHelper.noOp()
            val channel = PlatformHelper.createChannel(CHANNEL_ID, mMusicService.getResources().getString(R.string.app_name))
            channel.setDescription(mMusicService.getResources().getString(R.string.app_name))
            PlatformHelper.disableLights(channel)
            PlatformHelper.disableVibration(channel)
            PlatformHelper.hideBadge(channel)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Only PAUSED maps to STATE_PAUSED. Every other player state, RESUMED included, is reported to
     * the session as playing.
     */
    private fun getPlayBackState():Int{
        return when (mMusicService.getMusicPlayer().getDefaultPlayBackState()) {
            PlaybackState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            else -> PlaybackStateCompat.STATE_PLAYING
        }
    }

    @SuppressLint("CheckResult")
    private fun initMediaSession(currentSong: MusicItem) {
        // A null mediaSessionManager marks the first call. Only then is the session created,
        // activated, flagged and given the callback. Later calls skip straight to updateMetaData,
        // so one session serves every notification.
        if (mediaSessionManager == null) {
            mediaSessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            mediaSession = MediaSessionCompat(context, "MusicNotificationManager")
            // Any exception while getting the controller leaves transportControls null. The
            // session is still activated below.
            try {
                val mediaController = mediaSession?.controller
                if (mediaController != null) {
                    transportControls = mediaController.transportControls
                }
            } catch (e: Exception) {
                // TODO: handle exception
            }
            mediaSession?.isActive = true
            mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSession?.setCallback(mMediaSessionCallback)
        }
        updateMetaData(currentSong)
    }

    /**
     * Picks the icon from the action string and current player state, then wraps the broadcast
     * from playerAction. For example, FAV_ACTION with isFavorite true gives favourite_filled, and
     * PLAY_PAUSE_ACTION while RESUMED shows the pause icon. An unmatched action keeps the
     * skip-previous icon.
     */
    private fun notificationAction(action:String): NotificationCompat.Action? {
        Log.d("notificationActions", "changeIcon: $action")
        var icon = R.drawable.ic_baseline_skip_previous_24
        when(action){
            FAV_ACTION -> {
                if(mMusicService.getMusicPlayer().isFavorite())
                    icon = R.drawable.favourite_filled
                else
                    icon = R.drawable.favourite_unfilled
            }
            PLAY_PAUSE_ACTION -> {
                if(mMusicService.getMusicPlayer().getDefaultPlayBackState() == PlaybackState.RESUMED)
                    icon = R.drawable.ic_baseline_pause_24
                else
                    icon = R.drawable.ic_baseline_play_arrow_24
            }
            PREV_ACTION -> icon = R.drawable.ic_baseline_skip_previous_24
            NEXT_ACTION -> icon = R.drawable.ic_baseline_skip_next_24
            CANCEL_ACTION -> icon = R.drawable.cross_1
        }
        val intent = playerAction(action)
        var iconCompat:IconCompat? = null
        if(icon != 0){
            iconCompat = IconCompat.createWithResource(null,"", icon)
        }
        val builtAction = NotificationCompat.Action.Builder(iconCompat, action, intent).build()
        return builtAction
    }

    private fun playerAction(action:String):PendingIntent?{
        val pendingIntent: PendingIntent
        val playerAction = Intent()
        playerAction.action = action
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. Older versions take FLAG_UPDATE_CURRENT alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getBroadcast(mMusicService, REQUEST_CODE, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }else{
            pendingIntent = PendingIntent.getBroadcast(mMusicService, REQUEST_CODE, playerAction, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return pendingIntent
    }

    private fun updateMetaData(mp3DataModel: MusicItem) {
        // Metadata is pushed only for a song with a path and once the session exists. Otherwise
        // the session keeps whatever metadata it had.
        if (mp3DataModel.path != null && mediaSession != null) {
            val mDuration = mp3DataModel.duration
            val mediaMetadataCompat = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, mp3DataModel.albumArtUri)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mp3DataModel.artistName)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mp3DataModel.albumName)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mp3DataModel.title)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mDuration.toLong())
                    .build()
            mediaSession?.setMetadata(mediaMetadataCompat)
        }
    }


    fun createNotification(): Notification? {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                createNotificationChannel()
            }

            if (contentIntent == null) {
                val notificationIntent = Intent(mMusicService, DashboardActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP brings an existing DashboardActivity to the front
                // instead of stacking a new copy on each tap.
                notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val flag: Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    flag = PendingIntent.FLAG_UPDATE_CURRENT

                }
                contentIntent = PendingIntent.getActivity(mMusicService, CONTENT_INTENT_REQUEST_CODE, notificationIntent, flag)
            }

            val songInfo = mMusicService.getMusicPlayer().getCurrentSong()
            Log.d("initMediaPlayer", "createNotification: $songInfo")

            val artistName = songInfo?.artistName
            val songTitle = songInfo?.title


            // With no current song, the session is never created on a first call. setPlaybackState
            // then does nothing, and MediaStyle gets a null token.
            if (songInfo != null) {
                initMediaSession(songInfo)
            }

            // The state carries the position, speed 1.0 and the elapsedRealtime timestamp, so the
            // system UI can work out progress. For example, position 30000 ms while playing shows
            // about 35000 ms five seconds later without another update.
            playBackStateBuilder = PlaybackStateCompat.Builder()
                    .setState(getPlayBackState(), mMusicService.getMusicPlayer().getPlayerPosition().toLong(), 1.0f, SystemClock.elapsedRealtime())
                    .setActions(PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_PLAY or
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                            PlaybackStateCompat.ACTION_SEEK_TO or
                            PlaybackStateCompat.ACTION_PLAY_PAUSE or
                            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                    .build()

            // The state is rebuilt on every call, so play/pause and position changes reach the
            // session only when createNotification runs again.
            mediaSession?.setPlaybackState(playBackStateBuilder)

            // A new builder each time means no actions or settings carry over from an earlier
            // notification.
            notificationBuilder = NotificationCompat.Builder(mMusicService, CHANNEL_ID)

            notificationBuilder?.setShowWhen(false)
            notificationBuilder?.setSmallIcon(R.drawable.notification_icon)
            notificationBuilder?.setColor(ContextCompat.getColor(context, R.color.white))

            // Title and text come from the current song and are null when there is none.
            notificationBuilder?.setContentTitle(songTitle)
            notificationBuilder?.setContentText(artistName)

            notificationBuilder?.setContentIntent(contentIntent)

            //add actions
            var actionIcon: NotificationCompat.Action?

            actionIcon = notificationAction(FAV_ACTION)
            if(actionIcon != null)
                notificationBuilder?.addAction(actionIcon)

            actionIcon = notificationAction(PREV_ACTION)
            if(actionIcon != null)
                notificationBuilder?.addAction(actionIcon)

            actionIcon = notificationAction(PLAY_PAUSE_ACTION)
            if(actionIcon != null)
                notificationBuilder?.addAction(actionIcon)

            actionIcon = notificationAction(NEXT_ACTION)
            if(actionIcon != null)
                notificationBuilder?.addAction(actionIcon)

            actionIcon = notificationAction(CANCEL_ACTION)
            if(actionIcon != null)
                notificationBuilder?.addAction(actionIcon)

            notificationBuilder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // Actions are indexed in the order added: 0 favourite, 1 previous, 2 play/pause, 3
            // next, 4 cancel. The compact view therefore shows favourite, previous and play/pause.
            notificationBuilder?.setStyle(MediaStyle()
                    .setMediaSession(mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2))

        } catch (e: Exception) {
            // Failures are logged rather than rethrown, so callers get a possibly null or partly
            // built notification instead of an exception.
            Log.e("createNotification", "Failed to build notification", e)
        }

        // Any exception above is logged. The result is whatever notificationBuilder held at that
        // point: null if the first build failed before assignment, otherwise a builder that may be
        // only partly configured.
        return notificationBuilder?.build()
    }
}

// This file reads the service's and the player's Kotlin properties under their JVM getter names.
private fun MusicService.getMusicPlayer() = musicPlayer
private fun MusicPlayer.isFavorite() = isFavorite
private fun MusicPlayer.getDefaultPlayBackState() = defaultPlayBackState
/**
 * May be null. createNotification copes with that by leaving title and text null and skipping
 * session setup.
 */
private fun MusicPlayer.getCurrentSong() = currentSong
/**
 * Read as the Int position the session state needs, then widened to Long in createNotification.
 */
private fun MusicPlayer.getPlayerPosition() = playerPosition
