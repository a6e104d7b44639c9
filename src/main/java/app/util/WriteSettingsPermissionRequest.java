/*
 * When invoked, opens the system screen where the user can allow this app to modify system
 * settings. The result comes back to the activity's onActivityResult with request code 222. invoke
 * returns Unit, as a Kotlin Function0 requires.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Opens the system screen that grants this app permission to modify system settings. */
public final class WriteSettingsPermissionRequest implements Function0 {
    public final Activity activity;
    public final int requestCode;

    public WriteSettingsPermissionRequest(Activity activity) {
        this.activity = activity;
        this.requestCode = 222;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        Activity activity = this.activity;
        // The "package:" data URI opens this app's own entry on the settings screen.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, this.requestCode);
        return Unit.INSTANCE;
    }
}
