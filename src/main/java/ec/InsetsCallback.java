package ec;

import android.os.Build;
import android.view.View;

import app.tasks2.KeyboardControllerBase;
import app.tasks2.KeyboardControllerCompat;
import ub.ActivityHost;

/**
 * Soft keyboard control for a view: through the window insets controller from API 30, else
 * through the InputMethodManager.
 */
public final class InsetsCallback {
    public final ActivityHost delegate;

    public InsetsCallback(View view) {
        this.delegate = Build.VERSION.SDK_INT >= 30 ? new KeyboardControllerCompat(view) : new KeyboardControllerBase(view);
    }
}
