package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.SongAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Favourites as a user meets them: from the launcher, with three songs on the phone, through the
 * dashboard's tabs, rows and the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAndFavouritesTest {

    private DashboardActivity dashboard;

    @Before
    public void startFromTheLauncher() throws Exception {
        Host.audio.clear();
        Host.video.clear();
        Host.install();
        Host.song(1, "Alpha", "First", "Ann", "Music", 5000);
        Host.song(2, "Bravo", "First", "Ben", "Music", 6000);
        Host.song(3, "Charlie", "Second", "Ben", "Music", 7000);
        Context context = RuntimeEnvironment.getApplication();
        // Not the first start: the splash's timer goes straight to the dashboard.
        Host.prefs().edit().putBoolean("isStartFlowDone", true).putBoolean("firstStart", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(splash, launch).setup().get();
        // The splash's timer starts once its background start-up is done.
        for (int i = 0; i < 100 && shadowOf(started).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        dashboard = (DashboardActivity) Host.follow(started);
        waitFor("Charlie");
    }

    @Test
    public void aHeartPutsASongInTheFavouritesTabAndASecondTapTakesItOut() throws Exception {
        tab(0);
        row("Bravo").findViewById(R.id.favouriteIcon).performClick();
        Host.settle(dashboard, 1500);
        bottomTab(R.id.favorites);
        assertEquals(Arrays.asList("Bravo"), titles());

        bottomTab(R.id.home);
        tab(0);
        row("Bravo").findViewById(R.id.favouriteIcon).performClick();
        Host.settle(dashboard, 1500);
        bottomTab(R.id.favorites);
        assertEquals(new ArrayList<String>(), titles());

        // The player's heart, for the song it plays.
        bottomTab(R.id.home);
        tab(0);
        row("Alpha").performClick();
        Host.settle(dashboard, 1000);
        assertEquals(R.id.songPlayerFragment, destination());
        dashboard.findViewById(R.id.favouriteIconLay).performClick();
        Host.settle(dashboard, 1500);
        bottomTab(R.id.favorites);
        assertEquals(Arrays.asList("Alpha"), titles());
    }

    /** Lets the app work, and its clock run (lists redraw on the next frame), until the text shows. */
    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 60 && !Host.texts(dashboard.getWindow().getDecorView()).contains(text); i++) {
            Host.settle(dashboard, 100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private int destination() {
        return dashboard.navController.getCurrentDestination().getId();
    }

    private void tab(int index) throws Exception {
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(index).view.performClick();
        // The pager scrolls to the tab's page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.settle(dashboard, 1000);
    }

    private void bottomTab(int id) throws Exception {
        dashboard.findViewById(R.id.bottomNavigation).findViewById(id).performClick();
        Host.settle(dashboard, 1500);
    }

    /** The song list on screen. */
    private RecyclerView songs() {
        Host.layout(dashboard.getWindow().getDecorView());
        RecyclerView list = find(dashboard.getWindow().getDecorView(), SongAdapter.class);
        assertNotNull("no song list on screen", list);
        return list;
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> titles() {
        RecyclerView list = songs();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private View row(String title) {
        RecyclerView list = songs();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles());
    }
}
