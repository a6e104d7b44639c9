/*
 * Turns a click into one of several playlist-screen actions, chosen by the actionId fixed at
 * construction, with all work done in the fragment's scope through its adapter, view model, shared
 * navigation state and playlist item. Ids 0 to 3 first collect the rows marked selected and then
 * play, share, delete or save them. Ids 4 and 5 open song selection with the playlist, 6 shows the
 * create-playlist dialog, and any other id acts as back.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import app.startup.SwitchInvoker
import menus.PlaylistActions
import app.util.deleteSongsPermanently
import app.util.shareSongs
import app.util.showDeletePermanentDialog
import app.util.showCreatePlaylistDialog

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class PlaylistClickListener(val fragment: PlayListDisplayFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (actionId) {
                0 -> {
                    // The first selected song starts playback with the whole selection as its
                    // queue; when nothing is selected nothing plays and the flag is left alone.
                    val selectedList = (songAdapter?.items as List<MusicItem>?)?.filter { it.isSelected } as MutableList<MusicItem>
                    if (selectedList.isNotEmpty()) {
                        viewModel.playSong(selectedList[0], selectedList)
                        sharedState.navigate(R.id.songPlayerFragment, null, null)
                        viewModel.nowPlaying.value = false
                    }
                }
                1 -> {
                    val selectedList = (songAdapter?.items as List<MusicItem>?)?.filter { it.isSelected } as MutableList<MusicItem>
                    // Unlike the other selection actions, sharing runs even when the selection is
                    // empty.
                    shareSongs(requireContext(), selectedList)
                }
                2 -> {
                    val selectedList = (songAdapter?.items as List<MusicItem>?)?.filter { it.isSelected } as MutableList<MusicItem>
                    Log.d("deletedList", "selectedList: ${selectedList.size}")
                    if (selectedList.isNotEmpty()) {
                        when {
                            // From API 29 a dialog is shown with SwitchInvoker(15) and
                            // DeleteSongsAction2 in mode 0 as its two callbacks; older versions
                            // call deleteSongsPermanently at once, with DeleteSongsAction2 in mode
                            // 1 as its callback.
                            Build.VERSION.SDK_INT >= 29 -> {
                                context?.let {
                                    it.showDeletePermanentDialog(SwitchInvoker(15) as () -> Unit, DeleteSongsAction2(selectedList, fragment, 0) as () -> Unit)
                                }
                            }
                            else -> {
                                context?.let {
                                    deleteSongsPermanently(it, selectedList, DeleteSongsAction2(selectedList, fragment, 1) as () -> Unit)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    val selectedList = (songAdapter?.items as List<MusicItem>?)?.filter { it.isSelected } as MutableList<MusicItem>
                    if (selectedList.isNotEmpty()) {
                        saveSongsToPlaylist(selectedList)
                    }
                    // nowPlaying is reset even with an empty selection, unlike id 0, which resets
                    // it only after playing.
                    viewModel.nowPlaying.value = false
                }
                4 -> {
                    // Ids 4 and 5 do the same thing: the fragment's playlist item goes into the
                    // bundle under the key playlistItem.
                    sharedState.navigate(
                        R.id.songsSelectionFragment,
                        Bundle().apply {
                            putParcelable("playlistItem", playlistItem)
                        },
                        null
                    )
                }
                5 -> {
                    sharedState.navigate(
                        R.id.songsSelectionFragment,
                        Bundle().apply {
                            putParcelable("playlistItem", playlistItem)
                        },
                        null
                    )
                }
                6 -> {
                    context?.let {
                        // PlaylistActions(4, fragment) is handed to the dialog as the function
                        // that takes a String.
                        showCreatePlaylistDialog(it, PlaylistActions(4, fragment) as (String) -> Unit)
                    }
                }
                else -> {
                    // Any id outside 0 to 6 pops the activity's fragment back stack, and does
                    // nothing when the fragment has no activity.
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }
}
