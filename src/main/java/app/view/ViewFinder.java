package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The bindings' child-view lookup: find is ViewBindings.findChildViewById.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
