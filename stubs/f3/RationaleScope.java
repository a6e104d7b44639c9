// Stand-in for the bundled permission helper's explain scope: what the app's explain-reason
// callback gets, to show its rationale dialog through presenter for the request step callback.
package f3;

import permissionrequest.PermissionDialogCallback;
import permissionrequest.PermissionDialogPresenter;

public final class RationaleScope {
    public final PermissionDialogPresenter presenter;
    public final PermissionDialogCallback callback;

    public RationaleScope(PermissionDialogPresenter presenter, PermissionDialogCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
