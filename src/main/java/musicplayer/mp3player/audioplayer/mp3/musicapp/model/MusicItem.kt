package musicplayer.mp3player.audioplayer.mp3.musicapp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MusicItems")
data class MusicItem(
    var title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Int,
    val size: Long,
    val dateModified: Long,
    val path: String?,
    var albumName: String,
    val artistId: Int,
    var artistName: String,
    val albumId: Long,
    var albumArtUri: String?,
    var albumMainArtUri: String?,
    var genreName: String? = null,
    val genreId: Long? = null,
    var isAdded: Boolean? = false,
    var isFavourite: Boolean = false,
    var isSelected: Boolean = false,
    var folderPath: String?,
    var type: String? = null,
    var playCount: Int = 0,
    val folderName: String? = null,
    var viewType:String?="",
) : Parcelable,Cloneable {
    /**
     * Declared in the body rather than the constructor, so it is not a constructor parameter; with
     * autoGenerate true, a row inserted with id 0 gets a generated key.
     */
    @PrimaryKey(true)
    @ColumnInfo(name = "id")
    var id = 0

    // Two MusicItem instances are equal when every field that hashCode uses matches.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MusicItem
        // type, playCount, folderName and viewType are not compared, so the same track with play
        // counts 3 and 7 is still equal.
        return title == other.title && trackNumber == other.trackNumber && year == other.year &&
            duration == other.duration && size == other.size && dateModified == other.dateModified &&
            path == other.path && albumName == other.albumName && artistId == other.artistId &&
            artistName == other.artistName && albumId == other.albumId &&
            albumArtUri == other.albumArtUri && albumMainArtUri == other.albumMainArtUri &&
            genreName == other.genreName && genreId == other.genreId && isAdded == other.isAdded &&
            isFavourite == other.isFavourite && isSelected == other.isSelected &&
            folderPath == other.folderPath && id == other.id
    }

    override fun hashCode(): Int {
        // Each field is folded in with the multiplier 31, and Int arithmetic wraps on overflow; a
        // null field adds 0, so a null path leaves just 31 times the running value.
        var result = title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + year
        result = 31 * result + duration
        result = 31 * result + size.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + albumName.hashCode()
        result = 31 * result + artistId
        result = 31 * result + artistName.hashCode()
        result = 31 * result + albumId.hashCode()
        result = 31 * result + (albumArtUri?.hashCode() ?: 0)
        result = 31 * result + (albumMainArtUri?.hashCode() ?: 0)
        result = 31 * result + (genreName?.hashCode() ?: 0)
        result = 31 * result + (genreId?.hashCode() ?: 0)
        result = 31 * result + (isAdded?.hashCode() ?: 0)
        result = 31 * result + isFavourite.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (folderPath?.hashCode() ?: 0)
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        // Prints type, playCount and viewType even though equality ignores them, but leaves out
        // folderName.
        return "MusicItem(title='$title', trackNumber=$trackNumber, year=$year, duration=$duration, size=$size, dateModified=$dateModified, path=$path, albumName='$albumName', artistId=$artistId, artistName='$artistName', albumId=$albumId, albumArtUri=$albumArtUri, albumMainArtUri=$albumMainArtUri, genreName=$genreName, genreId=$genreId, isAdded=$isAdded, isFavourite=$isFavourite, isSelected=$isSelected, folderPath=$folderPath, type=$type, playCount = $playCount, id=$id, viewType=$viewType)"
    }


        /**
         * isFavourite and isSelected are passed as false and viewType as empty; id is not a
         * constructor argument, so the copy has id 0 and is unequal to a source with a nonzero id.
         */
        public override fun clone(): MusicItem {
            return MusicItem(
                title, trackNumber, year, duration, size, dateModified, path, albumName, artistId, artistName,
                albumId, albumArtUri, albumMainArtUri, genreName, genreId, isAdded, false, false, folderPath, type, playCount, folderName,""
            )
        }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the read order in createFromParcel; changing one write without its
        // matching read shifts every later field, and id is never written.
        parcel.writeString(title)
        parcel.writeInt(trackNumber)
        parcel.writeInt(year)
        parcel.writeInt(duration)
        parcel.writeLong(size)
        parcel.writeLong(dateModified)
        parcel.writeString(path)
        parcel.writeString(albumName)
        parcel.writeInt(artistId)
        parcel.writeString(artistName)
        parcel.writeLong(albumId)
        parcel.writeString(albumArtUri)
        parcel.writeString(albumMainArtUri)
        parcel.writeString(genreName)
        // A nullable Long goes out as a presence int, then the value only if present: genreId 5
        // writes 1 then 5, null writes just 0.
        if (genreId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(genreId)
        }
        if (isAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because isAdded is both nullable and boolean, the presence int is followed by a
            // second int, 1 for true and 0 for false.
            parcel.writeInt(if (isAdded!!) 1 else 0)
        }
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(folderPath)
        parcel.writeString(type)
        parcel.writeInt(playCount)
        parcel.writeString(folderName)
        parcel.writeString(viewType)
    }

    companion object CREATOR : Parcelable.Creator<MusicItem> {
        override fun createFromParcel(parcel: Parcel): MusicItem {
            // Null strings for title, albumName and artistName become empty because those
            // parameters are non-null; the rebuilt item has id 0 since no id was written.
            return MusicItem(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MusicItem?> {
            return arrayOfNulls(size)
        }
    }


}
