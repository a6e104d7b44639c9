package app.listitems;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a playlist name row (fragment_add_to_play_list_dialog_list_dialog_item); kind records
 * which list built it.
 */
public final class ListItemHolderArgs {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView listName;
    public final int kind;

    public ListItemHolderArgs(LinearLayout root, ImageView icon, TextView listName, int kind) {
        this.root = root;
        this.icon = icon;
        this.listName = listName;
        this.kind = kind;
    }
}
