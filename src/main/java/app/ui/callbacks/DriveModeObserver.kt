/*
 * Applies values observed for the drive mode screen to its fragment, with kind choosing how a
 * value is read. Kind 3 passes a completion state on, 5 switches the play/pause icon, 6 shows a
 * new current song with its favourite icon, and any kind below 1 or above 6 moves the seek bar.
 * Null values are skipped in kinds 3, 6 and the default branch.
 */
package app.ui.callbacks

import app.util.PlaybackState2
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class DriveModeObserver(
    val fragment: DriveModeFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            1 -> {
                p0 as PlayListItem?
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val value = p0 as List<MusicItem>
                Unit.also {
                    value.map { item -> item.copy() }.toMutableList()
                }
            }
            3 -> {
                val value = p0 as CompletionState?
                Unit.also { value?.let { fragment.setCompletionState(it, true) } }
            }
            4 -> {
                p0 as List<*>?
            }
            5 -> {
                val value = p0 as PlaybackState?
                Unit.also {
                    // Only RESUMED shows the pause icon; any other state, null included, shows the
                    // play icon, and themeId 1 picks the theme 1 drawable while any other id picks
                    // the theme 2 one.
                    if (value == PlaybackState.RESUMED)
                        fragment.binding.playPauseIcon.setImageResource(
                            if (fragment.themeId == 1)
                                R.drawable.player_pause_icon_theme_1
                            else R.drawable.player_pause_icon_theme_2
                        )
                    else
                        fragment.binding.playPauseIcon.setImageResource(
                            if (fragment.themeId == 1)
                                R.drawable.player_play_icon_theme_1
                            else R.drawable.player_play_icon_theme_2
                        )
                }
            }
            6 -> {
                val value = p0 as MusicItem?
                Unit.also {
                    if (value != null) {
                        fragment.currentSong = value
                        fragment.updatePlayingInfo(value)
                        // currentSong was just set, so this always uses value; when the fragment
                        // has no context the favourite icon is set to null.
                        fragment.currentSong?.let { song ->
                            fragment.binding.favoriteSong.setImageDrawable(
                                if (song.isFavourite)
                                    fragment.context?.getDrawable(R.drawable.favourite_filled)
                                else fragment.context?.getDrawable(R.drawable.favourite_unfilled)
                            )
                        }
                    }
                }
            }
            else -> {
                // The same Int sets the seek bar progress and, once formatted, the start time
                // text, so both show one position.
                val value = p0 as Int?
                Unit.also { value?.let {
                    fragment.binding.seekBar.progress = it
                    fragment.binding.seekBarStartTime.text = PlaybackState2.formatDuration(it)
                } }
            }
        }
    }
}
