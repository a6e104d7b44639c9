/*
 * Creates the shared playlist repository if needed and logs what it returns for "Favourite". It
 * then runs Widget4UpdateAction on the main thread as a suspending block built from the caller's
 * arguments. The favourites lookup affects only logging, not the widget step.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.music.playlist.PlaylistRepository

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets4

suspend fun favoriteWidget4Update(
    appWidgetIds: IntArray,
    context: Context,
    musicItem: MusicItem,
    appWidgetManager: AppWidgetManager,
    flag: Boolean,
    extra: Int?,
    widgetProvider: Widgets4,
) {
// Without this, the safe call below would skip the lookup and log null.
if (PlaylistRepository.instance == null){
    PlaylistRepository.instance = PlaylistRepository()
}
    var favoriteList =  PlaylistRepository.instance?.getPlaylistItem("Favourite")
    Log.d("addToFavorite", "addToFavorite: ${favoriteList}")

    // Hops to Dispatchers.Main and calls the action object as a suspend CoroutineScope extension,
    // with this scope as its receiver.
    withContext(Dispatchers.Main) {
        (Widget4UpdateAction(appWidgetIds,context, musicItem, appWidgetManager,flag,extra,widgetProvider, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
