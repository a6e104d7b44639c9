/*
 * A Function1 bound to a PlaylistFragment and one playlist, whose job is fixed by which
 * constructor built it. The (fragment, playlist) constructor sets kind 1: invoke receives a queue
 * position and inserts the playlist's not-yet-queued songs right after it, updating the queue and
 * player and toasting the count. The (playlist, fragment) constructor sets kind 0: invoke receives
 * a new name, refuses an empty one, and otherwise launches updatePlayList on the view model.
 */
package app.ui.callbacks;

import android.content.Context;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.coroutines.CoroutineUtils;
import app.util.AppUtilsKt;
import app.viewmodel.MusicViewModel;
import app.viewmodel.PlayListUpdaterKt;
import app.work.FragmentLazyProvider;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistSongInsertAction implements Function1 {
    /**
     * Set only by the constructors: 1 inserts into the queue and 0 renames.
     */
    public final int kind;
    public final PlayListItem item;
    public final PlaylistFragment owner;

    public PlaylistSongInsertAction(PlaylistFragment playlistFragment, PlayListItem playListItem) {
        this.kind = 1;
        this.owner = playlistFragment;
        this.item = playListItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PlaylistFragment playlistFragment = this.owner;
        PlayListItem playListItem = this.item;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                int i2 = PlaylistFragment.INITIAL_STATE;
                dg1.q(str, "newName");
                // As when a playlist is made, an empty name is refused with a message.
                if (str.length() == 0) {
                    AppUtilsKt.showToast(playlistFragment.requireContext(), playlistFragment.getString(R.string.playlist_name_must_not_be_empty));
                    return unit;
                }
                // The description is concatenated into a string, so a null description is passed
                // as the text "null".
                String str2 = "" + playListItem.getDescription();
                String albumArtUri = playListItem.getAlbumArtUri();
                MusicViewModel viewModel = playlistFragment.getViewModel();
                String name = playListItem.getName();
                // The old name, new name, description text and art URI are read before launch.
                // They go to updatePlayList inside the view model's coroutine together with a
                // FragmentLazyProvider for the fragment.
                CoroutineUtils.launch(viewModel, (blockScope, blockContinuation) -> PlayListUpdaterKt.updatePlayList(name, str, str2, albumArtUri, new FragmentLazyProvider(6, playlistFragment), blockContinuation));
                return unit;
            default:
                int position = ((Integer) obj).intValue();
                // Songs go right after the given queue position
                int insertAt = position + 1;
                List list = (List) playlistFragment.getViewModel().queue.getValue();
                ArrayList songList = list != null ? app.collections.ListUtils.toMutableList((Collection) list) : null;
                List<MusicItem> allSongs = playListItem.getAllSongs();
                ListIterator<MusicItem> listIterator = allSongs != null ? allSongs.listIterator() : null;
                // If the playlist has no song list, nothing is inserted and no toast appears.
                if (listIterator != null) {
                    while (listIterator.hasNext()) {
                        MusicItem next = listIterator.next();
                        // Look for a queued song with the same path; only missing songs are inserted
                        MusicItem musicItem = null;
                        if (songList != null) {
                            Iterator it = songList.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next2 = it.next();
                                    if (dg1.c(((MusicItem) next2).getPath(), next.getPath())) {
                                        musicItem = (MusicItem) next2;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (musicItem == null && songList != null) {
                            // add(index, element) needs insertAt to be at most the queue size, otherwise
                            // it throws IndexOutOfBoundsException. A position of -1 gives index 0,
                            // the front of the queue.
                            songList.add(insertAt++, next);
                            // As in the append path, the queue LiveData and the player receive the
                            // list after every single insert.
                            playlistFragment.getViewModel().queue.postValue(songList);
                            MusicPlayer musicPlayer = playlistFragment.getViewModel().musicPlayer;
                            if (musicPlayer != null) {
                                musicPlayer.setSongList(songList);
                            }
                        }
                    }
                    // Only the songs inserted above are counted. Same word rule as the append
                    // path: 1 gives "1 song", 3 gives "3 songs".
                    int addedCount = insertAt - position - 1;
                    String songWord = addedCount <= 1 ? playlistFragment.getString(R.string.song) : playlistFragment.getString(R.string.songs);
                    dg1.m(songWord);
                    Context context = playlistFragment.getContext();
                    if (context != null) {
                        // Unlike the append toast, the tail of this text is a fixed literal rather
                        // than a string resource.
                        AppUtilsKt.showToast(context, addedCount + " " + songWord + " added to play next");
                    }
                }
                return unit;
        }
    }

    /**
     * Rename constructor: the playlist-first argument order is what selects kind 0.
     */
    public PlaylistSongInsertAction(PlayListItem playListItem, PlaylistFragment playlistFragment) {
        this.kind = 0;
        this.item = playListItem;
        this.owner = playlistFragment;
    }
}
