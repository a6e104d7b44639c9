/*
 * Fills a RecyclerView in one of two modes fixed by the constructor used: theme icons for a
 * ThemesActivity, or playlist names for an AddToPlayListDialogFragment. Both onCreateViewHolder
 * and onBindViewHolder branch on mode and cast items to ThemeItem or PlayListItem, so the list
 * contents must match the mode. When a theme row matches the stored "theme" preference, binding it
 * outlines the icon, restyles the activity's preview and posts the item to the theme LiveData. Row
 * clicks are handed to ClickAction with this adapter or the dialog as context.
 */
package app.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickAction
import app.databinding.LineReader
import app.listitems.ListItemHolderArgs
import app.ui.callbacks.AddToPlayListDialogFragment
import app.ui.callbacks.ListNameViewHolder
import app.util.ThemeResources
import app.util.prefs
import app.views.ViewFinder
import androidx.core.content.ContextCompat
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.ThemesActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

/**
 * Mode 0 lists themes for a [ThemesActivity], mode 1 lists playlists for an
 * [AddToPlayListDialogFragment].
 */
class ThemePlaylistAdapter private constructor(
    val mode: Int,
    val owner: Any,
    @JvmField var items: List<Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty list; items is a public var, so the caller must assign the themes and
     * notify the adapter itself.
     */
    constructor(activity: ThemesActivity) : this(0, activity, ArrayList<Any?>())

    constructor(dialog: AddToPlayListDialogFragment, items: List<PlayListItem>) : this(1, dialog, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.theme_icon_item, parent, false)
                // A layout without musicIcon fails fast with the resource name of the missing id.
                val musicIcon = ViewFinder.findChildView(itemView, R.id.musicIcon) as ImageView?
                if (musicIcon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.musicIcon)
                    )
                }
                val layout = itemView as LinearLayout
                return LayoutViewHolder(this, LineReader(layout, musicIcon, layout))
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_add_to_play_list_dialog_list_dialog_item, parent, false)
                // missingId is updated before each lookup, so the exception names the first view
                // not found: icon if that is absent, otherwise listName.
                var missingId = R.id.icon
                val icon = ViewFinder.findChildView(itemView, R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.listName
                    val listName = ViewFinder.findChildView(itemView, R.id.listName) as TextView?
                    if (listName != null) {
                        val layout = itemView as LinearLayout
                        return ListNameViewHolder(ListItemHolderArgs(layout, icon, listName, 1))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as LayoutViewHolder
                // A non-ThemeItem entry here throws ClassCastException.
                val data = items[position] as ThemeItem
                val binding = holder.binding
                (binding.pendingLines as LinearLayout).setBackgroundResource(data.resource)
                // If prefs is null, or the key is not stored, theme 1 is used.
                val themeNumber = prefs?.getInt("theme", 1) ?: 1
                Log.d("themeNumber", "setData: $themeNumber")
                val activity = holder.adapter.owner as ThemesActivity
                // Only the selected row restyles the activity, and it does so again each time that
                // row is bound.
                if (themeNumber == data.themeNumber) {
                    val iconBackground = (binding.pendingLines as LinearLayout).background as GradientDrawable
                    // mutate() gives this background its own state, so the stroke change does not
                    // spread to other views sharing the same drawable resource.
                    iconBackground.mutate()
                    iconBackground.setStroke(3, Color.WHITE)
                    val themesBinding = activity.binding
                    // Theme 1 uses the theme_1 progress, play-icon and thumb assets, and every
                    // other number uses theme_2. The background is shared by themes 1 and 2, and
                    // comes from ThemeResources for the others.
                    val progressDrawable = ContextCompat.getDrawable(
                        activity,
                        if (data.themeNumber == 1) R.drawable.progress_style_theme_1
                        else R.drawable.progress_style_theme_2
                    )
                    activity.binding.seekBar.progressDrawable = progressDrawable
                    if (data.themeNumber == 1 || data.themeNumber == 2) {
                        themesBinding.root.setBackgroundResource(R.drawable.theme_layout_background)
                    } else {
                        themesBinding.root.setBackgroundResource(ThemeResources.getThemeImageDrawable(data.themeNumber))
                    }
                    themesBinding.playPauseIcon.setImageResource(
                        when (data.themeNumber) {
                            1 -> R.drawable.player_play_icon_theme_1
                            else -> R.drawable.player_play_icon_theme_2
                        }
                    )
                    ContextCompat.getDrawable(
                        activity, when (data.themeNumber) {
                            1 -> R.drawable.custom_thumb_theme_1
                            else -> R.drawable.custom_thumb_theme_2
                        }
                    )?.let { thumbDrawable ->
                        thumbDrawable.bounds =
                            Rect(0, 0, thumbDrawable.intrinsicWidth, thumbDrawable.intrinsicHeight)
                        themesBinding.seekBar.thumb = thumbDrawable
                    }
                    // postValue hands the item to observers later on the main thread, so this is
                    // safe to call from onBindViewHolder.
                    ThemeResources.getThemeLiveData().postValue(data)
                } else {
                    val iconBackground = (binding.pendingLines as LinearLayout).background as GradientDrawable
                    iconBackground.mutate()
                    // A zero-width stroke clears the outline left on a recycled view that last
                    // showed the selected theme.
                    iconBackground.setStroke(0, Color.WHITE)
                }
                holder.itemView.setOnClickListener(ClickAction(data, holder.adapter, 2))
            }
            else -> {
                holder as ListNameViewHolder
                // Mode 1 rows show the playlist name; the click passes the owning dialog and the
                // tapped item to ClickAction.
                val item = items[position] as PlayListItem
                holder.nameView.text = item.name
                holder.itemView.setOnClickListener(ClickAction(owner as AddToPlayListDialogFragment, item, 6))
            }
        }
    }

    /**
     * The count is read from the current items list, so it reflects whatever list was last
     * assigned.
     */
    override fun getItemCount() = items.size


}
