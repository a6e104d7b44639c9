package app.core;

import androidx.activity.OnBackPressedCallback;

/**
 * OnBackPressedCallback for subclasses that handle the press in handleBackPressed.
 */
public abstract class BackPressCallbackBase extends OnBackPressedCallback {

    public BackPressCallbackBase(boolean enabled) {
        super(enabled);
    }

    public abstract void handleBackPressed();

    @Override
    public final void handleOnBackPressed() {
        handleBackPressed();
    }
}
