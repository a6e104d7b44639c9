/*
 * Swallows touches: returning true marks each event as handled, so the view's own touch and click
 * handling never runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final boolean openedWithFile = DashboardActivity.openedWithFile;
        return true;
    }
}
