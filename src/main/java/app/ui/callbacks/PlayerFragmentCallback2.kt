/*
 * Works as a one-argument function for a PlayerFragment, where callbackId decides how the untyped
 * argument is read and which fragment fields or binding views it updates. Each branch casts arg to
 * the type it expects, so a mismatched value throws ClassCastException. Ids 0 and 1 and the
 * fallback branch cast to non-null types and cannot accept null. The nullable branches ignore a
 * null value, apart from the play/pause branch, which treats null as not resumed. Every callbackId
 * outside 0 to 8 is treated as timer text.
 */
package app.ui.callbacks

import android.net.Uri
import android.util.Log
import android.view.View
import app.util.PlaybackState2
import app.util.prefs
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class PlayerFragmentCallback2(
    val playerFragment: PlayerFragment,
    val callbackId: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (callbackId) {
            0 -> {
                val uri = arg as Uri
                Log.d("openWith", "onViewCreated: $uri")
                // The URI string is stored on the fragment before playOpenWithAudio runs.
                playerFragment.audioUri = uri.toString()
                playerFragment.playOpenWithAudio()
            }

            1 -> {
                val isPlaying = arg as Boolean
                // False does nothing here, so this branch never hides the dialog.
                if (isPlaying) {
                    playerFragment.showPlayingDialog()
                }
            }

            2 -> {
                val updated = arg as List<MusicItem>?
                val deepCopy = updated!!.map { it.copy() }
                deepCopy.toMutableList()
            }

            3 -> {
                val state = arg as CompletionState?
                if (state != null) {
                    // A null state is skipped; a non-null state is passed on with true as the
                    // second argument.
                    playerFragment.setCompletionState(state, true)
                }
            }

            4 -> {
                val queue = arg as List<*>?
            }

            5 -> {
                val stateHolder = arg as PlaybackState?
                if (stateHolder != null && stateHolder == PlaybackState.RESUMED) {
                    playerFragment.binding.playPauseButton.setImageResource(
                        if (playerFragment.themeMode == 1)
                            R.drawable.player_pause_icon_theme_1
                        else
                            R.drawable.player_pause_icon_theme_2
                    )
                } else {
                    playerFragment.binding.playPauseButton.setImageResource(
                        if (playerFragment.themeMode == 1)
                            R.drawable.player_play_icon_theme_1
                        else
                            R.drawable.player_play_icon_theme_2
                    )
                }
            }

            6 -> {
                val song = arg as MusicItem?
                if (song != null) {
                    // selectedSong and currentSong now refer to the same object, so later changes
                    // through one are visible through the other.
                    playerFragment.selectedSong = song
                    playerFragment.currentSong = song
                    playerFragment.updatePlayingInfo(song)

                    // The favourite icon follows the song's stored flag; if the fragment has no
                    // context, the drawable is null and the button image is cleared.
                    playerFragment.selectedSong?.let { selected ->
                        val favIcon = if (selected.isFavourite) {
                            playerFragment.context?.getDrawable(R.drawable.favourite_filled)
                        } else {
                            playerFragment.context?.getDrawable(R.drawable.favourite_unfilled)
                        }
                        playerFragment.binding.favouriteButton.setImageDrawable(favIcon)
                    }
                }
            }

            7 -> {
                val progressValue = arg as Int?
                if (progressValue != null) {
                    // The seek bar and the elapsed-time label are set from the same value so they
                    // stay in step; null leaves both unchanged.
                    playerFragment.binding.seekBar.progress = progressValue
                    playerFragment.binding.currentTimeText.text =
                        PlaybackState2.formatDuration(progressValue)
                }
            }

            8 -> {
                val playlist = arg as PlayListItem?
            }

            else -> {
                // Every id not matched above lands here and expects a String, which is written to
                // the timer label first and may then be overridden below.
                val durationText = arg as String
                playerFragment.binding.timerText.text = durationText

                // "00:00" shows end_of_task when the playLastOne preference is true, and hides the
                // label when it is false or prefs is null; an empty string also hides it. Any
                // other text changes only the content, never the visibility.
                when (durationText) {
                    "00:00" -> {
                        if (prefs?.getBoolean("playLastOne", false) == true) {
                            playerFragment.binding.timerText.text = playerFragment.getString(R.string.end_of_task)
                        } else {
                            playerFragment.binding.timerText.visibility = View.GONE
                        }
                    }

                    "" -> {
                        playerFragment.binding.timerText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
