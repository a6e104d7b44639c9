/*
 * Shared holder for two list-row layouts: each constructor fills only its own row's fields and
 * leaves the rest null, so a reader must check kind before touching a field that only one row has.
 * root, bottomLine, thumbnail and title are filled by both constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one of two list rows; kind records which constructor filled it: 6 for a
 * video grid item (player_video_item_layout), 7 for a song selection item
 * (songs_selection_item_layout). The fields of the other row stay null.
 */
public final class FragmentBinding {
    /**
     * Taken as passed; neither constructor checks that it matches the constructor used.
     */
    public final int kind;
    /**
     * Every field except kind is non-final, so code holding the binding can replace a view after
     * construction.
     */
    public ConstraintLayout root;
    public ConstraintLayout rootLayout;
    /**
     * Filled by both constructors, as are thumbnail and title, so these can be read without
     * checking kind.
     */
    public View bottomLine;
    public ShapeableImageView thumbnail;
    public TextView title;
    /**
     * favouriteIcon through tvResolutionSize are set only by the kind 6 constructor and stay null
     * for kind 7.
     */
    public ImageView favouriteIcon;
    public TextView fileSize;
    public LinearLayout info;
    public ImageView optionMenu;
    public RelativeLayout thumbnailLay;
    public LinearLayout titleLay;
    public TextView tvDuration;
    public TextView tvResolutionSize;
    /**
     * From here on, every field is set only by the kind 7 constructor and stays null for kind 6.
     */
    public TextView artist;
    public RelativeLayout cardView;
    public CheckBox checkBox;
    public RelativeLayout placeHolderIcon;
    public TextView sortingType;
    public ImageView thumbnailIcon;
    public LinearLayout titleBar;

    /** Video grid item (kind 6). */
    public FragmentBinding(ConstraintLayout root, View bottomLine, ImageView favouriteIcon, TextView fileSize, LinearLayout info, ImageView optionMenu, ShapeableImageView thumbnail, RelativeLayout thumbnailLay, TextView title, LinearLayout titleLay, TextView tvDuration, TextView tvResolutionSize, int kind) {
        this.kind = kind;
        this.root = root;
        this.bottomLine = bottomLine;
        this.favouriteIcon = favouriteIcon;
        this.fileSize = fileSize;
        this.info = info;
        this.optionMenu = optionMenu;
        this.thumbnail = thumbnail;
        this.thumbnailLay = thumbnailLay;
        this.title = title;
        this.titleLay = titleLay;
        this.tvDuration = tvDuration;
        this.tvResolutionSize = tvResolutionSize;
    }

    /** Song selection item (kind 7); its root fills both root and rootLayout. */
    public FragmentBinding(ConstraintLayout root, TextView artist, View bottomLine, RelativeLayout cardView, CheckBox checkBox, ConstraintLayout rootLayout, RelativeLayout placeHolderIcon, TextView sortingType, ShapeableImageView thumbnail, ImageView thumbnailIcon, TextView title, LinearLayout titleBar, int kind) {
        this.kind = kind;
        this.root = root;
        this.artist = artist;
        this.bottomLine = bottomLine;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.placeHolderIcon = placeHolderIcon;
        this.sortingType = sortingType;
        this.thumbnail = thumbnail;
        this.thumbnailIcon = thumbnailIcon;
        this.title = title;
        this.titleBar = titleBar;
    }

    /**
     * Returns root, which both constructors set; rootLayout is not consulted.
     */
    public ConstraintLayout rootView() {
        return this.root;
    }
}
