/*
 * Holds editable tag values for a track; every field is nullable and starts as null.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

data class EditTagsItem(
    var title: String? = null,
    var albumName: String? = null,
    var artistName: String? = null,
    var genreName: String? = null,
    var albumArtUri: String? = null,
)
