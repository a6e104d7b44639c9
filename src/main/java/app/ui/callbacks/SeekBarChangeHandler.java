/*
 * One seek bar listener shared by two screens: mode 0 serves a DriveModeFragment and any other
 * mode a PlayerFragment, with host cast to that type on each event. While the user drags,
 * onProgressChanged saves the value in progress and shows it, formatted by
 * PlaybackState2.formatDuration, in the screen's seekBarStartTime label, but playback does not
 * move yet. Only on release does onStopTrackingTouch seek the view model's MusicPlayer to the
 * saved progress. The label therefore previews the position during the drag, and the seek happens
 * once per gesture.
 */
package app.ui.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;

import androidx.fragment.app.Fragment;
import app.ads.AppOpenManager;
import databinding.FragmentPlayerBinding;
import app.util.PlaybackState2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the fragment type. If host does not match the mode, the first event that casts it
     * throws ClassCastException.
     */
    public final int mode;
    public final Fragment host;
    /**
     * Last position set by the user, starting at 0. Changes with fromUser false are ignored, so
     * updates the player makes to the bar never change the seek target.
     */
    public int progress;

    public SeekBarChangeHandler(int mode, Fragment host) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                Fragment baseFragment = this.host;
                dg1.q(seekBar, "seekBar");
                if (fromUser) {
                    this.progress = value;
                    TextView drivePlayedTime = (TextView) ((DriveModeFragment) baseFragment).getBinding().seekBarStartTime;
                    AppOpenManager appOpenManager = PlaybackState2.playbackStateHolder;
                    int i11 = this.progress;
                    drivePlayedTime.setText(PlaybackState2.formatDuration(i11));
                    return;
                }
                return;
            }
            default: {
                Fragment baseFragment2 = this.host;
                dg1.q(seekBar, "seekBar");
                if (fromUser) {
                    this.progress = value;
                    // Same flow as mode 0, only with the player screen's binding.
                    FragmentPlayerBinding binding = ((PlayerFragment) baseFragment2).getBinding();
                    AppOpenManager appOpenManager = PlaybackState2.playbackStateHolder;
                    String str = PlaybackState2.formatDuration(this.progress);
                    binding.seekBarStartTime.setText(str);
                    return;
                }
                return;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens at touch start in either mode; the work is split between
        // onProgressChanged and onStopTrackingTouch.
        switch (this.mode) {
            case 0:
                dg1.q(seekBar, "seekBar");
                return;
            default:
                dg1.q(seekBar, "seekBar");
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                Fragment baseFragment = this.host;
                dg1.q(seekBar, "seekBar");
                int i10 = DriveModeFragment.DEFAULT_THEME;
                DriveModeFragment driveModeFragment = (DriveModeFragment) baseFragment;
                // If no player is set on the view model, the seek is skipped and progress keeps
                // its value for the next release.
                MusicPlayer musicPlayer = driveModeFragment.getViewModel().musicPlayer;
                if (musicPlayer != null) {
                    musicPlayer.seekTo(this.progress);
                    return;
                }
                return;
            }
            default: {
                Fragment baseFragment2 = this.host;
                dg1.q(seekBar, "seekBar");
                int i11 = PlayerFragment.visitCount;
                PlayerFragment playerFragment = (PlayerFragment) baseFragment2;
                MusicPlayer musicPlayer2 = playerFragment.getViewModel().musicPlayer;
                if (musicPlayer2 != null) {
                    musicPlayer2.seekTo(this.progress);
                    return;
                }
                return;
            }
        }
    }
}
