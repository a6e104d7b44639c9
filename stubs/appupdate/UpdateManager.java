// Stand-in for the Play in-app update library's AppUpdateManager (what AppUpdateManagerFactory
// creates; the served app-update library keeps its public types). It reports that no update is
// available, and can neither start an update flow nor complete an update.
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashMap;

/**
 * Unlike the Play library's AppUpdateManager, which asks the Play Store, every request here is
 * answered locally: update info always says no update is available, and completing or starting an
 * update always fails.
 */
public final class UpdateManager implements AppUpdateManager {
    public final Context context;
    public final UpdateService service;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService();
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(AppUpdateInfo.zzb(context.getPackageName(), 0, UpdateAvailability.UPDATE_NOT_AVAILABLE,
                InstallStatus.UNKNOWN, null, 0, 0, 0, 0, 0, null, null, null, null, new HashMap()));
    }

    @Override
    public Task<Void> completeUpdate() {
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND));
    }

    @Override
    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        return Tasks.forException(new InstallException(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND));
    }

    @Override
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        // Listeners are only kept in a set and counted in the log, and none is ever called,
        // whereas the real manager tells them of install-state changes.
        synchronized (listenerRegistry) {
            listenerRegistry.listeners.add(listener);
            listenerRegistry.updateRegistration();
        }
    }

    @Override
    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (listenerRegistry) {
            listenerRegistry.listeners.remove(listener);
            listenerRegistry.updateRegistration();
        }
    }

    // No update is ever available here, so no update flow starts.
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return false;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, IntentSenderForResultStarter starter, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
