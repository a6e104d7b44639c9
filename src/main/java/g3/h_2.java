package g3;

import android.content.Context;

import androidx.work.impl.utils.PackageManagerHelper;

/**
 * Turns an app component on or off through WorkManager's package manager helper.
 */
public final class h_2 {
    private h_2() {
    }

    public static void a(Context context, Class<?> component, boolean enabled) {
        PackageManagerHelper.setComponentEnabled(context, component, enabled);
    }
}
