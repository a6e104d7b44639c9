// Stand-in for the bundled permission helper's background body-sensors step: asked for on its own,
// through Android's permission request, when it was asked for.
package permissionrequest;

import java.util.Collections;

public final class RequestBodySensorsBackgroundTask extends PermissionDialogCallback {
    private static final String PERMISSION = "android.permission.BODY_SENSORS_BACKGROUND";

    public RequestBodySensorsBackgroundTask(PermissionDialogPresenter presenter) {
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
