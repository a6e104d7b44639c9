/*
 * Gives PlayerFragment its navigation and back actions as Kotlin Function0 values, one instance
 * per action, with caseIndex and the fragment fixed at construction.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import app.ads.AppOpenManager;
import app.util.PlaybackState2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument handlers for PlayerFragment chosen by caseIndex. Case 0 returns Boolean.TRUE and
 * case 1 returns the fragment's NavController. Every other case falls through to unitValue.
 */
public final class PlayerFragmentCallback implements Function0 {
    /**
     * Picks the action in invoke: 0 to 4 have their own case, and any other value pops the back
     * stack like case 4.
     */
    public final int caseIndex;
    public final PlayerFragment fragment;

    public PlayerFragmentCallback(PlayerFragment playerFragment, int i10) {
        this.caseIndex = i10;
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        PlayerFragment playerFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                int i10 = PlayerFragment.visitCount;
                playerFragment.handleLongClick();
                return Boolean.TRUE;
            case 1:
                int i11 = PlayerFragment.visitCount;
                return NavHostFragment.findNavController(playerFragment);
            case 2:
                int i12 = PlayerFragment.visitCount;
                MusicPlayer musicPlayer = playerFragment.getViewModel().musicPlayer;
                // Case 2 pauses first: togglePlayPause runs only when a player exists and is
                // playing, so a paused player is not restarted, and then handleBackPress runs as
                // in case 3.
                if (musicPlayer != null && musicPlayer.isPlaying()) {
                    playerFragment.getViewModel().togglePlayPause();
                }
                playerFragment.handleBackPress();
                break;
            case 3:
                int i13 = PlayerFragment.visitCount;
                playerFragment.handleBackPress();
                break;
            case 4:
                int i14 = PlayerFragment.visitCount;
                // Case 4 and the default both pop the navigation back stack; the Boolean result of
                // popBackStack is dropped and Unit is returned.
                androidx.navigation.fragment.NavHostFragment.findNavController(playerFragment).popBackStack();
                break;
            default:
                int i15 = PlayerFragment.visitCount;
                AppOpenManager appOpenManager = PlaybackState2.playbackStateHolder;
                androidx.navigation.fragment.NavHostFragment.findNavController(playerFragment).popBackStack();
                break;
        }
        return unitValue;
    }
}
