/*
 * Turns each row of an audio cursor into a MusicItem, adds a genre found by a per-track MediaStore
 * query, and appends the items it keeps to musicItems. Rows are read by fixed column index, so the
 * cursor's projection must list its columns in that order. The genre query runs through
 * MediaLoader's shared cursor and context, so MediaLoader.context must be set beforehand or genres
 * stay null. Once the rows are exhausted the audio cursor is closed and the list is passed, with
 * context and scanListener, to PostMusicListCoroutine on the main dispatcher.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MusicLoader(
    private val cursor: Cursor?,
    private val context: Context,
    private val musicItems: ArrayList<MusicItem>,
    private val scanListener: FlagConstants
) {

    suspend fun load() {
        val musicList = musicItems
        val cursor = cursor
        // A null or empty cursor adds nothing, yet the list is still posted below.
        if (null != cursor && cursor.moveToFirst()) {
            do {
                val title = cursor.getString(0)
                val trackNumber = cursor.getInt(1)
                val artistId = cursor.getInt(2)
                val albumId = cursor.getInt(3)
                val albumName = cursor.getString(4)
                val artist = cursor.getString(5)
                val discNumber = cursor.getInt(6)

                val folderPath = cursor.getString(7)
                val id = cursor.getLong(8)
                val timeInMilSec = cursor.getLong(9)
                val size = cursor.getLong(10)
                val audioId = cursor.getInt(11)
                val folderName = cursor.getString(12)

                // Both stay null when the track has no genre row or the lookup fails; with several
                // genre rows the last one wins.
                var genre: String? = null
                var genreId: Long? = null
                try {

                    val uri = MediaStore.Audio.Genres.getContentUriForAudioId("external", audioId)
                    // The result overwrites MediaLoader.cursor; a null context leaves it null and
                    // the genre row loop is skipped.
                    MediaLoader.cursor = MediaLoader.context?.contentResolver?.query(uri, MediaLoader.artistProjection, null, null, null)
                    val nameIndex = MediaLoader.cursor?.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)
                    val idIndex = MediaLoader.cursor?.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)
                    if (MediaLoader.cursor != null && MediaLoader.cursor!!.moveToFirst()) {
                        try {
                            do {
                                genre = nameIndex?.let { MediaLoader.cursor?.getString(it) }
                                genreId = idIndex?.let { MediaLoader.cursor?.getLong(it) }
                            } while (MediaLoader.cursor!!.moveToNext())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (MediaLoader.cursor != null && !cursor.isClosed) {
                        MediaLoader.cursor?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
                val albumArtUri = ContentUris.withAppendedId(sArtworkUri, id).toString()
                val musicItem = MusicItem(
                    title,
                    trackNumber,
                    artistId,
                    albumId,
                    timeInMilSec,
                    size,
                    albumName,
                    artist,
                    discNumber,
                    folderPath,
                    id,
                    albumArtUri,
                    albumArtUri,
                    genre,
                    genreId,
                    null,
                    false,
                    false,
                    null,
                    null,
                    0,
                    folderName,
                )
                if (musicItem.duration >= 0 && musicItem.path != null) {
                    val mainPath = musicItem.path
                    val file = File(mainPath!!)
                    val extension = file.extension
                    Log.d("getMusicItem", "extention: $extension")
                    val fileName = musicItem.path!!.let { File(it).name }
                    // Strips the file name from the path to get its directory, e.g. /music/a.mp3
                    // becomes /music/.
                    musicItem.folderPath = musicItem.path!!.replace(fileName, "")
                    Log.d("allFolderPaths", "getMusicItems: " + musicItem.folderPath)
                    // Opus files are dropped even when duration and path pass.
                    if (extension != "opus") {
                        musicList.add(musicItem)
                    }
                }
                Log.d("getMusicItem", "musicItems: $musicItem")
            } while (cursor.moveToNext())
        }
        cursor?.close()
        Log.d("getAllMusicList", "musicItems: ${musicList.size}")

        // Runs the posting step on the main thread after all rows are read.
        withContext(Dispatchers.Main, PostMusicListCoroutine(musicList, context, scanListener, null) as suspend CoroutineScope.() -> Any?)
    }

}
