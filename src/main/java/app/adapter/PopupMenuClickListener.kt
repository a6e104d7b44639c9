/*
 * One click listener class serves several unrelated actions, picked by an integer code. The three
 * stored slots hold different objects per code, and each branch casts them back. Codes 0 and 2
 * open a folder or video popup menu from an adapter row and wire its rows to further listeners,
 * including new instances of this class with codes 4 and 5 for sharing. Code 1 marks one language
 * as selected, code 3 runs addPlaylistSongsCoroutine, and codes 4 and 5 share files, each then
 * dismissing its popup. Any other code passes dialog text to a callback. Callers must fill the
 * slots as the chosen code expects, or a cast throws ClassCastException.
 */
package app.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.FileProvider

import com.google.android.gms.internal.ads.cg1
import com.google.android.gms.internal.ads.dg1

import java.io.File

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.LanguageModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

import app.ui.callbacks.VideoPopupClickListener
import app.ui.callbacks.VideosListHolder
import app.ui.callbacks.PopupDismissListener
import app.ui.callbacks.addPlaylistSongsCoroutine
import kotlinx.coroutines.runBlocking
import app.ui.callbacks.FragmentHolder
import app.util.shareFile
import holders.DialogInputHolder
import app.databinding.AdItemBinding

class PopupMenuClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick and is set once by whichever constructor is used.
     */
    val action: Int
    /**
     * Typed Any? because the content depends on action: for 1 this holds the adapter, for 3 the
     * PopupWindow, for 5 the fragment, and for unlisted codes a DialogInputHolder.
     */
    val context: Any?
    val item: Any?
    val window: Any?

    override fun onClick(view: View?) {
        when (action){
            0 -> {
                // The adapter's cache must hold a FragmentHolder or null; a null cache means no
                // popup is shown.
                val mContext =context as MediaListAdapter
                val mWindow =window as FolderViewHolder
                val mItem =item as FolderItem
                val listener = mContext.cache as FragmentHolder?
                if (listener != null) {
                    // The popup is placed at the folder setting view's position within its window.
                    val anchor = mWindow.binding.folderSetting as View
                    val popupContext = listener.fragment.requireContext()
                    try {
                        val inflater = popupContext.getSystemService("layout_inflater") as LayoutInflater
                        val binding = AdItemBinding.inflate(inflater)
                        val popupWindow = PopupWindow(binding.root, -2, -2, true)
                        popupWindow.elevation = 25.0f
                        popupWindow.animationStyle = R.style.Animation_AppCompat_DropDownUp
                        val location = IntArray(2)
                        anchor.getLocationInWindow(location)
                        binding.renameOption.setOnClickListener(PopupDismissListener(popupWindow, 6))
                        binding.deleteOption.setOnClickListener(PopupDismissListener(popupWindow, 7))
                        // Uses the three-argument constructor, which fixes code 4 with the popup
                        // context, the folder and this popup.
                        binding.shareOption.setOnClickListener(PopupMenuClickListener(popupContext, mItem, popupWindow))
                        popupWindow.showAtLocation(anchor, 8388659, location[0], location[1])
                    } catch (e: Exception) {
                        cg1.v("showPopUpWindow: ", e, "popupWindow")
                    }
                }
            }

            1 -> {
                // The slots are swapped here: window holds the LanguageModel and item holds the
                // view holder.
                val mContext =context as LanguageAdapter
                val mItem =window as LanguageModel
                val mWindow =item as LanguageViewHolder


                // Clearing every flag first and then setting the clicked one leaves only that
                // language selected; for example, with three languages and the second clicked,
                // only the second ends up selected.
                mContext.languages.forEach { language ->
                    language.isSelected = false
                }

                mItem.isSelected = true

                // Redraws the whole list so the previously selected row also loses its mark.
                mContext.notifyDataSetChanged()

// Call the listener to handle language selection
                mContext.listener.invoke(mItem, mWindow.bindingAdapterPosition)
            }
            2 -> {
                val mContext =context as MediaListAdapter
                val mWindow =window as GridItemHolder
                val mItem =item as VideoItem
                // Mirrors branch 0 for a grid video item, but it also records the video on the
                // fragment before the popup is built.
                val listener = mContext.cache as VideosListHolder?
                if (listener != null) {
                    val anchor = mWindow.binding.optionMenu
                    val fragment = listener.fragment
                    val popupContext = fragment.requireContext()
                    fragment.selectedVideo = mItem
                    try {
                        val inflater = popupContext.getSystemService("layout_inflater") as LayoutInflater
                        val binding = AdItemBinding.inflate(inflater)
                        val popupWindow = PopupWindow(binding.root, -2, -2, true)
                        popupWindow.elevation = 25.0f
                        popupWindow.animationStyle = R.style.Animation_AppCompat_DropDownUp
                        val location = IntArray(2)
                        anchor.getLocationInWindow(location)
                        binding.renameOption.setOnClickListener(VideoPopupClickListener(popupContext, popupWindow, mItem, fragment))
                        binding.deleteOption.setOnClickListener(VideoPopupClickListener(mItem, popupContext, popupWindow, fragment))
                        // Reuses this class with code 5, passing the fragment, video and popup in
                        // the slots that branch casts.
                        binding.shareOption.setOnClickListener(PopupMenuClickListener(fragment, mItem, popupWindow, 5))
                        popupWindow.showAtLocation(anchor, 8388659, location[0], location[1])
                    } catch (e: Exception) {
                        cg1.v("showPopUpWindow: ", e, "popupWindow")
                    }
                }
            }
            4 -> {
                val mContext =context as Context
                val mItem =item as FolderItem
                val mWindow =window as PopupWindow
                // A folder with a null path list shares nothing, but the popup is still dismissed
                // below.
                val pathList = mItem.pathList
                if (pathList != null) {
                    // Share every video of the folder in one chooser
                    try {
                        val intent = Intent("android.intent.action.SEND_MULTIPLE")
                        intent.addFlags(1)
                        intent.type = "video/*"
                        val uris = ArrayList<Uri>()
                        for (videoItem in pathList) {
                            val file = File(videoItem.path ?: "")
                            val uri = try {
                                // The authority is the package name plus ".provider", which must
                                // match the app's declared FileProvider.
                                FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", file)
                            } catch (e: Exception) {
                                // When FileProvider cannot map a file, the raw path string is
                                // parsed as a URI instead, so that item is still added to the
                                // share.
                                Uri.parse(videoItem.path)
                            }
                            uris.add(uri)
                        }
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                        intent.putExtra("android.intent.extra.TEXT", "")
                        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.share)))
                    } catch (e: Exception) {
                        cg1.v("Exception: ", e, "shareStatus")
                    }
                }
                // Dismissed whether sharing succeeded, failed or was skipped.
                mWindow.dismiss()

            }
            3 -> {
                // The slots are reordered for this code: context holds the popup and window holds
                // the Context.
                val mWindow =context as PopupWindow
                val mContext =window as Context
                val mItem =item as PlayListItem
                // The work runs to its end (runBlocking) before the popup is dismissed.
                runBlocking(kotlin.coroutines.EmptyCoroutineContext) { addPlaylistSongsCoroutine(mContext, mItem) }
                mWindow.dismiss()
            }
            5 -> {

                // Shares the single video's path through shareFile using the fragment's context,
                // then closes the popup held in item.
                shareFile(
                    (context as VideosListFragment).requireContext(),
                    (window as VideoItem).path,
                    "video"
                )
                (item as PopupWindow).dismiss()
            }

            else -> {

                // Any unlisted code is treated as a text dialog: the text from the holder's
                // commitEt is passed as a String to the callback, then the Dialog in item is
                // closed.
                val mContext =context as DialogInputHolder
                val mItem =window as (String) -> Unit

                mItem.invoke("${mContext.commitEt.text}")
                (item as Dialog).dismiss()
            }
        }
    }

    /**
     * Shortcut for the folder menu's share row; it always sets code 4.
     */
    constructor(
        context: Context?,
        item: FolderItem,
        window: PopupWindow
    ) {
        this.context = context
        this.item = item
        this.window = window
        this.action = 4
    }

    /**
     * General form, in which the caller decides which object goes in each slot to suit the casts
     * of the chosen code.
     */
    constructor(
        context: Any?,
        window: Any?,
        item: Any?,
        action: Int
    ) {
        this.action = action
        this.context = context
        this.window = window
        this.item = item
    }
}
