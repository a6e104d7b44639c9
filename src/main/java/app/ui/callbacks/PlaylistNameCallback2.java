/*
 * Receives the name typed for a playlist and adds the bound song to it through the view model of
 * the fragment that opened the dialog. type tells which fragment class that is: 0
 * AllSongsFragment, 1 FavoriteFragment, 2 QueueListFragment, and any other value
 * SongsDisplayFragment. All four branches take the same steps and pass the view lifecycle owner
 * along.
 */
package app.ui.callbacks;

import android.content.Context;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class PlaylistNameCallback2 implements PlaylistNameListener {
    public final int type;
    /**
     * The fragment is held as the base Fragment type and cast in each branch, so a type that does
     * not match the real fragment class throws ClassCastException.
     */
    public final androidx.fragment.app.Fragment fragment;
    /**
     * This is the song added to the named playlist, and it is passed unchanged to addToPlaylist.
     */
    public final MusicItem item;

    public PlaylistNameCallback2(androidx.fragment.app.Fragment baseFragment, MusicItem musicItem, int i) {
        this.type = i;
        this.fragment = baseFragment;
        this.item = musicItem;
    }

    @Override
    public final void onPlaylistNameEntered(String name) {
        switch (this.type) {
            case 0: {
                AllSongsFragment allSongsFragment = (AllSongsFragment) this.fragment;
                Context context = allSongsFragment.getContext();
                // With a null fragment.getContext(), the entered name is dropped without any message.
                if (context != null) {
                    // getViewLifecycleOwner needs the fragment's view to exist when the name is
                    // entered.
                    allSongsFragment.getViewModel().addToPlaylist(context, name, this.item, allSongsFragment.getViewLifecycleOwner());
                }
                return;
            }
            case 1: {
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.fragment;
                Context context = favoriteFragment.getContext();
                // This uses the same context check as case 0: with no context, nothing is added
                // and no message is shown.
                if (context != null) {
                    favoriteFragment.getViewModel().addToPlaylist(context, name, this.item, favoriteFragment.getViewLifecycleOwner());
                }
                return;
            }
            case 2: {
                QueueListFragment queueListFragment = (QueueListFragment) this.fragment;
                Context context = queueListFragment.getContext();
                if (context != null) {
                    queueListFragment.getViewModel().addToPlaylist(context, name, this.item, queueListFragment.getViewLifecycleOwner());
                }
                return;
            }
            default: {
                SongsDisplayFragment songsDisplayFragment = (SongsDisplayFragment) this.fragment;
                Context context = songsDisplayFragment.getContext();
                if (context != null) {
                    songsDisplayFragment.getViewModel().addToPlaylist(context, name, this.item, songsDisplayFragment.getViewLifecycleOwner());
                }
                return;
            }
        }
    }
}
