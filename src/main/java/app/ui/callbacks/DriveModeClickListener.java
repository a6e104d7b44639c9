/*
 * Routes each drive-mode button by kind: 0 posts an exit request, 1 toggles play and pause, 2 and
 * 3 call skipSong with true and false, 4 opens the queue list, and any other kind toggles the
 * current song's favourite flag. Every branch returns right after its action, so no kind falls
 * through into another.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.ads.AppOpenManager;
import app.util.PlaybackState2;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import androidx.navigation.NavController;

/**
 * Click handlers of {@link DriveModeFragment}; {@code kind} selects which one runs.
 */
public final class DriveModeClickListener implements View.OnClickListener {
    public final int kind;
    public final DriveModeFragment fragment;

    public DriveModeClickListener(DriveModeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Drawable drawable = null;
        DriveModeFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                AppOpenManager manager = PlaybackState2.playbackStateHolder;
                // postValue delivers TRUE to observers on the main thread later, not inside this
                // click.
                fragment.getViewModel().getExitRequest().postValue(Boolean.TRUE);
                return;
            }
            case 1: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                fragment.getViewModel().togglePlayPause();
                return;
            }
            case 2: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                fragment.getViewModel().skipSong(true);
                return;
            }
            case 3: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                fragment.getViewModel().skipSong(false);
                return;
            }
            case 4: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                ((NavController) fragment.bindingLazy.getValue()).navigate(R.id.queueListFragment, null, null);
                return;
            }
            default: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                // The buffering flag is posted even when there is no current song.
                PlaybackState2.isBuffering.postValue(Boolean.TRUE);
                MusicItem item = fragment.getCurrentSong();
                // With no current song nothing else changes.
                if (item != null) {
                    // Show the icon for the state the item is switched to
                    if (item.isFavourite()) {
                        // If the fragment has no context, the drawable stays null and the button's
                        // image is cleared.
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
                    ((ImageView) fragment.getBinding().favoriteSong).setImageDrawable(drawable);
                    ImageView favouriteButton = (ImageView) fragment.getBinding().favoriteSong;
                    Context context = fragment.requireContext();
                    // The tint follows the icon color for the current ThemeResources.theme and is
                    // applied again on each toggle.
                    int colorRes = ThemeResources.getThemeIconColor(ThemeResources.theme);
                    favouriteButton.setImageTintList(ColorStateList.valueOf(context.getColor(colorRes)));
                    // The flag is flipped only after the icon was picked from the old value; the
                    // updated item is then handed to the view model.
                    item.setFavourite(!item.isFavourite());
                    fragment.getViewModel().updateFavourite(item);
                }
                return;
            }
        }
    }
}
