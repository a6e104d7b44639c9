package xe;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings under its short name: f is findChildViewById.
 */
public final class k_2 {

    private k_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
