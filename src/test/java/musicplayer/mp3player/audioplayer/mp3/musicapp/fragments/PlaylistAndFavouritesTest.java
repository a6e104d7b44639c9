package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.PlaylistAdapter;
import app.adapter.SongAdapter;
import app.adapter.SongsSelectionAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicService;

/**
 * Playlists and favourites as a user meets them: from the launcher, with three songs on the phone,
 * through the dashboard's tabs, rows and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistAndFavouritesTest {

    /** A phone screen of the size the helpers lay the window out at, so a held row stays on it. */
    private static final String SCREEN = "w1080dp-h1920dp-mdpi";

    private DashboardActivity dashboard;

    @After
    public void processEnds() {
        Host.processEnds();
    }

    @Before
    public void startFromTheLauncher() throws Exception {
        Host.install();
        Host.song(1, "Alpha", "First", "Ann", "Music", 5000);
        Host.song(2, "Bravo", "First", "Ben", "Music", 6000);
        Host.song(3, "Charlie", "Second", "Ben", "Music", 7000);
        // Not the first start: the splash's timer goes straight to the dashboard.
        dashboard = (DashboardActivity) Host.launch();
        waitFor("Charlie");
    }

    @Test
    public void aPlaylistOpensWithItsSongs() throws Exception {
        // The Playlist tab makes "Road", which opens, empty; Back leaves it.
        tab(1);
        waitFor("Create playlist");
        dashboard.findViewById(R.id.addPlaylistBtn).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.enterNameEt)).setText("Road");
        create.findViewById(R.id.commitBtn).performClick();
        waitFor("Road");
        assertEquals(R.id.playlistDisplayFragment, destination());
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(dashboard, 500);
        assertEquals(R.id.home, destination());

        // Two songs go in through their options' "Add to playlist".
        tab(0);
        waitFor("Alpha");
        for (String title : new String[] {"Alpha", "Charlie"}) {
            row(title).findViewById(R.id.optionMenu).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylist).performClick();
            pickPlaylist("Road");
            Host.settle(dashboard, 1000);
        }

        // Opened from its row, the playlist shows its songs and their count. (The home screen is
        // made anew through another tab: a list's differ posts its updates through a handler that
        // an earlier test in this JVM may have made.)
        bottomTab(R.id.favorites);
        bottomTab(R.id.home);
        tab(1);
        RecyclerView playlists = find(dashboard.getWindow().getDecorView(), PlaylistAdapter.class);
        // The list may hold playlists an earlier start made: it is scrolled until Road's row shows.
        for (int i = 0; i < 60 && !Host.texts(playlists).contains("2 Tracks"); i++) {
            playlists.scrollToPosition(i % Math.max(1, playlists.getAdapter().getItemCount()));
            Host.settle(dashboard, 100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        clickRow(playlists, "Road");
        waitFor("Tracks (2)");
        assertEquals(R.id.playlistDisplayFragment, destination());
        assertEquals("Tracks (2)", ((TextView) dashboard.findViewById(R.id.progressLabel)).getText().toString());
        assertEquals(Arrays.asList("Alpha", "Charlie"), titles());

        // A tap on a row plays that song.
        row("Charlie").performClick();
        Host.settle(dashboard, 1000);
        assertEquals("Charlie", dashboard.mainViewModel.musicPlayer.getCurrentSong().getTitle());
    }

    @Test
    public void aHeartPutsASongInTheFavouritesTabAndASecondTapTakesItOut() throws Exception {
        // Playback starts its service (through WorkManager), whose notification has a heart.
        Host.startProviders();
        tab(0);
        row("Bravo").findViewById(R.id.favouriteIcon).performClick();
        Host.settle(dashboard, 1500);
        bottomTab(R.id.favorites);
        assertFavourites("Bravo");

        bottomTab(R.id.home);
        tab(0);
        row("Bravo").findViewById(R.id.favouriteIcon).performClick();
        Host.settle(dashboard, 1500);
        bottomTab(R.id.favorites);
        assertFavourites();

        // A song favourited from its row shows a full heart on the player, where a tap takes it out.
        bottomTab(R.id.home);
        tab(0);
        row("Bravo").findViewById(R.id.favouriteIcon).performClick();
        Host.settle(dashboard, 1500);
        play("Bravo");
        // The songs last seconds: the mode button makes the player repeat the song it plays.
        for (int i = 0; i < 4 && dashboard.mainViewModel.musicPlayer.getDefaultCompletionState() != CompletionState.REPEAT_CURRENT; i++) {
            dashboard.findViewById(R.id.completionState).performClick();
        }
        assertTrue(heartFull());
        dashboard.findViewById(R.id.favouriteIconLay).performClick();
        Host.settle(dashboard, 1500);
        assertFalse(heartFull());
        bottomTab(R.id.favorites);
        assertFavourites();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", started);
        Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);

        // The player's heart, for the song it plays.
        play("Alpha");
        assertFalse(heartFull());
        dashboard.findViewById(R.id.favouriteIconLay).performClick();
        Host.settle(dashboard, 1500);
        assertTrue(heartFull());

        // After Next the heart shows, and a tap toggles, the song now playing.
        dashboard.findViewById(R.id.buttonNext).performClick();
        Host.settle(dashboard, 1000);
        String next = dashboard.mainViewModel.musicPlayer.getCurrentSong().getTitle();
        assertNotEquals("Alpha", next);
        assertFalse(heartFull());
        dashboard.findViewById(R.id.favouriteIconLay).performClick();
        Host.settle(dashboard, 1500);
        assertTrue(heartFull());
        bottomTab(R.id.favorites);
        assertFavourites("Alpha", next);

        // The notification's heart puts the song now playing there, and a second tap takes it out.
        String last = next.equals("Bravo") ? "Charlie" : "Bravo";
        play(last);
        favouriteFromNotification();
        bottomTab(R.id.favorites);
        assertFavourites("Alpha", next, last);
        favouriteFromNotification();
        bottomTab(R.id.home);
        bottomTab(R.id.favorites);
        assertFavourites("Alpha", next);
    }

    /** Taps the notification's heart, as the system sends its intent. */
    private void favouriteFromNotification() throws Exception {
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        for (Notification.Action action : shown.actions) {
            if ("action.FAV".contentEquals(action.title)) {
                action.actionIntent.send();
            }
        }
        Host.settle(dashboard, 1500);
    }

    /** From the Songs tab, a tap on the song's row plays it on the player screen. */
    private void play(String title) throws Exception {
        bottomTab(R.id.home);
        tab(0);
        row(title).performClick();
        Host.settle(dashboard, 1000);
        assertEquals(R.id.songPlayerFragment, destination());
    }

    /** Whether the player screen's heart is drawn full. */
    private boolean heartFull() {
        int drawn = shadowOf(((ImageView) dashboard.findViewById(R.id.favoriteSong)).getDrawable()).getCreatedFromResId();
        return drawn == R.drawable.favourite_filled || drawn == R.drawable.ic_favorite_border_;
    }

    /** The Favourites tab lists these songs under "Tracks (n)", its spinner gone; empty, it says so. */
    private void assertFavourites(String... titles) {
        List<String> expected = new ArrayList<>(Arrays.asList(titles));
        List<String> shown = titles();
        java.util.Collections.sort(expected);
        java.util.Collections.sort(shown);
        assertEquals(expected, shown);
        View list = (View) songs().getParent();
        assertEquals("Tracks (" + titles.length + ")",
                ((TextView) ((View) list.getParent()).findViewById(R.id.tvTracksCount)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
        assertEquals(titles.length == 0, Host.texts(list).contains("No songs found"));
    }

    @Test
    @Config(qualifiers = SCREEN)
    public void aLongPressOnAnAudioRowSelectsItWithoutPlayingAndItsBarActsOnTheSelection() throws Exception {
        createPlaylist("Walk");
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(dashboard, 500);
        tab(0);
        longPress("Alpha");
        longPress("Charlie");
        assertNull(dashboard.mainViewModel.musicPlayer.getCurrentSong());
        assertEquals(R.id.home, destination());
        View bar = dashboard.findViewById(R.id.selectionLayout);
        assertTrue(bar.isShown());

        // Add to playlist puts the selected songs into the picked playlist and ends the selection.
        bar.findViewById(R.id.addToPlaylist).performClick();
        pickPlaylist("Walk");
        Host.settle(dashboard, 1500);
        assertEquals("2 songs added to the playlist", ShadowToast.getTextOfLatestToast());
        assertFalse(bar.isShown());

        // Delete, confirmed, takes the selected song off the phone and out of the list.
        longPress("Bravo");
        bar.findViewById(R.id.deleteSongs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOk).performClick();
        Host.settle(dashboard, 1500);
        assertEquals(Arrays.asList("Alpha", "Charlie"), phoneTitles());
        assertEquals(Arrays.asList("Alpha", "Charlie"), titles());
    }

    @Test
    @Config(qualifiers = SCREEN)
    public void addSongsFillsAPlaylistAndItsSelectionBarActsOnTheSelectedRows() throws Exception {
        // The new playlist is empty: its Add songs opens the song-selection screen with the phone's
        // songs, whose search filters them and whose Add puts the ticked ones in.
        createPlaylist("Trip");
        dashboard.findViewById(R.id.leftPanel).performClick();
        Host.settle(dashboard, 1500);
        assertEquals(R.id.songsSelectionFragment, destination());
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), selectionTitles());
        EditText search = dashboard.findViewById(R.id.searchEditText);
        search.setText("Bra");
        Host.settle(dashboard, 500);
        assertEquals(Arrays.asList("Bravo"), selectionTitles());
        search.setText("");
        Host.settle(dashboard, 500);
        addSongs("Alpha", "Charlie");
        waitFor("Tracks (2)");
        assertEquals(R.id.playlistDisplayFragment, destination());
        assertEquals(Arrays.asList("Alpha", "Charlie"), titles());

        // A long press on two rows shows the bar; share sends those two; delete asks first, and
        // Cancel keeps them; Back hides the bar and clears the selection.
        View bar = dashboard.findViewById(R.id.topContainer);
        longPress("Alpha");
        longPress("Charlie");
        assertTrue(bar.isShown());
        dashboard.findViewById(R.id.shareSelected).performClick();
        Intent shared = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        dashboard.findViewById(R.id.deleteSelected).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        Host.settle(dashboard, 500);
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), phoneTitles());
        assertEquals(Arrays.asList("Alpha", "Charlie"), titles());
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Host.settle(dashboard, 500);
        assertFalse(bar.isShown());
        assertEquals(R.id.playlistDisplayFragment, destination());
        assertEquals(0, selectedRows());

        // Play plays the two and ends the selection (paused here, so rows stay still for the
        // presses below).
        longPress("Alpha");
        longPress("Charlie");
        dashboard.findViewById(R.id.playSelected).performClick();
        Host.settle(dashboard, 1000);
        assertEquals(R.id.songPlayerFragment, destination());
        assertEquals("Alpha", dashboard.mainViewModel.musicPlayer.getCurrentSong().getTitle());
        assertEquals(2, dashboard.mainViewModel.musicPlayer.getMusicList().size());
        dashboard.findViewById(R.id.playPauseIcon).performClick();
        Host.settle(dashboard, 500);
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        waitFor("Tracks (2)");
        Host.settle(dashboard, 1000);
        assertFalse(dashboard.findViewById(R.id.topContainer).isShown());

        // Remove takes the two out of the playlist, which shows its Add songs again.
        longPress("Alpha");
        longPress("Charlie");
        dashboard.findViewById(R.id.removeSelected).performClick();
        waitFor("Add songs");
        assertEquals(new ArrayList<String>(), titles());
        assertFalse(dashboard.findViewById(R.id.topContainer).isShown());

        // Delete, confirmed, takes the two selected songs off the phone and out of the playlist.
        dashboard.findViewById(R.id.leftPanel).performClick();
        Host.settle(dashboard, 1500);
        addSongs("Alpha", "Bravo", "Charlie");
        waitFor("Tracks (3)");
        Host.settle(dashboard, 1000);
        longPress("Alpha");
        longPress("Charlie");
        dashboard.findViewById(R.id.deleteSelected).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOk).performClick();
        waitFor("Tracks (1)");
        assertEquals(Arrays.asList("Bravo"), phoneTitles());
        assertEquals(Arrays.asList("Bravo"), titles());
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
        return Host.list(view, adapter);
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

    /** Taps the row (the nearest view that takes taps) showing the text. */
    private static boolean clickRow(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            View tapped = view;
            while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof View) {
                tapped = (View) tapped.getParent();
            }
            return tapped.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickRow(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the playlist in the Add to playlist picker, once the picker lists it. */
    private void pickPlaylist(String name) throws Exception {
        Host.settle(dashboard, 800);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 40 && !Host.texts(picker).contains(name); i++) {
            Host.settle(100);
            Host.layout(picker);
        }
        clickRow(picker, name);
    }

    /** Makes a playlist on the Playlist tab; it opens. */
    private void createPlaylist(String name) throws Exception {
        tab(1);
        waitFor("Create playlist");
        dashboard.findViewById(R.id.addPlaylistBtn).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.enterNameEt)).setText(name);
        create.findViewById(R.id.commitBtn).performClick();
        waitFor(name);
    }

    /**
     * A finger's long press on the song row showing the title: down, held past the long-press
     * time, up. The window's pending frames run first, so the row is not laid out anew while held.
     */
    private void longPress(String title) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View view = row(title);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Ticks the songs on the song-selection screen and taps its Add, which closes it. */
    private void addSongs(String... titles) throws Exception {
        Host.layout(dashboard.getWindow().getDecorView());
        for (String title : titles) {
            clickRow(Host.list(dashboard.getWindow().getDecorView(), SongsSelectionAdapter.class), title);
        }
        dashboard.findViewById(R.id.selectionMenu).findViewById(R.id.addToPlaylist).performClick();
        // The screen closes once the songs are stored.
        for (int i = 0; i < 60 && destination() == R.id.songsSelectionFragment; i++) {
            Host.settle(dashboard, 100);
        }
    }

    /** The song-selection screen's titles. */
    private List<String> selectionTitles() {
        Host.layout(dashboard.getWindow().getDecorView());
        RecyclerView list = Host.list(dashboard.getWindow().getDecorView(), SongsSelectionAdapter.class);
        assertNotNull("no song-selection list on screen", list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** The titles of the songs on the phone. */
    private static List<String> phoneTitles() {
        List<String> titles = new ArrayList<>();
        for (java.util.Map<String, Object> song : Host.audio) {
            titles.add((String) song.get("title"));
        }
        return titles;
    }

    /** How many rows of the shown song list are selected. */
    private int selectedRows() {
        int selected = 0;
        for (Object item : ((SongAdapter) songs().getAdapter()).items) {
            selected += ((musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem) item).isSelected() ? 1 : 0;
        }
        return selected;
    }
}
