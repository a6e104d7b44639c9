package app.tasks2;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the flag it was made with to whether the keyboard's insets can be controlled.
 */
public final class FlagConstants implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public FlagConstants(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        this.flag.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
