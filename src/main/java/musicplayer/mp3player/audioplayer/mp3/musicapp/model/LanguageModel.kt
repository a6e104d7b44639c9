/*
 * Describes one language by name, symbol and code, unselected unless set otherwise.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.model

data class LanguageModel(
    var langName: String,
    var langSymbol: String,
    var langCode: String,
    var isSelected: Boolean = false
)
