package app.tasks2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ub.ActivityHost;

/**
 * Shows and hides the soft keyboard through the InputMethodManager, for the view it was made
 * with.
 */
public class KeyboardControllerBase extends ActivityHost {
    private final View hostView;

    public KeyboardControllerBase(View view) {
        this.hostView = view;
    }

    @Override
    public void showKeyboard() {
        View view = this.hostView;
        if (view == null) {
            return;
        }
        // The keyboard goes to the view when it takes text, else to the focused view of its
        // window.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
        } else {
            view = view.getRootView().findFocus();
        }
        if (view == null) {
            view = this.hostView.getRootView().findViewById(android.R.id.content);
        }
        if (view != null && view.hasWindowFocus()) {
            View target = view;
            target.post(() -> {
                InputMethodManager inputMethodManager = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(target, 0);
            });
        }
    }

    @Override
    public void hideKeyboard() {
        View view = this.hostView;
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
