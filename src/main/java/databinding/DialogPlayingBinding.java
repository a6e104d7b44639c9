/*
 * Binds dialog_playing's two text buttons under its LinearLayout root. inflate builds the view
 * tree, and bind finds each button by id. bind then either returns a filled binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of dialog_playing.xml. */
public final class DialogPlayingBinding {
    public final LinearLayout rootView;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogPlayingBinding(LinearLayout rootView, TextView cancelButton, TextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPlayingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    public static DialogPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is added below only on request. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.dialog_playing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static DialogPlayingBinding bind(View view) {
        int id;
        // The labelled block sends every failed lookup to one shared error path. At that point id
        // still holds the id of the view that was missing.
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root is cast, not looked up, so the view passed in must be a LinearLayout, or a
            // ClassCastException is thrown.
            return new DialogPlayingBinding((LinearLayout) view, cancelButton, confirmButton);
        }
        // Reached only through a break. For example, if confirmButton is absent, id is
        // R.id.confirmButton, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
