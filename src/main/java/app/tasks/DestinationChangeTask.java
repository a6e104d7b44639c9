package app.tasks;

import app.ui.DashboardCallback;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Posted after a navigation change: shows the dashboard's bottom bars for the main destinations
 * (show true) and hides them for the full-screen ones.
 */
public final class DestinationChangeTask implements Runnable {
    public final DashboardActivity dashboard;
    public final boolean show;

    public DestinationChangeTask(DashboardActivity dashboard, boolean show) {
        this.dashboard = dashboard;
        this.show = show;
    }

    @Override
    public final void run() {
        // Drive mode keeps the bars hidden (DashboardActivity.toggleDriveMode).
        boolean driveMode = Boolean.TRUE.equals(this.dashboard.getMainViewModel().isDriveModeOn.getValue());
        new DashboardCallback(this.dashboard, 13).invoke(!this.show || driveMode);
    }
}
