/*
 * Answers the three row events of the song list shown by SongsDisplayFragment: toggling a
 * favourite, opening a song's options menu, and playing a song. Each goes through the fragment's
 * view model. A song click then navigates to the player screen whether or not playback was
 * changed.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapter.SongListListener;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.util.AppUtilsKt;

public final class SongsAdapterListener extends SongListListener {
    public final SongsDisplayFragment fragment;
    /**
     * May be null. In that case onFavouriteClick refuses the toggle and uses the fragment's own
     * context for the toast.
     */
    public final Context context;

    public SongsAdapterListener(SongsDisplayFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onFavouriteClick(MusicItem musicItem, ImageView imageView, int position) {
        dg1.q(musicItem, "musicItem");
        Drawable drawable;
        SongsDisplayFragment fragment = this.fragment;
        Context context = this.context;
        int i = 0;
        // Toast duration 0 is Toast.LENGTH_SHORT.
        if (context == null) {
            Log.e("onFavouriteSong", "Context is not available. Cannot perform action.");
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), i).show();
        } else {
            // The icon is chosen from the state before the flip: a favourite gets the unfilled
            // icon and then becomes non-favourite. The view therefore matches the new value that
            // updateSong stores.
            if (musicItem.isFavourite()) {
                drawable = context.getDrawable(R.drawable.favourite_unfilled);
            } else {
                drawable = context.getDrawable(R.drawable.favourite_filled);
            }
            imageView.setImageDrawable(drawable);
            musicItem.setFavourite(!musicItem.isFavourite());
            int value = SongsDisplayFragment.INITIAL_VALUE;
            fragment.getViewModel().updateSong(musicItem);
        }
    }

    @Override
    public final void onMenuClick(MusicItem musicItem, int position) {
        dg1.q(musicItem, "musicItem");
        SongsDisplayFragment fragment = this.fragment;
        // The item is stored on the fragment before the dialog opens. With no activity nothing is
        // shown, but the item is still recorded.
        fragment.currentItem = musicItem;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppUtilsKt.showSongOptionsDialog(activity, musicItem, false, new SongsDisplayCallback(fragment, 10));
        }
    }

    @Override
    public final void onSongClick(MusicItem musicItem) {
        dg1.q(musicItem, "musicItem");
        SongsDisplayFragment fragment = this.fragment;
        List list = fragment.songs;
        if (list != null) {
            // The fragment's whole list becomes the view model playlist first, even when the song
            // is not restarted. If the list is null, both this step and playSong are skipped.
            fragment.getViewModel().setPlaylist(list);
        }
        String path = musicItem.getPath();
        MusicPlayer currentPlayer = fragment.getViewModel().musicPlayer;
        // Playback is changed only when dg1.c returns false for the clicked path and the player's
        // getPrev() value, which is null without a player. Otherwise only navigation happens.
        if (!dg1.c(path, currentPlayer != null ? currentPlayer.getPrev() : null)) {
            MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
            if (musicPlayer != null) {
                // The state is set to RESUMED before playSong is called with the clicked song and
                // the list.
                musicPlayer.setPlayBackState(PlaybackState.RESUMED);
            }
            List list2 = fragment.songs;
            if (list2 != null) {
                fragment.getViewModel().playSong(musicItem, list2);
            }
        }
        Log.d("songDisplay", "onSongClick: songDisplay");
        NavOptions navOptions = new NavOptions(false, false, R.id.action_fragmentSongDisplay_to_songPlayerFragment2, false, false, -1, -1, -1, -1);
        // navigate throws IllegalArgumentException when the action cannot be taken from the
        // current destination. The exception is logged and the click ends there.
        try {
            NavController navController = (NavController) fragment.lazyMusicPlayer.getValue();
            navController.navigate(R.id.action_fragmentSongDisplay_to_songPlayerFragment2, null, navOptions);
        } catch (IllegalArgumentException e) {
            Log.d("songDisplay", "onSongClick: IllegalArgumentException");
        }
    }
}
