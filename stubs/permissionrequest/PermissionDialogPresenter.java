// Stand-in for the bundled permission helper's request builder: the permissions asked for
// (requestedPermissions through the normal runtime request, backgroundPermissions each by its own
// step), the sets the answers go into, the app's callbacks, and the dialog its explain and
// forward-to-settings callbacks show. requestCallback gets (all granted, granted, denied) once the
// last step is done.
package permissionrequest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PermissionDialogPresenter {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public int lightColor = -1;
    public int darkColor = -1;
    public int savedOrientation = -1;
    public Set<String> grantedPermissions = new LinkedHashSet<>();
    public Set<String> deniedPermissions = new LinkedHashSet<>();
    public Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    public Set<String> tempPermanentDeniedPermissions = new LinkedHashSet<>();
    public Set<String> tempReadMediaPermissions = new LinkedHashSet<>();
    public Set<String> forwardPermissions = new LinkedHashSet<>();
    public Set<String> explainedPermissions = new LinkedHashSet<>();
    public FragmentActivity activity;
    public Dialog dialog;
    public Set<String> requestedPermissions = new LinkedHashSet<>();
    public Set<String> backgroundPermissions = new LinkedHashSet<>();
    public ExplainReasonCallback explainReasonCallback;
    public ForwardToSettingsCallback forwardToSettingsCallback;
    public Function3<Boolean, List<String>, List<String>, Unit> requestCallback;

    public FragmentActivity currentActivity() {
        return activity;
    }

    /**
     * Shows the app's rationale (showReason true: OK asks again) or forward-to-settings dialog
     * (false: OK opens the app's settings); Cancel leaves the denial as it is. Either way the
     * request goes on with its next step.
     */
    public void showPermissionDialog(final PermissionDialogCallback task, final boolean showReason, final List<String> permissions,
            String message, String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog = null;
                        if (showReason) {
                            task.requestAgain(permissions);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                            task.finish();
                        }
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    dialog = null;
                    task.finish();
                }
            });
        }
        dialog = builder.show();
    }

    /** Android's own permission request, answered to the step that asked. */
    void requestNow(List<String> permissions, final PermissionDialogCallback task) {
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("permissionrequest#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        task.onRequestResult(result);
                    }
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    /** After the last step: the orientation goes back, and the app hears the outcome. */
    void finishRequest() {
        // The request fixed the orientation everywhere but on API 26 (see requestPermissions).
        if (Build.VERSION.SDK_INT != 26) {
            currentActivity().setRequestedOrientation(savedOrientation);
        }
        List<String> denied = new ArrayList<>(deniedPermissions);
        for (String permission : permanentDeniedPermissions) {
            if (!denied.contains(permission)) {
                denied.add(permission);
            }
        }
        denied.removeAll(grantedPermissions);
        if (requestCallback != null) {
            requestCallback.invoke(denied.isEmpty(), new ArrayList<>(grantedPermissions), denied);
        }
    }
}
