/*
 * Carries a video file's metadata and makes it Parcelable so it can be passed between Android
 * components. Optional numeric fields are written with a presence flag that createFromParcel
 * checks before reading the value.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

import android.os.Parcel
import android.os.Parcelable

data class VideoItem(
    val id : String,
    var path : String,
    var displayName : String,
    val width : String ? =null,
    val height : String ? =null,
    val size : Long ? =null,
    val dateModified : Long ? =null,
    val duration : Int ? =null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id, path and displayName are non-null types, and createFromParcel reads them with !!, so
        // these three writes must stay first and in this order.
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeString(displayName)
        parcel.writeString(width)
        parcel.writeString(height)
        // Each optional number writes 0 when absent, or 1 followed by the value; a duration of
        // 120000 gives the ints 1 and 120000, a null size just 0.
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(size)
        }
        if (dateModified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateModified)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            return VideoItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }
}
