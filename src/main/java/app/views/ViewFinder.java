/*
 * Gives the view bindings two static names for one child-view lookup; the private constructor
 * keeps the class from being instantiated.
 */
package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The bindings' child-view lookup: both names are ViewBindings.findChildViewById.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // T is inferred from the caller's assignment, so a view of the wrong type fails there with
        // a ClassCastException.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
