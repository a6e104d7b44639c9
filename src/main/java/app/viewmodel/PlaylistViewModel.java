package app.viewmodel;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.CoroutineUtils;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Holds the playlists for the screen. Clearing releases nothing and only logs.
 */
public final class PlaylistViewModel extends ViewModel {

    public final MutableLiveData playlists = new MutableLiveData();
    /** One playlist looked up by name; null when none has that name. */
    public final MutableLiveData<PlayListItem> playlistLiveData = new MutableLiveData<>();
    /** The songs of that playlist, empty for none. */
    public final LiveData<List<MusicItem>> playlist = Transformations.map(playlistLiveData,
            item -> item != null && item.getAllSongs() != null ? item.getAllSongs() : new ArrayList<>());

    /** Looks the named playlist up once, in the background. */
    public final void getPlaylistOnce(String name) {
        CoroutineUtils.launch(this, (scope, continuation) -> PlaylistLookupCoroutineKt.findPlaylist(this, name, continuation));
    }

    public final void toggleFavoriteStatus(MusicItem item) {
        CoroutineUtils.launch(this, (scope, continuation) -> FavouriteToggleKt.toggleFavourite(this, item, continuation));
    }

    /** Posts true once a song has been added to a playlist (see FavouritePlaylist.kt). */
    public final MutableLiveData<Boolean> playlistExecuted = new MutableLiveData<>();

    /** The favourite entry found by the last checkPlaylist, or null. */
    public MusicItem favouriteSong;

    @Override
    public final void onCleared() {
        Log.e("playlistViewModel", "onCleared: PlaylistDisplayFragmentViewModel");
    }
}
