/*
 * Handles clicks on a playlist row. Action 0 opens the playlist, and any other action shows a
 * popup menu anchored at the clicked view. It reads the adapter's listener and casts it to
 * PlaylistFragment. The popup's rename, delete and share rows are handed to other listeners, each
 * of which receives the popup window.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.google.android.gms.internal.ads.cg1

import app.ui.callbacks.PlaylistPopupClickListener
import app.ui.callbacks.PlaylistFragment
import app.util.navigateToPlaylist
import app.databinding.AdItemBinding

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

class PlaylistMenuClickListener (
    val owner: PlaylistAdapter,
    val playlistItem: PlayListItem,
    val action:Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            // Nothing happens when the adapter has no listener or the fragment returns a null
            // activity.
            0->{
                Log.e("playlistIcons", "clicked")
                val listener = owner.listener
                if (listener != null) {
                    // The listener must be a PlaylistFragment, or the cast throws before
                    // navigation.
                    val activity = (listener as PlaylistFragment).activity
                    if (activity != null) {
                        navigateToPlaylist(activity, playlistItem)
                    }
                }
            }
            else -> {
                val listener = owner.listener
                if (listener != null) {
                    // The clicked view must be non-null; the assertion runs outside the try, so a
                    // null view is not caught there.
                    val anchor = v!!
                    val fragment = listener as PlaylistFragment
                    // Stored on the fragment before the popup opens, so the fragment holds the
                    // playlist the menu was opened for.
                    fragment.selectedPlaylist = playlistItem
                    val allSongs = playlistItem.allSongs
                    Log.d("onMenuClick", "onMenuClick: ${allSongs?.size}")
                    val context = fragment.requireContext()
                    try {
                        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
                        val binding = AdItemBinding.inflate(inflater)
                        val popupWindow = PopupWindow(binding.root, -2, -2, true)
                        popupWindow.elevation = 25.0f
                        popupWindow.animationStyle = R.style.Animation_AppCompat_DropDownUp
                        val location = IntArray(2)
                        anchor.getLocationInWindow(location)
                        // Rename and delete both use PlaylistPopupClickListener, and the overload
                        // is picked only by argument order: context-window-fragment-item here
                        // versus context-item-window-fragment below.
                        binding.renameOption.setOnClickListener(PlaylistPopupClickListener(context, popupWindow, fragment, playlistItem))
                        binding.deleteOption.setOnClickListener(PlaylistPopupClickListener(context, playlistItem, popupWindow, fragment))
                        // Share uses the general constructor with code 3, which puts the popup in
                        // the context slot and the context in the window slot, matching the casts
                        // in that branch.
                        binding.shareOption.setOnClickListener(PopupMenuClickListener(popupWindow, context, playlistItem, 3))
                        popupWindow.showAtLocation(anchor, 8388659, location[0], location[1])
                    } catch (e: Exception) {
                        cg1.v("showPopUpWindow: ", e, "popupWindow")
                    }
                }
            }
        }

    }

}
