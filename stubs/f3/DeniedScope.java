// Stand-in for the bundled permission helper's forward-to-settings scope: what the app's
// forward-to-settings callback gets, to show its dialog through presenter for the request step
// callback.
package f3;

import permissionrequest.PermissionDialogCallback;
import permissionrequest.PermissionDialogPresenter;

public final class DeniedScope {
    public final PermissionDialogPresenter presenter;
    public final PermissionDialogCallback callback;

    public DeniedScope(PermissionDialogPresenter presenter, PermissionDialogCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
