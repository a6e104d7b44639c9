/*
 * Shows and hides the soft keyboard for a view through a WindowInsetsController. It prefers an
 * explicitly set controller and otherwise asks the view for one. Showing always calls the base
 * class after the controller. Hiding uses the base class only when no controller can be found.
 * view may be null, and then only a preset controller is used.
 */
package app.tasks2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardControllerCompat extends KeyboardControllerBase {
    public WindowInsetsController insetsController;
    public View view;


    public KeyboardControllerCompat(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void showKeyboard() {
        View view = this.view;
        // This runs only when a view is present and the device is below API 33.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            // only the call is kept; its result is not used
            inputMethodManager.isActive();
        }

        WindowInsetsController insetsController = this.insetsController;
        if (insetsController == null) {
            insetsController = view != null ? view.getWindowInsetsController() : null;
        }
        if (insetsController != null) {
            // ime() is the input-method inset type, so this asks the system to bring up the
            // keyboard.
            insetsController.show(WindowInsets.Type.ime());
        }

        super.showKeyboard();
    }

    @Override
    public final void hideKeyboard() {
        View view = this.view;
        WindowInsetsController insetsController = this.insetsController;
        if (insetsController == null) {
            if (view != null) {
                insetsController = view.getWindowInsetsController();
            } else {
                insetsController = null;
            }
        }
        if (insetsController != null) {
            // keyboardShown starts false and is handed to a FlagConstants listener registered on
            // the controller. If it is still false right after registration, the keyboard is also
            // hidden through the input method manager using the view's window token. The listener
            // is removed before the IME inset is hidden.
            AtomicBoolean keyboardShown = new AtomicBoolean(false);
            FlagConstants it = new FlagConstants(keyboardShown);
            insetsController.addOnControllableInsetsChangedListener(it);
            if (!keyboardShown.get()) {
                if (view != null) {
                    Object systemService = view.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            insetsController.removeOnControllableInsetsChangedListener(it);
            insetsController.hide(WindowInsets.Type.ime());
        } else {
            // With no controller available, hiding falls back to the base implementation.
            super.hideKeyboard();
        }
    }
}
