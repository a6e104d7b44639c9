/*
 * Pairs a resource identifier with a theme number as an immutable value.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

data class ThemeItem(
    val resource: Int,
    val themeNumber: Int,
)
