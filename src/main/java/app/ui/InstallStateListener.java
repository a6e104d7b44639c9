/*
 * Reacts to in-app update install states for the dashboard. When the update has been downloaded,
 * it asks the update service to complete the install. Once the update is installed, it removes
 * itself from the manager's listener registry. Any other state is only logged.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.ff1;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import appupdate.ListenerRegistry;
import appupdate.UpdateManager;
import appupdate.UpdateService;
import appupdate.UpdateTask;
import logging.TagLogger;
import serviceconnection.ServiceConnectionManager;

public final class InstallStateListener implements InstallStateUpdatedListener {
   public final DashboardActivity activity;

   public InstallStateListener(DashboardActivity activity) {
      this.activity = activity;
   }

   public final void onStateUpdate(InstallState it) {
      int status = it.installStatus();
      // Status values come from Play Core's InstallStatus, where 11 is DOWNLOADED and 4 is
      // INSTALLED.
      if (status == 11) {
         UpdateManager appUpdateManager = this.activity.appUpdateManager;
         if (appUpdateManager != null) {
            String packageName = appUpdateManager.context.getPackageName();
            UpdateService service = appUpdateManager.service;
            ServiceConnectionManager connection = service.connection;
            // Without a service connection the completion request cannot be sent, so the error is
            // logged (level 6 is Log.ERROR) and an InstallException with the same code is passed
            // on.
            if (connection == null) {
               Object[] args = {-9};
               TagLogger logger = UpdateService.LOGGER;
               if (Log.isLoggable("PlayCore", 6)) {
                  Log.e("PlayCore", TagLogger.format(logger.prefix, "onError(%d)", args));
               }
               ff1.u(new InstallException(-9));
            } else {
               Object[] args = {packageName};
               UpdateService.LOGGER.info("completeUpdate(%s)", args);
               // Both tasks share one completion source, and the completion task is wrapped in a
               // second task that runs on the connection's handler.
               TaskCompletionSource taskSource = new TaskCompletionSource();
               UpdateTask completeTask = new UpdateTask(service, taskSource, taskSource, packageName, 1);
               UpdateTask postedTask = new UpdateTask(connection, taskSource, taskSource, completeTask, 2);
               connection.getHandler().post(postedTask);
            }
         }
      } else if (status == 4) {
         UpdateManager appUpdateManager = this.activity.appUpdateManager;
         if (appUpdateManager != null) {
            // Locks are taken on the manager first and then on the registry, and other code must
            // keep that order to avoid a deadlock. updateRegistration runs after the removal, so
            // it sees the shortened list.
            synchronized (appUpdateManager) {
               ListenerRegistry registry = appUpdateManager.listenerRegistry;
               synchronized (registry) {
                  registry.logger.info("unregisterListener");
                  registry.listeners.remove(this);
                  registry.updateRegistration();
               }
            }
         }
      } else {
         Log.i("checkUpdate", "InstallStateUpdatedListener: state: " + status);
      }

   }
}
