package app.adapter

import android.view.View

/** Told of a click on a song-selection row: the view, its position, the item, a flag and a tag. */
interface SongsSelectionListener {
    fun invoke(listener: View?, position: Int, item: Any?, flag: Int, tag: String?)
}
