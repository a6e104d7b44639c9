/*
 * An observer that takes a playlist's songs and passes them to the view model's observeSongs. It
 * supplies the fixed playlistName, the fragment's view lifecycle owner and a SwitchInvoker(19)
 * callback.
 */
package app.ui.callbacks;

import android.content.Context;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.startup.SwitchInvoker;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlaylistAddAllObserver implements androidx.lifecycle.Observer {
    public final PlaylistFragment owner;
    /**
     * The name handed to observeSongs; it is fixed at construction and not read from the observed
     * playlist.
     */
    public final String playlistName;

    public PlaylistAddAllObserver(PlaylistFragment playlistFragment, String str) {
        this.owner = playlistFragment;
        this.playlistName = str;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = this.playlistName;
        PlayListItem playListItem = (PlayListItem) obj;
        int i = PlaylistFragment.INITIAL_STATE;
        dg1.q(playListItem, "playListItem");
        List<MusicItem> allSongs = playListItem.getAllSongs();
        // Nothing happens when the playlist has no song list, or when the fragment has no context,
        // as when it is not attached.
        if (allSongs != null) {
            PlaylistFragment playlistFragment = this.owner;
            Context context = playlistFragment.getContext();
            if (context != null) {
                playlistFragment.getViewModel().observeSongs(context, str, allSongs, playlistFragment.getViewLifecycleOwner(), new SwitchInvoker(19));
            }
        }
    }
}
