/*
 * Adds one song to a playlist when the observed playlist item arrives. It looks for a song with
 * the same path; if none is found, the song is put at the front, the count is updated, a save is
 * launched and a success toast is shown. If a match is found, an "already exists" toast is shown
 * and nothing is saved.
 */
package app.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.coroutines.CoroutineUtils;
import app.util.AppUtilsKt;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class AddSongToPlaylistObserver implements Observer {
    public final MusicItem song;
    public final MusicViewModel viewModel;
    public final Context context;

    public AddSongToPlaylistObserver(final MusicItem song, final MusicViewModel viewModel, final Context context) {
        this.song = song;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onChanged(final Object obj) {
        final MusicItem song = this.song;
        final Context context = this.context;
        final MusicViewModel viewModel = this.viewModel;
        final PlayListItem playlistItem = (PlayListItem)obj;
        dg1.q((Object)playlistItem, "playlistItem");
        List allSongs;
        // A playlist with no song list starts from a new empty list, so the path search and insert
        // still work.
        if (playlistItem.getAllSongs() == null) {
            allSongs = new ArrayList();
        }
        else {
            allSongs = playlistItem.getAllSongs();
        }
        MusicItem musicItem;
        if (allSongs != null) {
            // Linear search by path: musicItem ends as the first entry whose path equals the
            // song's path, or null if none matches.
            final Iterator<MusicItem> iterator = allSongs.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    musicItem = iterator.next();
                    final String path = musicItem.getPath();
                    String path2;
                    // With a null song the compared path is null, so an entry with a null path
                    // counts as a match.
                    if (song != null) {
                        path2 = song.getPath();
                    }
                    else {
                        path2 = null;
                    }
                    if (dg1.c((Object)path, (Object)path2)) {
                        break;
                    }
                    continue;
                }
                else {
                    musicItem = null;
                    break;
                }
            }
        }
        else {
            musicItem = null;
        }
        if (musicItem == null) {
            // The new song goes to index 0, newest first. For example, a playlist holding paths A
            // and B plus song C becomes C, A, B with count 3.
            if (song != null && allSongs != null) {
                allSongs.add(0, song);
            }
            if (allSongs != null) {
                playlistItem.setAllSongs(allSongs);
                playlistItem.setCount(allSongs.size());
                // The updated item, with its list and count already set, is saved through
                // insertPlayListItem in a coroutine launched on the view model.
                CoroutineUtils.launch(viewModel, (blockScope, blockContinuation) -> PlayListItemInserterKt.insertPlayListItem(playlistItem, blockContinuation));
            }
            // The success toast follows whenever no match was found, whether or not a song was
            // inserted.
            final String string = context.getString(musicplayer.mp3player.audioplayer.mp3.musicapp.R.string._1_song_added_to_the_playlist);
            dg1.p((Object)string, "getString(...)");
            AppUtilsKt.showToast(context, string);
        }
        else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, (CharSequence)context.getString(musicplayer.mp3player.audioplayer.mp3.musicapp.R.string.song_already_exist), 0).show();
        }
    }
}
