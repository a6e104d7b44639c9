/*
 * Adds the selected songs to the observed playlist. Each song in songs is looked up by path in the
 * playlist; a selected song that is not there is unselected and put at the front. The updated list
 * and count are then written back, and a PlaylistSyncLambda is launched on the view model with
 * onDone to finish the work.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import app.coroutines.CoroutineUtils;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlaylistSongsObserver implements Observer {
    public final Function0 onDone;
    public final List songs;
    public final Context context;
    public final MusicViewModel viewModel;

    public PlaylistSongsObserver(final List songs, final MusicViewModel viewModel, final Context context, final Function0 onDone) {
        this.songs = songs;
        this.viewModel = viewModel;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final void onChanged(final Object obj) {
        final Context context = this.context;
        final Function0 onDone = this.onDone;
        final PlayListItem playlistItem = (PlayListItem)obj;
        dg1.q((Object)playlistItem, "playlistItem");
        List list;
        // A playlist with no song list starts from a new empty list, so inserts have somewhere to
        // go.
        if (playlistItem.getAllSongs() == null) {
            list = new ArrayList();
        }
        else {
            list = playlistItem.getAllSongs();
        }
        // Selected songs not yet in the playlist are moved to its front
        for (final MusicItem musicItem : (List<MusicItem>) this.songs) {
            // The search ends before any insert, so the list is never changed while it is being
            // iterated. Songs inserted earlier in this loop are searched as well, so a second song
            // with the same path is not added twice.
            MusicItem musicItem2 = null;
            if (list != null) {
                for (final Object candidate : list) {
                    if (dg1.c((Object)((MusicItem) candidate).getPath(), (Object)musicItem.getPath())) {
                        musicItem2 = (MusicItem) candidate;
                        break;
                    }
                }
            }
            // Songs found in the playlist keep their selection flag; only added songs are
            // unselected. Each insert is at index 0, so selected songs X then Y added to [A] give
            // [Y, X, A].
            if (musicItem2 == null && musicItem.isSelected()) {
                musicItem.setSelected(false);
                if (list != null) {
                    list.add(0, musicItem);
                }
            }
        }
        // The count is taken from the final list, after all inserts.
        if (list != null) {
            playlistItem.setAllSongs(list);
            playlistItem.setCount(list.size());
            // The playlist item, its list, the context and onDone go to PlaylistSyncLambda; onDone
            // is not called here.
            CoroutineUtils.launch(this.viewModel, new PlaylistSyncLambda(playlistItem, list, context, onDone));
        }
    }
}
