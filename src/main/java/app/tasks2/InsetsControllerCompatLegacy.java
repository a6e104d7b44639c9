/*
 * Variant that ignores any window in immersive mode and always sets the swipe-to-show transient
 * bar behaviour on the controller. Everything else is inherited.
 */
package app.tasks2;

import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class InsetsControllerCompatLegacy extends InsetsControllerCompat {
    @Override
    public final void setImmersiveStickyMode() {
        WindowInsetsHelperApi30Ext.setTransientBarsBySwipe(this.controller);
    }

    public InsetsControllerCompatLegacy(WindowInsetsController inset, SoftwareKeyboardControllerCompat logMessage) {
        super(inset, logMessage);
    }
}
