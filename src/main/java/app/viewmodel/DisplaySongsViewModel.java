/*
 * View model for a song list screen: getPlatlistWithMusicItems starts an AlbumSongsLoader on the
 * IO dispatcher, which posts results into mutableSongs, and the screen reads them through songs.
 * The isLoading flag brackets each load.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import com.google.android.gms.internal.ads.dg1;

public final class DisplaySongsViewModel extends ViewModel {
    public final MutableLiveData mutableSongs;
    public final MutableLiveData<List<MusicItem>> songs;
    // True while getPlatlistWithMusicItems loads.
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public DisplaySongsViewModel(final Application application) {
        super();
        // One LiveData object is stored in both fields: writers use mutableSongs and readers use
        // the typed songs, so they always hold the same value.
        final MutableLiveData liveData = new MutableLiveData();
        this.mutableSongs = liveData;
        this.songs = liveData;
        // The application is only checked and not kept.
        dg1.q(application, "application");
    }

    /**
     * Loads the songs of the album, artist, folder or genre that item names into songs, on the IO
     * dispatcher, with isLoading true until the load ends.
     */
    public final void getPlatlistWithMusicItems(final AlbumItem item) {
        // setValue must be called on the main thread, so this method must be called there as well;
        // the flag is true before the job starts.
        isLoading.setValue(Boolean.TRUE);
        final Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new AlbumSongsLoader(item, this, null));
        // The completion handler runs after success, failure or cancellation, so loading always
        // returns to false. It may run off the main thread, hence postValue; a load started before
        // an earlier one finishes may have its flag cleared by the earlier completion.
        job.invokeOnCompletion(cause -> {
            isLoading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onCleared() {
        Log.d("DisplaySongsViewModel", "onCleared");
    }
}
