/*
 * More static controller wrappers: the swipe-to-show transient bar behaviour, clearing the light
 * navigation bar appearance with a zero value under its mask, and reading an SDK extension
 * version.
 */
package app.tasks2;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelperApi30Ext {

    public static void setTransientBarsBySwipe(WindowInsetsController inset) {
        inset.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void disableLightNavigationBars(WindowInsetsController inset) {
        inset.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
