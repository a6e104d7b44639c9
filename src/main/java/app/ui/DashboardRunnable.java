package app.ui;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Passes a fixed flag to the callback. Case 1 passes true; case 0 and every other caseId pass
 * false.
 */
public final class DashboardRunnable implements Runnable {
    public final int caseId;
    public final DashboardActivity activity;
    public final id.l_2 callback;

    public DashboardRunnable(final DashboardActivity activity, final id.l_2 callback, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final id.l_2 first = this.callback;
        switch (this.caseId) {
            default: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                first.invoke(false);
                return;
            }
            case 1: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                first.invoke(true);
                return;
            }
            case 0: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                first.invoke(false);
                return;
            }
        }
    }
}
