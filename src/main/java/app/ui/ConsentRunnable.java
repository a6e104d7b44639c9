package app.ui;

import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Posted to the UI thread once the dashboard knows its consent state: kind 1 tells callback that
 * ads may be requested, kind 2 that they may not.
 */
public final class ConsentRunnable implements Runnable {
    public final DashboardActivity activity;
    public final Function1 callback;
    public final int kind;

    public ConsentRunnable(DashboardActivity activity, Function1 callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.kind == 1);
    }
}
