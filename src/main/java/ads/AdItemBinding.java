/*
 * View binding for the sleep timer menu layout. inflate builds the view and hands it to bind,
 * which finds the title and the two buttons and wraps them with the root in one object, so callers
 * reach the views through fields rather than repeated lookups.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of the sleep timer menu (sleep_timer_menu.xml). */
public final class AdItemBinding {
    public final LinearLayout rootView;
    public final TextView viewOne;
    public final AppCompatButton sleepTimerButton;
    public final AppCompatButton cancelTimerButton;

    public AdItemBinding(LinearLayout rootView, TextView viewOne, AppCompatButton sleepTimerButton, AppCompatButton cancelTimerButton) {
        this.rootView = rootView;
        this.viewOne = viewOne;
        this.sleepTimerButton = sleepTimerButton;
        this.cancelTimerButton = cancelTimerButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so bind receives the
        // layout's root rather than the parent that an attached inflate would return.
        View view = inflater.inflate(R.layout.sleep_timer_menu, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static AdItemBinding bind(View view) {
        // id keeps the last id looked up, so the throw below names the first view that was not
        // found.
        int id;
        missingId: {
            id = R.id.viewOne;
            TextView viewOne = ViewBindings.findChildViewById(view, id);
            if (viewOne == null) {
                break missingId;
            }
            id = R.id.sleepTimerButton;
            AppCompatButton sleepTimerButton = ViewBindings.findChildViewById(view, id);
            if (sleepTimerButton == null) {
                break missingId;
            }
            id = R.id.cancelTimerButton;
            AppCompatButton cancelTimerButton = ViewBindings.findChildViewById(view, id);
            if (cancelTimerButton == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout for this cast.
            return new AdItemBinding((LinearLayout) view, viewOne, sleepTimerButton, cancelTimerButton);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
