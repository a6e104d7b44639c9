// Stand-in for a step of the bundled permission helper: kind 0 asks for the normal runtime
// permissions; kinds 1 (notifications), 2 (display over other apps) and 3 (modify system settings)
// read the system setting, when that permission was asked for.
package permissionrequest;

import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

public final class RequestPermissionTask extends PermissionDialogCallback {
    private final int kind;

    public RequestPermissionTask(PermissionDialogPresenter presenter, int kind) {
        super(presenter);
        this.kind = kind;
    }

    @Override
    public void request() {
        switch (kind) {
            case 0:
                requestRuntime(new ArrayList<>(presenter.requestedPermissions));
                return;
            case 1:
                request("android.permission.POST_NOTIFICATIONS");
                return;
            case 2:
                request("android.permission.SYSTEM_ALERT_WINDOW");
                return;
            default:
                request("android.permission.WRITE_SETTINGS");
        }
    }

    private void request(String permission) {
        if (!presenter.backgroundPermissions.contains(permission)) {
            finish();
            return;
        }
        boolean granted;
        switch (kind) {
            case 1:
                granted = NotificationManagerCompat.from(presenter.activity).areNotificationsEnabled();
                break;
            case 2:
                granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(presenter.activity);
                break;
            default:
                granted = Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(presenter.activity);
        }
        recordSetting(permission, granted);
    }
}
