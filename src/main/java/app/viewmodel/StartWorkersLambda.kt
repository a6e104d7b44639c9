/*
 * Each loader is started with async in the caller's scope, so all five run at once as children of
 * that scope's Job. Their Deferred results are passed in a fixed order to ArtistFragment, which
 * runs on the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** Starts the library loaders in parallel and hands their results on to the main thread. */
class StartWorkersLambda(
    private val viewModel: MusicViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = scope
        // The local names do not match the loader classes; only the list order decides which
        // Deferred goes where.
        val favourites = LastThirtyDaysLoader(2, null) as suspend CoroutineScope.() -> Any?
        val recent = FoldersLoader(2, null) as suspend CoroutineScope.() -> Any?
        val albums = AlbumsLoader(2, null) as suspend CoroutineScope.() -> Any?
        val artists = ArtistsLoader(2, null) as suspend CoroutineScope.() -> Any?
        val genres = LibrarySongsLoader(2, null) as suspend CoroutineScope.() -> Any?
        val jobs = listOf(
            s.async(block = favourites),
            s.async(block = recent),
            s.async(block = albums),
            s.async(block = artists),
            s.async(block = genres)
        )
        // Positions 0 to 4 follow the listOf order above, so changing either order changes what
        // ArtistFragment receives.
        val finish = ArtistFragment(viewModel, jobs[0], jobs[1], jobs[2], jobs[3], jobs[4])
        withContext(Dispatchers.Main, finish)
    }
}
