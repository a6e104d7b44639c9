/*
 * Routes a loaded playlist to one of two view model LiveData holders according to kind: 0 goes to
 * history, any other value to favourites. Each case logs the item and posts it.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlaylistPlayedHandler implements Function1 {
    /**
     * Chosen at construction: 0 selects the history target, and every other value selects
     * favourites.
     */
    public final int kind;
    public final MusicViewModel viewModel;

    public PlaylistPlayedHandler(MusicViewModel musicViewModel, int i) {
        this.kind = i;
        this.viewModel = musicViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            // postValue allows this to be called from a background thread; the lazy holder is
            // created on first access.
            case 0:
                PlayListItem playListItem = (PlayListItem) obj;
                Log.d("onRecentlyPlayed", "getRecentPlaylist: " + playListItem);
                MusicViewModel musicViewModel = this.viewModel;
                ((MutableLiveData) musicViewModel.lazyHistory.getValue()).postValue(playListItem);
                return unitValue;
            // Any kind other than 0, not only 1, reaches this branch.
            default:
                PlayListItem playListItem2 = (PlayListItem) obj;
                Log.d("onFavoritePlayed", "getFavoritePlaylist: " + playListItem2);
                MusicViewModel musicViewModel2 = this.viewModel;
                ((MutableLiveData) musicViewModel2.lazyFavourites.getValue()).postValue(playListItem2);
                return unitValue;
        }
    }
}
