// Stand-in for a step of the bundled permission helper's request chain: request() asks, the answer
// goes into the presenter's sets, and finish() hands over to the next step (next) or, after the
// last one, reports to the app. A runtime permission is asked for through Android's own permission
// request; a denial goes to the app's explain-reason callback (may ask again) or, for one denied
// for good, to its forward-to-settings callback.
package permissionrequest;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import f3.DeniedScope;
import f3.RationaleScope;

public abstract class PermissionDialogCallback {
    public final PermissionDialogPresenter presenter;
    public PermissionDialogCallback next;
    final RationaleScope explainScope;
    final DeniedScope forwardScope;

    protected PermissionDialogCallback(PermissionDialogPresenter presenter) {
        this.presenter = presenter;
        this.explainScope = new RationaleScope(presenter, this);
        this.forwardScope = new DeniedScope(presenter, this);
    }

    public abstract void request();

    public void requestAgain(List<String> permissions) {
        requestRuntime(permissions);
    }

    public void finish() {
        if (next != null) {
            next.request();
        } else {
            presenter.finishRequest();
        }
    }

    /** Asks for the runtime permissions not granted yet, then handles the answer. */
    final void requestRuntime(List<String> permissions) {
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(presenter.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                presenter.grantedPermissions.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        if (toRequest.isEmpty()) {
            finish();
            return;
        }
        presenter.requestNow(toRequest, this);
    }

    final void onRequestResult(Map<String, Boolean> result) {
        List<String> explainList = new ArrayList<>();
        List<String> forwardList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            String permission = entry.getKey();
            if (Boolean.TRUE.equals(entry.getValue())) {
                presenter.grantedPermissions.add(permission);
                presenter.deniedPermissions.remove(permission);
                presenter.permanentDeniedPermissions.remove(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(presenter.activity, permission)) {
                presenter.deniedPermissions.add(permission);
                explainList.add(permission);
            } else {
                presenter.permanentDeniedPermissions.add(permission);
                presenter.deniedPermissions.remove(permission);
                forwardList.add(permission);
            }
        }
        // A rationale is offered once for each permission; after that a denial just stands.
        explainList.removeAll(presenter.explainedPermissions);
        if (!explainList.isEmpty() && presenter.explainReasonCallback != null) {
            presenter.explainedPermissions.addAll(explainList);
            presenter.explainReasonCallback.onExplainReason(explainScope, new ArrayList<>(explainList));
        } else if (!forwardList.isEmpty() && presenter.forwardToSettingsCallback != null) {
            presenter.forwardPermissions.addAll(forwardList);
            presenter.forwardToSettingsCallback.onForwardToSettings(forwardScope, new ArrayList<>(forwardList));
        } else {
            finish();
        }
    }

    /** Records a permission granted or denied by a system setting rather than a runtime request. */
    final void recordSetting(String permission, boolean granted) {
        if (granted) {
            presenter.grantedPermissions.add(permission);
        } else {
            presenter.deniedPermissions.add(permission);
        }
        finish();
    }
}
