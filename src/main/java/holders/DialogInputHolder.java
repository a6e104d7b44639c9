/*
 * Inflates the rename dialog's layout with no parent, finds its three child views by id and wraps
 * them with the root in one holder. It throws NullPointerException naming the first id it cannot
 * find. The constructor only stores the views it is given.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Views of the rename dialog (rename_dialog), used to rename a playlist or a video: commitEt
 * holds the name.
 */
public final class DialogInputHolder {
    /**
     * This is the inflated layout itself, cast in inflate, so the layout's top element must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Filled from the view with id enterNameEt; the field and the id have different names.
     */
    public final EditText commitEt;
    public final TextView commitBtn;
    public final TextView cancelBtn;

    public DialogInputHolder(LinearLayout root, EditText commitEt, TextView commitBtn, TextView cancelBtn) {
        this.root = root;
        this.commitEt = commitEt;
        this.commitBtn = commitBtn;
        this.cancelBtn = cancelBtn;
    }

    public static DialogInputHolder inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned view is the layout's own root
        // and is not added to any parent.
        View view = inflater.inflate(R.layout.rename_dialog, null, false);
        int id;
        // Each step stores its id before searching, so a null result can break out of this block
        // with id still naming the missing view. The order is enterNameEt, commitBtn, then
        // cancelBtn, and only the first missing view is reported.
        missingId: {
            id = R.id.enterNameEt;
            EditText commitEt = ViewBindings.findChildViewById(view, id);
            if (commitEt == null) {
                break missingId;
            }
            id = R.id.commitBtn;
            TextView commitBtn = ViewBindings.findChildViewById(view, id);
            if (commitBtn == null) {
                break missingId;
            }
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(view, id);
            if (cancelBtn == null) {
                break missingId;
            }
            return new DialogInputHolder((LinearLayout) view, commitEt, commitBtn, cancelBtn);
        }
        // Only a break reaches this line; getResourceName turns the int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
