/*
 * Chooses a song loader for an album item from the view model's selected tab and runs it on the
 * main dispatcher. Tab 2 runs FolderSongsLoader, tab 3 runs AlbumSongsLoader2 and tab 4 runs
 * ArtistSongsLoader, and each one gets the callback and the item. Any other tab runs nothing, so
 * the callback is never called.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun MusicViewModel.getAlbumSongsList(
    albumItem: AlbumItem,
    callback: (List<MusicItem>) -> Unit
) {
    android.util.Log.d(
        "getAlbumSongsList",
        "type: " + albumItem.albumType
    )
    // selectedIndex is read once, so all the tab checks below compare the same value.
    val tab = selectedIndex

    // The selected tab decides which loader runs on the main thread
    if (tab == 2) {
        withContext(Dispatchers.Main, FolderSongsLoader(callback, albumItem, null) as suspend CoroutineScope.() -> Any?)
    } else if (tab == 3) {
        withContext(Dispatchers.Main, AlbumSongsLoader2(callback, albumItem, null) as suspend CoroutineScope.() -> Any?)
    } else if (tab == 4) {
        withContext(Dispatchers.Main, ArtistSongsLoader(callback, albumItem, null) as suspend CoroutineScope.() -> Any?)
    }
}
