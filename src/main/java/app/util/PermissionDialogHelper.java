/*
 * Supplies the explain-reason and forward-to-settings hooks of a permission request, and each one
 * shows a dialog through the scope's presenter. Both paths load a message and the OK and Cancel
 * labels from the activity's resources. They pass these, with the scope's callback and the
 * permission list, to showPermissionDialog. The rationale path passes true as the flag and the
 * denied path passes false.
 */
package app.util;

import permissionrequest.ExplainReasonCallback;
import permissionrequest.ForwardToSettingsCallback;
import android.app.Activity;

import com.google.android.gms.internal.ads.dg1;

import f3.DeniedScope;
import f3.RationaleScope;
import permissionrequest.PermissionDialogCallback;
import permissionrequest.PermissionDialogPresenter;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class PermissionDialogHelper implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final Activity activity;

    public PermissionDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The scope's presenter and callback are cast to PermissionDialogPresenter and
     * PermissionDialogCallback, so a scope holding other types throws ClassCastException.
     */
    public final void showRationale(RationaleScope rationaleScope, List list) {
        dg1.q(rationaleScope, "scope");
        Activity activity = this.activity;
        String string = activity.getString(R.string.core_permissions_msg);
        dg1.p(string, "getString(...)");
        ((PermissionDialogPresenter) rationaleScope.presenter).showPermissionDialog((PermissionDialogCallback) rationaleScope.callback, true, list, string, activity.getString(R.string.ok), activity.getString(R.string.cancel));
    }

    /**
     * Works like showRationale but uses the denied message and passes false as the flag.
     */
    public final void showDenied(DeniedScope deniedScope, ArrayList arrayList) {
        dg1.q(deniedScope, "scope");
        Activity activity = this.activity;
        String string = activity.getString(R.string.permissions_denied_msg);
        dg1.p(string, "getString(...)");
        ((PermissionDialogPresenter) deniedScope.presenter).showPermissionDialog((PermissionDialogCallback) deniedScope.callback, false, arrayList, string, activity.getString(R.string.ok), activity.getString(R.string.cancel));
    }

    @Override
    public final void onExplainReason(RationaleScope scope, List<String> deniedList) {
        showRationale(scope, deniedList);
    }

    @Override
    public final void onForwardToSettings(DeniedScope scope, List<String> deniedList) {
        // The list is copied into a new ArrayList because showDenied takes ArrayList, not List.
        // Changes to the copy do not touch the caller's list.
        showDenied(scope, new ArrayList(deniedList));
    }
}
