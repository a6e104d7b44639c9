package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.view.View
import app.coroutines.flow.SwitchLambda
import app.startup.SwitchInvoker
import app.util.deleteSongsPermanently
import app.util.showDeletePermanentDialog
import app.util.showSortingDialog
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * The all-songs screen's buttons, by kind: 0 and 1 (the shuffle icon and its row) play the list in
 * a shuffled order and open the player, 2 adds songs to a playlist picked in the playlist dialog,
 * 3 deletes the selected rows, 4 opens the sorting dialog.
 */
class AllSongsClickListener(val fragment: AllSongsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {
                0, 1 -> songList?.takeIf { it.isNotEmpty() }?.let {
                    viewModel.shuffle(requireActivity(), it)
                    navController.navigate(R.id.songPlayerFragment, null, null)
                }
                2 -> {
                    val fragmentManager = activity?.supportFragmentManager ?: return
                    AddToPlayListDialogFragment().apply {
                        callback = PlaylistNameCallback(1, fragment)
                        arguments = Bundle().apply {
                            putParcelable(KEY_MUSIC_ITEM, null)
                            putParcelable(KEY_ALBUM_ITEM, null)
                            putParcelable(KEY_PLAYLIST_ITEM, null)
                            putString(KEY_TYPE, "multiple")
                        }
                        show(fragmentManager, "addToPlaylist")
                    }
                }
                3 -> {
                    val selected = songAdapter?.items?.filter { (it as MusicItem).isSelected } as List<MusicItem>?
                    // An empty selection does nothing.
                    if (!selected.isNullOrEmpty()) {
                        val context = context ?: return
                        // From API 29 deletion goes through the MediaStore after a confirmation
                        // dialog; older versions delete the files directly.
                        if (Build.VERSION.SDK_INT >= 29) {
                            context.showDeletePermanentDialog(SwitchInvoker(12) as () -> Unit, DeleteSongsAction(selected, fragment, 0) as () -> Unit)
                        } else {
                            deleteSongsPermanently(context, selected, DeleteSongsAction(selected, fragment, 1) as () -> Unit)
                        }
                    }
                }
                else -> context?.let { showSortingDialog(it, SwitchLambda(2, fragment) as (Int, Int) -> Unit) }
            }
        }
    }
}
