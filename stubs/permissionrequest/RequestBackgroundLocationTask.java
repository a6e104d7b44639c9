// Stand-in for the bundled permission helper's background-location step: asked for on its own,
// through Android's permission request, when it was asked for.
package permissionrequest;

import java.util.Collections;

public final class RequestBackgroundLocationTask extends PermissionDialogCallback {
    private static final String PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public RequestBackgroundLocationTask(PermissionDialogPresenter presenter) {
        super(presenter);
    }

    @Override
    public void request() {
        if (presenter.backgroundPermissions.contains(PERMISSION)) {
            requestRuntime(Collections.singletonList(PERMISSION));
        } else {
            finish();
        }
    }
}
