// Stand-in for the bundled permission helper's install-unknown-apps step: reads the system
// setting, when that permission was asked for.
package permissionrequest;

import android.os.Build;

public final class RequestInstallPackagesTask extends PermissionDialogCallback {
    private static final String PERMISSION = "android.permission.REQUEST_INSTALL_PACKAGES";

    public RequestInstallPackagesTask(PermissionDialogPresenter presenter) {
        super(presenter);
    }

    @Override
    public void request() {
        if (presenter.backgroundPermissions.contains(PERMISSION)) {
            recordSetting(PERMISSION, Build.VERSION.SDK_INT < 26 || presenter.activity.getPackageManager().canRequestPackageInstalls());
        } else {
            finish();
        }
    }
}
