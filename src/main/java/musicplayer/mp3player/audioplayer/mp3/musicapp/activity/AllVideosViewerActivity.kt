/*
 * Plays the application's shared media list in an ExoPlayer shown in the binding's video view,
 * starting at the index passed in the intent. onCreate builds the player, loads the items, seeks,
 * prepares, and attaches helper listeners that each receive this activity, which exposes its
 * binding and public flags to them. onPause records whether playback was running and stops it, and
 * onResume restarts it only in that case. onDestroy releases the player and detaches it from the
 * view.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import app.ads.AppOpenManager
import app.util.AnalyticsHelper
import app.ui.LocaleBaseActivity
import app.ui.PlayerControlClickListener
import app.ui.PlayingChangeListener
import app.ui.VisibilityListener
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.internal.ads.cg1
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.databinding.ActivityAllVideosViewerBinding
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem

class AllVideosViewerActivity : LocaleBaseActivity() {
    private var wasPlayingOnPause: Boolean = false
    @JvmField var isPaused: Boolean = false
    var isFullScreen = false

    private lateinit var binding: ActivityAllVideosViewerBinding
    var player: ExoPlayer? = null
    var videoPosition = DEFAULT_VALUE
    @JvmField var isInitialized = false

    /** Set by the orientation button (PlayerControlClickListener case 2). */
    @JvmField var isLandscape = false

    fun getBinding(): ActivityAllVideosViewerBinding {
        return binding
    }


    /**
     * In full screen, any configuration change hides the playback controller so it does not remain
     * over the video.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isFullScreen) {
            getBinding().videoView.hideController()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAllVideosViewerBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        AnalyticsHelper.getInstance(this@AllVideosViewerActivity).logScreenView("Video_screen_shown")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("videoItem", VideoItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<VideoItem>("videoItem")
        }
        // This is an index into the shared media list. A missing extra gives 0, so playback starts
        // at the first item.
        videoPosition = intent.getIntExtra("videoItemPosition", DEFAULT_VALUE)


        getBinding().backBtn.setOnClickListener(
            PlayerControlClickListener(this,DEFAULT_VALUE)
        )
        // With playWhenReady set, playback begins on its own once prepare has buffered enough.
        player = ExoPlayer.Builder(this).build()
            .apply {
                playWhenReady = true
            }.also { getBinding().videoView.player = it }
        val app = application as AudioPlayerApplication
         val queries = app.mediaQuery

        // If the application has no query or the query has no items, nothing is loaded and the
        // player stays empty.
        if (queries != null) {
            val mediaItems = queries.mediaItems
            if (mediaItems != null) {
                player?.setMediaItems(mediaItems)
            }
        }
        // Seeking before prepare chooses the starting item. For example, a videoPosition of 3
        // starts the fourth item at 0 ms.
        player?.apply {
            seekTo(videoPosition, DEFAULT_VALUE.toLong())
            prepare()
        }



        // The controller hides after 2000 ms without interaction.
        getBinding().videoView.controllerShowTimeoutMs = 2000
        player?.addListener(
            PlayingChangeListener(this)
        )
        // If either view is absent from the controller layout, the chained lookup throws. The
        // error is caught and logged, so the screen still opens without the orientation button.
        try {
            val button= getBinding().videoView
                .findViewById<LinearLayout>(R.id.customControls)
                .findViewById<ImageButton>(R.id.screen_orientation)
            button.setOnClickListener(
                PlayerControlClickListener(this,2)
            )
        } catch (ex: Exception) {
            cg1.v("initializePlayer: ", ex, "controller")
        }
        getBinding().lockScreen.setOnClickListener(
            PlayerControlClickListener(this,3)
        )

        getBinding().videoView.setControllerVisibilityListener(
            VisibilityListener(this)
        )

        getBinding().crossIcon.setOnClickListener(
            PlayerControlClickListener(this,1)
        )


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the view's player afterwards keeps the view from holding the released instance.
        player?.let {
            it.release()
            player = null
            getBinding().videoView.player = null
        }
    }

    override fun onPause() {
        super.onPause()

        AppOpenManager.activityPaused = true
        isPaused = true

        // Save the play state before pausing, assign it to a property
        wasPlayingOnPause = player?.let {
            it.isPlaying
        } ?: false

        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()

        isPaused = false

        // Resume playing if it was playing before the pause event
        if (wasPlayingOnPause) {
            player?.playWhenReady = true
        }
    }

    /** The dispatcher the back button hands its press to. */
    fun getBackDispatcher() = onBackPressedDispatcher

    companion object {
        /**
         * Serves as the default index, the start position in milliseconds, and the back button's
         * listener code.
         */
        const val  DEFAULT_VALUE: Int = 0
        const val DEFAULT_MODE = 0

    }
}
