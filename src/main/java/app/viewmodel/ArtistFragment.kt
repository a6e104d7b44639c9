package app.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Final step of StartWorkersLambda, run on the main thread: awaits the five library loads in the
 * order they were started and publishes each result to the view model's list for it, where its tab
 * reads it (folders to volume, artists to repeatState).
 */
class ArtistFragment(
    private val viewModel: MusicViewModel,
    private val recentlyAdded: Deferred<Any?>,
    private val folders: Deferred<Any?>,
    private val albums: Deferred<Any?>,
    private val artists: Deferred<Any?>,
    private val mostPlayed: Deferred<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recentlyAdded.value = recentlyAdded.await()
        (viewModel.volume as MutableLiveData<Any?>).value = folders.await()
        (viewModel.lazyAlbums.value as MutableLiveData<Any?>).value = albums.await()
        (viewModel.repeatState as MutableLiveData<Any?>).value = artists.await()
        viewModel.mostPlayedSongs.value = mostPlayed.await()
    }
}
