/*
 * Passes a failed in-app update check's message to StringHelper.logMessage, together with the
 * texts addOnFailureListener and checkUpdate.
 */
package app.ui;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.tasks.OnFailureListener;

import helper.StringHelper;

/**
 * The in-app update check's failure listener.
 */
public final class UpdateFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exc) {
        dg1.q(exc, "it");
        // Nothing is rethrown; the failure ends with this log call.
        StringHelper.logMessage("addOnFailureListener: ", exc.getMessage(), "checkUpdate");
    }
}
