/*
 * Describes one album: its id, names, song count, folder and artwork, plus a visibility flag that
 * starts true.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class AlbumItem(
    val albumId: Long,
    var albumName: String?,
    val artist: String?,
    val numberOfSongs: Int,
    val folderPath: String?,
    var albumType: String?,
    var albumArtUri: String?,
    var isVisible: Boolean = true
) : Parcelable
