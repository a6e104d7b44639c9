/*
 * Binds the three entries of the options popup. inflate loads popup_options_layout and can add it
 * to a parent. bind then finds rename, share and delete by id and throws for the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of the options popup of list rows (popup_options_layout.xml). */
public final class AdItemBinding {
    public final LinearLayout rootView;
    public final TextView renameOption;
    public final TextView shareOption;
    public final TextView deleteOption;

    public AdItemBinding(LinearLayout rootView, TextView renameOption, TextView shareOption, TextView deleteOption) {
        this.rootView = rootView;
        this.renameOption = renameOption;
        this.shareOption = shareOption;
        this.deleteOption = deleteOption;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdItemBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the popup's root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and addView below does the attaching. addView
        // throws NullPointerException when attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.popup_options_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static AdItemBinding bind(View view) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found.
        missingId: {
            id = R.id.renameOption;
            TextView renameOption = ViewBindings.findChildViewById(view, id);
            if (renameOption == null) {
                break missingId;
            }
            id = R.id.shareOption;
            TextView shareOption = ViewBindings.findChildViewById(view, id);
            if (shareOption == null) {
                break missingId;
            }
            id = R.id.deleteOption;
            TextView deleteOption = ViewBindings.findChildViewById(view, id);
            if (deleteOption == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type fails here.
            return new AdItemBinding((LinearLayout) view, renameOption, shareOption, deleteOption);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
