/*
 * Reacts to navigation changes on the dashboard in one of two ways chosen by caseId. The default
 * branch closes the now-playing overlay on every destination change, then shows the bottom player
 * only on home and hides it elsewhere. Case 0 splits destinations into six listed screens and all
 * others. After 100 ms on the main thread, it runs a DestinationChangeTask with false for the
 * listed screens and true for the rest.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tasks.DestinationChangeTask;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

public final class NavDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final int caseId;
    public final DashboardActivity activity;

    public NavDestinationListener(final DashboardActivity activity, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(final androidx.navigation.NavController navController, final androidx.navigation.NavDestination destination, final android.os.Bundle arguments) {
        final DashboardActivity dashboard = this.activity;
        switch (this.caseId) {
            default: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                // setValue writes at once, so this branch must be called on the main thread.
                dashboard.getMainViewModel().getLazyNowPlaying().setValue(false);
                final androidx.navigation.NavController navController2 = dashboard.navController;
                if (navController2 != null) {
                    navController2.getCurrentDestination();
                }
                // Home defers to updateBottomPlayerVisibility rather than showing the player
                // outright; any other destination sets the bottom player to 8, View.GONE, which
                // hides it and frees its space.
                if (destination.getId() == R.id.home) {
                    dashboard.updateBottomPlayerVisibility();
                }
                else {
                    ((ConstraintLayout) dashboard.getBinding().bottomPlayer.root).setVisibility(8);
                }
                return;
            }
            case 0: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                final int destinationId = destination.getId();
                if (destinationId != R.id.songPlayerFragment && destinationId != R.id.playlistDisplayFragment
                        && destinationId != R.id.equalizerFragment && destinationId != R.id.fragmentSongDisplay
                        && destinationId != R.id.queueListFragment && destinationId != R.id.folderVideosViewer) {
                    // The task runs 100 ms later on the main looper rather than inside this
                    // callback; destinations outside the six listed ids get true.
                    new Handler(Looper.getMainLooper()).postDelayed(new DestinationChangeTask(dashboard, true), 100L);
                }
                else {
                    // The player, playlist, equalizer, song display, queue and folder videos
                    // screens get false.
                    new Handler(Looper.getMainLooper()).postDelayed(new DestinationChangeTask(dashboard, false), 100L);
                }
                return;
            }
        }
    }
}
