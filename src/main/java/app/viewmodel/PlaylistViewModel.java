package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the playlists for the screen. Clearing releases nothing and only logs.
 */
public final class PlaylistViewModel extends ViewModel {

    public final MutableLiveData playlists = new MutableLiveData();

    @Override
    public final void onCleared() {
        Log.e("playlistViewModel", "onCleared: PlaylistDisplayFragmentViewModel");
    }
}
