package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.dg1;

public final class DisplaySongsViewModel extends ViewModel {
    public final MutableLiveData mutableSongs;
    public final MutableLiveData songs;

    public DisplaySongsViewModel(final Application application) {
        super();
        final MutableLiveData liveData = new MutableLiveData();
        // Both fields hold the same LiveData. Values posted through mutableSongs are what
        // observers of songs receive.
        this.mutableSongs = liveData;
        this.songs = liveData;
        // The application is checked here but not stored.
        dg1.q(application, "application");
    }

    @Override
    public final void onCleared() {
        Log.d("DisplaySongsViewModel", "onCleared");
    }
}
