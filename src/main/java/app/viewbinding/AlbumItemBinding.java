/*
 * Holds the root and five child views of one album grid item. Each field is set once by the
 * constructor and never reassigned, and the constructor does no null checks, so whoever builds it
 * must already have found every view.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an album grid item (grid_album_item_layout), looked up by AlbumAdapter.
 */
public final class AlbumItemBinding {
    public final ConstraintLayout root;
    public final ImageView albumIconView;
    public final TextView artistView;
    public final LinearLayout iconView;
    public final ImageView optionMenuView;
    public final TextView titleView;

    public AlbumItemBinding(ConstraintLayout root, ImageView albumIconView, TextView artistView, LinearLayout iconView, ImageView optionMenuView, TextView titleView) {
        this.root = root;
        this.albumIconView = albumIconView;
        this.artistView = artistView;
        this.iconView = iconView;
        this.optionMenuView = optionMenuView;
        this.titleView = titleView;
    }
}
