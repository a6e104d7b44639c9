package musicplayer.mp3player.audioplayer.mp3.musicapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When omitted, isVisible defaults to true and isEditable to false.
 */
@Parcelize
data class FragmentModel(
    var title: String,
    var isVisible: Boolean = true,
    var isEditable: Boolean = false
) : Parcelable
