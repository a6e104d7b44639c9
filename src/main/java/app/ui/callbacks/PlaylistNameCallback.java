/*
 * Handles a playlist name passed to onPlaylistNameEntered for one of five fragments; kind tells
 * which class owner is and how the songs to add are gathered. The album-based cases load the
 * selected album's songs through the view model with a UiActionRunner that carries the name. The
 * all-songs case sends the fragment's song list straight to observeSongs. The playlist case uses
 * view model lists for three built-in names and otherwise searches by the selected playlist's
 * name. Nothing happens when the needed selection, list or context is missing.
 */
package app.ui.callbacks;

import android.content.Context;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.coroutines.CoroutineUtils;
import app.dispatch2.UiActionRunner;
import app.startup.SwitchInvoker;
import app.viewmodel.MusicViewModel;
import app.viewmodel.SearchLambda;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlaylistNameCallback implements PlaylistNameListener {
    /**
     * Must match owner's real class: 0 AlbumListFragment, 1 AllSongsFragment, 2 ArtistsFragment, 3
     * AlbumFragment, any other value PlaylistFragment. A mismatch throws ClassCastException at the
     * cast.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public PlaylistNameCallback(int i, androidx.fragment.app.Fragment baseFragment) {
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onPlaylistNameEntered(String str) {
        int i = this.kind;
        androidx.fragment.app.Fragment baseFragment = this.owner;
        switch (i) {
            case 0:
                dg1.q(str, "playlistName");
                AlbumListFragment albumListFragment = (AlbumListFragment) baseFragment;
                AlbumItem albumItem = albumListFragment.selectedAlbum;
                if (albumItem != null) {
                    // The entered name is passed on only inside the UiActionRunner given to
                    // loadAlbumSongs; this method does nothing more with it.
                    albumListFragment.getViewModel().loadAlbumSongs(albumItem, new UiActionRunner(albumListFragment, str, 6));
                    return;
                }
                return;
            case 1:
                dg1.q(str, "playlistName");
                AllSongsFragment allSongsFragment = (AllSongsFragment) baseFragment;
                List list = allSongsFragment.songList;
                if (list != null) {
                    Context context = allSongsFragment.getContext();
                    if (context != null) {
                        // songList is used as it stands at this moment. A null list or a missing
                        // context skips the add.
                        allSongsFragment.getViewModel().observeSongs(context, str, list, allSongsFragment.getViewLifecycleOwner(), new DeleteCompleteAction(allSongsFragment, 3));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                dg1.q(str, "playlistName");
                ArtistsFragment artistsFragment = (ArtistsFragment) baseFragment;
                AlbumItem albumItem2 = artistsFragment.getSelectedAlbum();
                if (albumItem2 != null) {
                    artistsFragment.getViewModel().loadAlbumSongs(albumItem2, new UiActionRunner(artistsFragment, str, 7));
                    return;
                }
                return;
            case 3:
                dg1.q(str, "playlistName");
                AlbumFragment albumFragment = (AlbumFragment) baseFragment;
                AlbumItem albumItem3 = albumFragment.getSelectedAlbum();
                if (albumItem3 != null) {
                    albumFragment.getViewModel().loadAlbumSongs(albumItem3, new UiActionRunner(albumFragment, str, 9));
                    return;
                }
                return;
            default:
                dg1.q(str, "playlistName");
                PlaylistFragment playlistFragment = (PlaylistFragment) baseFragment;
                PlayListItem playListItem = playlistFragment.selectedPlaylist;
                // A null selection or a null name skips both the built-in lookup and the search
                // below.
                String name = playListItem != null ? playListItem.getName() : null;
                // Built-in playlists take their songs from the view model's lists
                if (name != null) {
                    // hashCode only narrows the choice, and each case still confirms with equals.
                    // A name whose hash matches but whose text differs breaks out to the search
                    // below.
                    switch (name.hashCode()) {
                        case -1932332528:
                            if (name.equals("Most Played")) {
                                // Built-in lists are read from the view model's current value. If
                                // that value is null, the method returns without falling back to
                                // the search.
                                List list2 = (List) playlistFragment.getViewModel().mostPlayedSongs.getValue();
                                if (list2 != null) {
                                    Context context2 = playlistFragment.getContext();
                                    if (context2 != null) {
                                        playlistFragment.getViewModel().observeSongs(context2, str, list2, playlistFragment.getViewLifecycleOwner(), new SwitchInvoker(21));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // This break leaves only the inner switch, so control goes on to the
                            // search by name.
                            break;
                        case 65921:
                            if (name.equals("All")) {
                                List list3 = (List) playlistFragment.getViewModel().playlist.getValue();
                                if (list3 != null) {
                                    Context context3 = playlistFragment.getContext();
                                    if (context3 != null) {
                                        playlistFragment.getViewModel().observeSongs(context3, str, list3, playlistFragment.getViewLifecycleOwner(), new SwitchInvoker(20));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            break;
                        case 1600748552:
                            if (name.equals("Recently Added")) {
                                List list4 = (List) playlistFragment.getViewModel().getRecentlyAdded().getValue();
                                if (list4 != null) {
                                    Context context4 = playlistFragment.getContext();
                                    if (context4 != null) {
                                        playlistFragment.getViewModel().observeSongs(context4, str, list4, playlistFragment.getViewLifecycleOwner(), new SwitchInvoker(22));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            break;
                    }
                }
                // Names other than the three built-ins reach here. The selection is read again,
                // and CoroutineUtils.launch runs a SearchLambda on the view model. The
                // SearchLambda holds the playlist's name and a UiActionRunner that holds the
                // entered name.
                PlayListItem playListItem2 = playlistFragment.selectedPlaylist;
                String name2 = playListItem2 != null ? playListItem2.getName() : null;
                if (name2 != null) {
                    MusicViewModel viewModel2 = playlistFragment.getViewModel();
                    CoroutineUtils.launch(viewModel2, new SearchLambda(name2, new UiActionRunner(playlistFragment, str, 12)));
                    return;
                }
                return;
        }
    }
}
