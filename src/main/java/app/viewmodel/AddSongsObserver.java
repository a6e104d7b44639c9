package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.coroutines.CoroutineUtils;
import app.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Adds several songs to the playlist delivered by name: each song whose path is not in the
 * playlist yet goes to its front, the count follows the list, the playlist is saved, and callback
 * runs.
 */
public final class AddSongsObserver implements Observer {
    public final List songs;
    public final MusicViewModel viewModel;
    public final Context context;
    public final Function0 callback;

    public AddSongsObserver(List songs, MusicViewModel viewModel, Context context, Function0 callback) {
        this.songs = songs;
        this.viewModel = viewModel;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayListItem playlistItem = (PlayListItem) obj;
        if (playlistItem == null) {
            return;
        }
        List<MusicItem> allSongs = playlistItem.getAllSongs() == null ? new ArrayList<MusicItem>() : playlistItem.getAllSongs();
        int added = 0;
        for (Object object : this.songs) {
            MusicItem song = (MusicItem) object;
            boolean present = false;
            for (MusicItem existing : allSongs) {
                if (existing.getPath() != null && existing.getPath().equals(song.getPath())) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                allSongs.add(0, song);
                added++;
            }
        }
        playlistItem.setAllSongs(allSongs);
        playlistItem.setCount(allSongs.size());
        CoroutineUtils.launch(this.viewModel, (blockScope, blockContinuation) -> PlayListItemInserterKt.insertPlayListItem(playlistItem, blockContinuation));
        AppUtilsKt.showToast(this.context, added + this.context.getString(musicplayer.mp3player.audioplayer.mp3.musicapp.R.string.added_to_the_playlist));
        this.callback.invoke();
    }
}
