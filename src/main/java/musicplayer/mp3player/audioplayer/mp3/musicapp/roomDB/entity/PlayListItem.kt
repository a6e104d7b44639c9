/*
 * Stores a playlist as a Room row keyed by its name, with the song list kept in one column through
 * the DatabaseLock converter. It also passes between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel share one field order and a null flag for the song
 * list, and equality ignores albumArtUri.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

import converters.DatabaseLock

@Entity(tableName = "PlaylistItems")
data class PlayListItem(
    @PrimaryKey
    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "description")
    var description: String?,

    @ColumnInfo(name = "count")
    var count: Int,

    @TypeConverters(DatabaseLock::class)
    @ColumnInfo(name = "songs")
    var allSongs: MutableList<MusicItem>?,

    var albumArtUri: String?
) : Parcelable {

    // albumArtUri is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PlayListItem
        if (name != other.name) return false
        if (description != other.description) return false
        if (count != other.count) return false
        // Lists compare element by element, so two playlists with the same songs in the same order
        // are equal.
        if (allSongs != other.allSongs) return false
        return true
    }

    override fun hashCode(): Int {
        // Covers exactly the fields equals compares, so equal playlists hash alike.
        var result = name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + (allSongs?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(count)
        // A 0 marks a null list. Otherwise the parcel gets 1, the size, then each song, so two
        // songs write 1, 2, song, song. An empty list writes 1, 0 and reads back as an empty list,
        // not null.
        allSongs.let { songs ->
            if (songs == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(songs.size)
                songs.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(albumArtUri)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PlayListItem> {
        override fun createFromParcel(parcel: Parcel): PlayListItem {
            // Reads in exactly the order writeToParcel wrote. name is non-null in the class, so
            // the !! holds for parcels this class produced.
            val name = parcel.readString()!!
            val description = parcel.readString()
            val count = parcel.readInt()
            val songs = if (parcel.readInt() == 0) null else {
                val songCount = parcel.readInt()
                ArrayList<MusicItem>(songCount).apply {
                    repeat(songCount) { add(MusicItem.CREATOR.createFromParcel(parcel)) }
                }
            }
            val albumArtUri = parcel.readString()
            return PlayListItem(name, description, count, songs, albumArtUri)
        }

        override fun newArray(size: Int): Array<PlayListItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListItem> = Creator()
    }
}
