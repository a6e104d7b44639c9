/*
 * An observer on a PlaylistFragment that adds an observed playlist's songs to the view model's
 * queue, in one of two ways chosen by kind. Kind 0 appends each song whose path is not yet queued,
 * pushes the queue to the LiveData and the player after each addition, and then toasts the count.
 * Any other kind finds the current song's position through findSongIndex and lets
 * PlaylistSongInsertAction insert the songs after it.
 */
package app.ui.callbacks;

import android.content.Context;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlaylistObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final PlaylistFragment owner;

    public PlaylistObserver(PlaylistFragment playlistFragment, int i) {
        this.kind = i;
        this.owner = playlistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        PlaylistFragment playlistFragment = this.owner;
        switch (i) {
            case 0:
                PlayListItem playListItem = (PlayListItem) obj;
                int i2 = PlaylistFragment.INITIAL_STATE;
                dg1.q(playListItem, "playListItem");
                List list = (List) playlistFragment.getViewModel().queue.getValue();
                // songList is a mutable list built from the queue. A null queue leaves it null, so
                // nothing is added, yet the toast still reports 0.
                ArrayList songList = list != null ? app.collections.ListUtils.toMutableList((Collection) list) : null;
                List<MusicItem> allSongs = playListItem.getAllSongs();
                ListIterator<MusicItem> listIterator = allSongs != null ? allSongs.listIterator() : null;
                int addedCount = 0;
                if (listIterator != null) {
                    while (listIterator.hasNext()) {
                        MusicItem next = listIterator.next();
                        // Look for a queued song with the same path; only missing songs are appended
                        Object obj2 = null;
                        if (songList != null) {
                            Iterator it = songList.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next2 = it.next();
                                    // Songs appended earlier in this same loop are already in
                                    // songList, so a playlist that lists one path twice queues it
                                    // only once.
                                    if (dg1.c(((MusicItem) next2).getPath(), next.getPath())) {
                                        obj2 = next2;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            obj2 = (MusicItem) obj2;
                        }
                        if (obj2 == null && songList != null) {
                            songList.add(next);
                            addedCount++;
                            // postValue and setSongList run after each added song rather than once
                            // at the end, so observers and the player may see the queue grow step
                            // by step.
                            playlistFragment.getViewModel().queue.postValue(songList);
                            MusicPlayer musicPlayer = playlistFragment.getViewModel().musicPlayer;
                            if (musicPlayer != null) {
                                musicPlayer.setSongList(songList);
                            }
                        }
                    }
                    // A count of 0 or 1 gives the singular string, so zero reads as "0 song"; 2 or
                    // more gives the plural.
                    String songWord = addedCount <= 1 ? playlistFragment.getString(R.string.song) : playlistFragment.getString(R.string.songs);
                    dg1.m(songWord);
                    Context context = playlistFragment.getContext();
                    if (context != null) {
                        // The text joins the count, a space, the song word and the added_to_queue
                        // string with no further space. Without a context no toast is shown.
                        AppUtilsKt.showToast(context, addedCount + " " + songWord + playlistFragment.getString(R.string.added_to_queue));
                        return;
                    }
                    return;
                }
                // A playlist with no song list ends here with no toast.
                return;
            default:
                PlayListItem playListItem2 = (PlayListItem) obj;
                int i3 = PlaylistFragment.INITIAL_STATE;
                dg1.q(playListItem2, "playListItem");
                List list2 = (List) playlistFragment.getViewModel().queue.getValue();
                // With no queue the insert is skipped. With no player or no current song,
                // currentPath stays null, and string concatenation turns the lookup key into
                // "null".
                if (list2 != null) {
                    String currentPath = null;
                    MusicPlayer musicPlayer2 = playlistFragment.getViewModel().musicPlayer;
                    if (musicPlayer2 != null) {
                        MusicItem currentSong = musicPlayer2.getCurrentSong();
                        if (currentSong != null) {
                            currentPath = currentSong.getPath();
                        }
                    }
                    AppUtilsKt.findSongIndex("" + currentPath, list2, new PlaylistSongInsertAction(playlistFragment, playListItem2));
                    return;
                }
                return;
        }
    }
}
