package musicplayer.mp3player.audioplayer.mp3.musicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Job 2 from the launcher with four songs on the phone (two folders, albums and artists): the
 * Audio tab lists them with their count, the search field filters them and the sort dialog's Size
 * shows their sizes; the Artist tab lists
 * the artists with their counts, and opening one lists its songs. The window is as wide as the
 * pictures Host lays out, so the pager's page scrolls land where its tabs are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class SongLibraryTest {

    @Test
    public void tabsListTheSongsOnThePhoneAndTheirArtists() throws Exception {
        Host.install();
        Host.song(1, "Alpha", "Album One", "Artist A", "Music", 60000);
        Host.song(2, "Bravo", "Album One", "Artist A", "Music", 60000);
        Host.song(3, "Charlie", "Album Two", "Artist B", "Download", 60000);
        Host.song(4, "Delta", "Album Two", "Artist B", "Download", 60000);
        Context context = RuntimeEnvironment.getApplication();
        Host.prefs();

        // Splash, language, dashboard.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        splash.findViewById(R.id.letsStartBtn).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity language = Host.follow(splash);
        RecyclerView languages = language.findViewById(R.id.recyclerView);
        Host.layout(languages);
        languages.getChildAt(0).performClick();
        language.findViewById(R.id.doneBtn).performClick();
        ShadowLooper.idleMainLooper();
        Activity dashboard = Host.follow(language);
        Host.settle(dashboard, 3000);

        List<String> audio = Host.texts(page(dashboard));
        assertTrue(audio.toString(), audio.containsAll(Arrays.asList("Tracks (4)", "Alpha", "Bravo", "Charlie", "Delta")));

        ((EditText) dashboard.findViewById(R.id.searchEditText)).setText("alp");
        Host.settle(dashboard, 1000);
        RecyclerView songs = page(dashboard).findViewById(R.id.recyclerView);
        assertEquals(1, songs.getChildCount());
        assertTrue(Host.texts(songs).contains("Alpha"));
        ((EditText) dashboard.findViewById(R.id.searchEditText)).setText("");
        Host.settle(dashboard, 1000);

        // The sort dialog: Size relabels the order buttons, and the rows then show their sizes.
        page(dashboard).findViewById(R.id.sortingBtn).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        RadioGroup order = sort.findViewById(R.id.secondRadioGroup);
        sort.findViewById(R.id.size).performClick();
        assertEquals("From big to small", ((RadioButton) order.getChildAt(0)).getText().toString());
        assertEquals("From small to big", ((RadioButton) order.getChildAt(1)).getText().toString());
        sort.findViewById(R.id.okBtn).performClick();
        Host.settle(dashboard, 1000);
        String size = app.util.AppUtilsKt.formatFileSize(Host.wav(60000).length);
        assertEquals(4, java.util.Collections.frequency(Host.texts(page(dashboard)), size));

        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        ((View) tabs.getTabAt(4).view).performClick();
        step(dashboard);
        List<String> artists = Host.texts(page(dashboard));
        assertEquals(Arrays.asList("Artists (2)", "Artist A", "2Tracks", "Artist B", "2Tracks"), artists);

        RecyclerView rows = page(dashboard).findViewById(R.id.recyclerView);
        rows.getChildAt(1).performClick();
        step(dashboard);
        List<String> shown = Host.texts(dashboard.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Artist B", "Charlie", "Delta")));
        assertTrue(shown.toString(), !shown.contains("Alpha"));
    }

    /** Seven songs: the seventh row is an ad's (hidden with no ad), and the seventh song follows it. */
    @Test
    public void everySongHasARowBesideTheAdRows() throws Exception {
        Host.install();
        for (int i = 1; i <= 7; i++) Host.song(i, "Song " + i, "Album", "Artist", "Music", 60000);
        Activity dashboard = Host.launch();
        Host.settle(dashboard, 3000);
        List<String> audio = Host.texts(page(dashboard));
        for (int i = 1; i <= 7; i++) assertTrue(audio.toString(), audio.contains("Song " + i));
    }

    /** The pager's page on screen. */
    private static View page(Activity dashboard) {
        ViewPager2 pager = dashboard.findViewById(R.id.viewPager2);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** Lets the pager's scroll and the screens' background loads finish. */
    private static void step(Activity dashboard) throws Exception {
        for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 800);
    }
}
