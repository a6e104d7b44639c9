/*
 * Pairs a dashboard activity with a DashboardCallback, which is kept under the Function1 type; it
 * only stores the two references.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

public final class DashboardCallbackHolder {

    public final DashboardActivity activity;
    public final Function1 callback;

    public DashboardCallbackHolder(DashboardActivity activity, DashboardCallback function) {
        this.activity = activity;
        this.callback = function;
    }
}
