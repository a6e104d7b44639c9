/*
 * Room row in favourites holding one song path, where an id of 0 lets Room generate the key.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourites")
data class FavouriteItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String
)
