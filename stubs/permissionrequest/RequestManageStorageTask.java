// Stand-in for the bundled permission helper's all-files-access step: reads the system setting,
// when that permission was asked for.
package permissionrequest;

import android.os.Build;
import android.os.Environment;

public final class RequestManageStorageTask extends PermissionDialogCallback {
    private static final String PERMISSION = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public RequestManageStorageTask(PermissionDialogPresenter presenter) {
        super(presenter);
    }

    @Override
    public void request() {
        if (presenter.backgroundPermissions.contains(PERMISSION)) {
            recordSetting(PERMISSION, Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager());
        } else {
            finish();
        }
    }
}
