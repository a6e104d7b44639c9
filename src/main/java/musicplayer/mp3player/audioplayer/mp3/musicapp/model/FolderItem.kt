/*
 * Groups VideoItem entries under one folder's name and path; each instance starts with its own
 * empty list.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FolderItem(
    val folderName: String,
    val folderPath: String,
    var pathList: MutableList<VideoItem> = mutableListOf()
) : Parcelable
