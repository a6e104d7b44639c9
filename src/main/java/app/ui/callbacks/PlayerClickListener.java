/*
 * One click handler for the player screen's controls, where type chooses the action taken on the
 * bound PlayerFragment. Navigation actions go through the NavController held in
 * fragment.lazyHelper. Playback actions go through the fragment's view model and its musicPlayer,
 * which is checked for null before use. Case 1 keeps the mute state in fragment.isInitialized, and
 * case 2 flips the current song's favourite flag, so both read and then write state on each click.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.ads.AppOpenManager;
import app.util.AppUtilsKt;
import app.util.PlaybackState2;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

public final class PlayerClickListener implements android.view.View.OnClickListener {
    /**
     * The values map as follows: 0 drive mode, 1 mute toggle, 2 favourite toggle, 3 queue, 4
     * trimmer, 5 sleep timer, 6 equalizer, 7 completion state, 8 exit request, 9 play or pause, 10
     * skipSong(true), and every other value skipSong(false).
     */
    public final int type;
    public final PlayerFragment fragment;

    public PlayerClickListener(PlayerFragment playerFragment, int i) {
        this.type = i;
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PlayerFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int visits = PlayerFragment.visitCount;
                ((androidx.navigation.NavController) fragment.lazyHelper.getValue()).navigate(R.id.driveModeFragment, null, null);
                return;
            }
            case 1: {
                // Here isInitialized being true means muted. A click while it is true unmutes and
                // clears it; otherwise the click mutes and sets it. The icon changes even when
                // musicPlayer is null.
                if (fragment.isInitialized) {
                    fragment.isInitialized = false;
                    MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                    if (musicPlayer != null) {
                        musicPlayer.unMute();
                    }
                    fragment.getBinding().muteUnMute.setImageResource(R.drawable.ic_volume);
                    return;
                }
                fragment.isInitialized = true;
                MusicPlayer musicPlayer2 = fragment.getViewModel().musicPlayer;
                if (musicPlayer2 != null) {
                    musicPlayer2.mute();
                }
                fragment.getBinding().muteUnMute.setImageResource(R.drawable.ic_mute);
                return;
            }
            case 2: {
                MusicItem musicItem = fragment.currentSong;
                if (musicItem != null) {
                    Drawable drawable = null;
                    // The icon drawn is the opposite of the current flag, because the flag is
                    // flipped only afterwards. For example, a song that is a favourite now gets
                    // favourite_unfilled.
                    if (musicItem.isFavourite()) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            drawable = context.getDrawable(R.drawable.favourite_unfilled);
                        }
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            drawable = context.getDrawable(R.drawable.favourite_filled);
                        }
                    }
                    fragment.getBinding().favoriteSong.setImageDrawable(drawable);
                    // requireContext needs the fragment to be attached, unlike the getContext
                    // calls above, which fall back to a null drawable.
                    Context context = fragment.requireContext();
                    int themeIconColor = ThemeResources.getThemeIconColor(ThemeResources.theme);
                    ColorStateList colorValue = ColorStateList.valueOf(context.getColor(themeIconColor));
                    fragment.getBinding().favoriteSong.setImageTintList(colorValue);
                    // The flag is flipped before updateFavourite, so the view model receives the
                    // new value.
                    musicItem.setFavourite(!musicItem.isFavourite());
                    fragment.getViewModel().updateFavourite(musicItem);
                    PlaybackState2.isBuffering.postValue(Boolean.TRUE);
                }
                return;
            }
            case 3: {
                int visits = PlayerFragment.visitCount;
                ((androidx.navigation.NavController) fragment.lazyHelper.getValue()).navigate(R.id.queueListFragment, null, null);
                return;
            }
            case 4: {
                int visits = PlayerFragment.visitCount;
                Intent intent = new Intent(fragment.requireContext(), AudioTrimmerActivity.class);
                // The trimmer gets the path of selectedSong, not currentSong. With no selected
                // song, the "path" extra is null.
                MusicItem musicItem = fragment.selectedSong;
                String path = musicItem != null ? musicItem.getPath() : null;
                intent.putExtra("path", path);
                fragment.requireActivity().startActivity(intent);
                MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                if (musicPlayer != null) {
                    musicPlayer.pauseMediaPlayer();
                }
                return;
            }
            case 5: {
                int visits = PlayerFragment.visitCount;
                Context context = fragment.getContext();
                if (context != null) {
                    MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                    // If a timer is already set, the menu opens. If none is set, the dialog opens
                    // and receives the updateTimer view.
                    if ((musicPlayer != null ? musicPlayer.getCTimer() : null) != null) {
                        AppUtilsKt.showSleepTimerMenu(context, fragment.getViewModel(), fragment);
                    } else {
                        AppUtilsKt.showSleepTimerDialog(context, fragment.getViewModel(), fragment, fragment.getBinding().updateTimer);
                    }
                }
                return;
            }
            case 6: {
                int visits = PlayerFragment.visitCount;
                MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                // If the player has no equalizer, a toast with play_song_to_open is shown instead
                // of navigating.
                if ((musicPlayer != null ? musicPlayer.getMEqualizer() : null) != null) {
                    ((androidx.navigation.NavController) fragment.lazyHelper.getValue()).navigate(R.id.equalizerFragment, null, null);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.play_song_to_open), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                int visits = PlayerFragment.visitCount;
                // fragment.completionState is handed to the view model, which makes the change.
                fragment.getViewModel().cycleCompletionState(fragment.completionState);
                return;
            }
            case 8: {
                int visits = PlayerFragment.visitCount;
                AppOpenManager holder = PlaybackState2.playbackStateHolder;
                // This case only posts TRUE to the exit request. Whatever observes getExitRequest
                // does the actual work.
                fragment.getViewModel().getExitRequest().postValue(Boolean.TRUE);
                return;
            }
            case 9: {
                int visits = PlayerFragment.visitCount;
                fragment.getViewModel().togglePlayPause();
                return;
            }
            case 10: {
                int visits = PlayerFragment.visitCount;
                // true and false select the two skip directions; which direction is which is
                // decided inside skipSong.
                fragment.getViewModel().skipSong(true);
                return;
            }
            default: {
                int visits = PlayerFragment.visitCount;
                fragment.getViewModel().skipSong(false);
                return;
            }
        }
    }
}
