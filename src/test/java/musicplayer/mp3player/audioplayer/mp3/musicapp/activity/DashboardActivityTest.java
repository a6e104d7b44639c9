/*
 * Two Robolectric tests start DashboardActivity from an Intent under the app's own Application,
 * each after a bounded wait for startup to set the music player and the preferences. The first
 * checks that the bound player bar and the navigation host are the same objects the activity
 * holds, and that the host shows home with a HomeFragment view. The second emits on the view
 * model's navigateToPlayer flow and checks that the controller moves to the song player.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.HomeFragment;

/** The dashboard starts from an Intent under the app's own Application and shows its player bar and navigation host. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void dashboardStartsWithPlayerBarAndNavigationHost() {
        // Robolectric builds the manifest's application, so this cast holds. The loop below waits
        // at most 200 sleeps of 100 ms (20 s), and the test goes on even if either field is still
        // null.
        AudioPlayerApplication app = (AudioPlayerApplication) RuntimeEnvironment.getApplication();
        // The application's startup coroutine makes the player and the preferences on the IO dispatcher.
        for (int i = 0; i < 200 && (app.musicPlayer == null || AppUtilsKt.prefs == null); i++) {
            sleep();
        }

        Intent intent = new Intent(app, DashboardActivity.class);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();

        // The check uses assertSame rather than equals: the view found by id must be the very root
        // the binding inflated.
        assertSame(activity.findViewById(R.id.bottomPlayer), activity.getBinding().bottomPlayer.root);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertNotNull("no navigation host in the dashboard", host);
        assertSame(host, activity.navHostFragment);
        assertSame(host.getNavController(), activity.navController);
        // Nothing has navigated yet, so this reads the graph's start destination.
        assertEquals(R.id.home, activity.navController.getCurrentDestination().getId());
        // The start destination's fragment, with its library tabs, is shown in the host.
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeFragment);
        assertNotNull(home.getView());
    }

    @Test
    public void playlistHeaderTapOpensThePlayer() {
        AudioPlayerApplication app = (AudioPlayerApplication) RuntimeEnvironment.getApplication();
        // This is the same bounded wait as in the first test, so the activity is built only once
        // startup is done or 20 s have passed.
        for (int i = 0; i < 200 && (app.musicPlayer == null || AppUtilsKt.prefs == null); i++) {
            sleep();
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, new Intent(app, DashboardActivity.class)).setup().get();

        // What the playlist screen's header, cover and info rows hand on when tapped.
        activity.mainViewModel.navigateToPlayer.tryEmit(true);
        // tryEmit queues the event without suspending. Idling the main looper runs the work it
        // posted before the destination is read.
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.songPlayerFragment, activity.navController.getCurrentDestination().getId());
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test with the interrupt as its cause instead of being
            // swallowed.
            throw new AssertionError(e);
        }
    }
}
