/*
 * Drives system bars and the keyboard through a WindowInsetsController. Light status bar and light
 * navigation bar settings go to the controller through the static helpers. When window is set, the
 * same settings are also mirrored into the decor view's system UI visibility flags. Showing bars
 * splits the IME type out and sends it to the keyboard controller's delegate. The constructor
 * leaves window unset, so callers assign it afterwards if they want the decor-view path.
 */
package app.tasks2;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import ub.ActivityHost;
import y9.DatabaseLock;

public class InsetsControllerCompat extends DatabaseLock {
    public Window window;
    public final WindowInsetsController controller;
    public final SoftwareKeyboardControllerCompat host;

    public InsetsControllerCompat(WindowInsetsController inset, SoftwareKeyboardControllerCompat logMessage) {
        this.controller = inset;
        this.host = logMessage;
    }

    @Override
    public final void hideSystemBars() {
        // status bars, navigation bars and caption bar
        controller.hide(7);
    }

    @Override
    public final void showBars(int types) {
        // the IME type (8) is shown through the keyboard controller instead
        if ((types & 8) != 0) {
            ((ActivityHost) this.host.delegate).showKeyboard();
        }
        // Clearing bit 8 leaves only the remaining types for the controller. For example, types 9
        // shows type 1 here, and the keyboard is shown through the delegate.
        controller.show(types & -9);
    }

    @Override
    public final void setLightStatusBars(boolean is) {
        Window window = this.window;
        WindowInsetsController inset = this.controller;
        if (is) {
            if (window != null) {
                // The decor view flags are changed only when a window is attached, because the
                // flag helpers dereference window. The controller call runs in both cases.
                addSystemUiFlags(8192);
            }

            WindowInsetsHelperApi30.enableLightStatusBars(inset);
        } else {
            if (window != null) {
                clearSystemUiFlags(8192);
            }

            WindowInsetsHelperApi30.disableLightStatusBars(inset);
        }
    }

    @Override
    public final void setLightNavigationBars(boolean is) {
        Window window = this.window;
        WindowInsetsController inset = this.controller;
        if (is) {
            if (window != null) {
                addSystemUiFlags(16);
            }
            WindowInsetsHelperApi30.enableLightNavigationBars(inset);
        } else {
            if (window != null) {
                clearSystemUiFlags(16);
            }

            WindowInsetsHelperApi30Ext.disableLightNavigationBars(inset);
        }
    }

    @Override
    public void setImmersiveStickyMode() {
        if (this.window != null) {
            // With a window, the decor view is tagged, flag 2048 is cleared and flag 4096 is set.
            // Without a window, the controller gets the swipe-to-show transient bar behaviour
            // instead.
            this.window.getDecorView().setTag(356039078, 2);
            this.clearSystemUiFlags(2048);
            this.addSystemUiFlags(4096);
        } else {
            WindowInsetsHelperApi30Ext.setTransientBarsBySwipe(this.controller);
        }

    }

    /**
     * Reads the current visibility and ORs the given flags into it, so other bits that are already
     * set survive. window must be non-null.
     */
    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // ~flags AND the current value turns off only the given bits. For example, a current value
        // of 8208 with flags 8192 leaves 16.
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }
}
