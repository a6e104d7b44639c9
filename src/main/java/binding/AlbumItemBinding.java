/*
 * Holds the add-to-playlist dialog's views so callers reach them without repeated lookups; the
 * constructor only stores what it is given.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the add-to-playlist dialog (fragment_add_to_play_list_dialog_list_dialog), looked up
 * by AddToPlayListDialogFragment. The root LinearLayout fills both root and container.
 */
public final class AlbumItemBinding {
    public final LinearLayout root;
    public final LinearLayout addNewPlaylist;
    public final ImageView icon;
    public final TextView listName;
    public final LinearLayout container;
    public final RecyclerView recyclerView;

    /**
     * Nothing is looked up or checked here: the caller must pass views from the same inflated
     * layout, and a null argument stays null in its field.
     */
    public AlbumItemBinding(LinearLayout root, LinearLayout addNewPlaylist, ImageView icon, TextView listName, LinearLayout container, RecyclerView recyclerView) {
        this.root = root;
        this.addNewPlaylist = addNewPlaylist;
        this.icon = icon;
        this.listName = listName;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
