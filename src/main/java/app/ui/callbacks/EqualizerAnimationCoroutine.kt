package app.ui.callbacks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.MusicViewModel
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState

suspend fun QueueListFragment.equalizerAnimationCoroutine()
{
    // Short pause before reading the state, so the animation follows the state after that delay.
    delay(100)
    val currentState = viewModel.playbackState?.value
    // Only RESUMED plays the equalizer; any other state, including a null one, pauses it.
    if (currentState == PlaybackState.RESUMED) {
        adapter?.playingAnimation?.apply {
            setAnimation("equalizer.json")
            playAnimation()
        }
    } else {
        adapter?.playingAnimation?.let {
            it.pauseAnimation()
        }
    }
}

/**
 * The same check for any screen of the activity: after the short pause, hands onState whether the
 * activity's player is playing, and leaves the animation to the caller.
 */
suspend fun EqualizerAnimationCoroutine(activity: FragmentActivity, onState: suspend (Boolean) -> Unit) {
    delay(100)
    val viewModel = ViewModelProvider(activity)[MusicViewModel::class.java]
    onState(viewModel.playbackState?.value == PlaybackState.RESUMED)
}
