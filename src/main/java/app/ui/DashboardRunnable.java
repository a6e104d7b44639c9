/*
 * Delivers a boolean to a callback: case 1 calls it with true, and case 0 and every other caseId
 * call it with false.
 */
package app.ui;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import kotlin.jvm.functions.Function1;

public final class DashboardRunnable implements Runnable {
    public final int caseId;
    public final DashboardActivity activity;
    /**
     * Receives the flag, and is invoked on whatever thread runs this Runnable.
     */
    public final Function1 callback;

    public DashboardRunnable(final DashboardActivity activity, final Function1 callback, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Function1 first = this.callback;
        switch (this.caseId) {
            // Any caseId not listed behaves like case 0.
            default: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                first.invoke(false);
                return;
            }
            case 1: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                // The only branch that passes true.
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
