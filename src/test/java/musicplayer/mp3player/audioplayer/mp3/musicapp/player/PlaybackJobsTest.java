/*
 * Robolectric tests drive the app from its launcher intent through the splash screen into
 * DashboardActivity, then tap song rows, player buttons, notification actions and drawer items,
 * and check MusicPlayer's current song, playing state and queue, and the navigation destination.
 * Each test seeds songs through Host before calling launch, which waits until the Audio tab's list
 * and the view model's list reach Host.audio's size. The fields hold the application, its
 * MusicPlayer and the dashboard's controller, and close tears that controller down after each
 * test. Rows are found by adapter class or by their text, and each step is followed by Host.settle
 * or main looper idling before anything is asserted.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.MusicAdapter;
import app.adapter.SongAdapter;
import app.util.AppUtilsKt;
import app.util.MediaLoader;
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Playback from the launcher with songs on the phone: the background service with its notification,
 * the player screen's mode button and elapsed time, shuffle all and the queue, and drive mode.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {
    /**
     * Titles in the order songs seeds them; songs(count, ...) indexes this array, so count can be
     * at most eight.
     */
    private static final String[] TITLES = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel"};
    private Application app;
    private MusicPlayer player;
    /**
     * Set by launch and destroyed in close; it stays null in a test that never launches.
     */
    private ActivityController<DashboardActivity> screen;

    @Before
    public void phone() throws Exception {
        Host.install();
        // A new process scans the phone's songs again; this JVM keeps the flag from earlier tests.
        MediaLoader.loaded = false;
        app = RuntimeEnvironment.getApplication();
        // Marks the start flow as done and not a first start, because launch asserts that the
        // splash opens the dashboard; commit writes synchronously, before any activity reads the
        // prefs.
        Host.prefs().edit().putBoolean("isStartFlowDone", true).putBoolean("firstStart", false).commit();
        // The same MusicPlayer instance the UI drives, so assertions read the state that the taps
        // changed.
        player = ((AudioPlayerApplication) app).musicPlayer;
    }

    /** The dashboard goes, so its observers of the app's static lists don't outlive this test. */
    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aSongPlaysInTheForegroundServiceWhoseNotificationAndCallsControlIt() throws Exception {
        Host.startProviders();
        // Three 60000 ms songs; the first, Alpha, gets the artist Ann (first letter plus "nn"),
        // which the notification's text shows below.
        songs(3, 60000);
        DashboardActivity dashboard = launch();
        tapRow(find(dashboard.getWindow().getDecorView(), SongAdapter.class), 0);

        // MusicPlayer.playMediaPlayer enqueued MusicServiceWorker, which starts the service.
        Intent started = null;
        // Polls up to 100 rounds of 100 each, because the service start arrives through enqueued
        // work rather than at once; started stays null if it never comes.
        for (int i = 0; i < 100 && (started = shadowOf(app).getNextStartedService()) == null; i++) {
            Host.settle(dashboard, 100);
        }
        assertNotNull("no service started", started);
        // Robolectric records the start without running it, so the test builds the service from
        // that intent and delivers onStartCommand itself.
        MusicService service = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 500);
        assertTrue(player.isPlaying());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The foreground notification uses id 101, and the later checks read it back from
        // NotificationManager by that same id.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Alpha", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Play/pause pauses, and the notification now offers play.
        action(shown, "action.PLAYPAUSE").actionIntent.send();
        Host.settle(300);
        assertFalse(player.isPlaying());
        // Fetched again by id so the check sees the notification as it stands after the pause,
        // with the play icon.
        Notification updated = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        assertEquals(R.drawable.ic_baseline_play_arrow_24, action(updated, "action.PLAYPAUSE").getIcon().getResId());
        action(updated, "action.PLAYPAUSE").actionIntent.send();
        Host.settle(300);
        assertTrue(player.isPlaying());

        // A ringing call pauses and its end resumes; so does a loss of audio focus.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the shadow's call state notifies the registered phone-state listeners, as a real
        // incoming call would.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        Host.settle(300);
        assertFalse(player.isPlaying());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Host.settle(300);
        assertTrue(player.isPlaying());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener of the app's most recent focus request directly, as the system would
        // on a permanent loss of focus.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        Host.settle(300);
        assertFalse(player.isPlaying());
        // Resumes play so that Next is tested from a playing state; only each action's
        // PendingIntent is sent, so the older notification object still works.
        action(updated, "action.PLAYPAUSE").actionIntent.send();
        Host.settle(300);

        // Next plays the next song; close leaves the foreground and removes the notification.
        action(updated, "action.NEXT").actionIntent.send();
        Host.settle(300);
        // Extra looper time lets the next song get prepared before its title and playing state are
        // read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(300);
        assertEquals("Bravo", player.getCurrentSong().getTitle());
        assertTrue(player.isPlaying());
        action(updated, "action.cancel").actionIntent.send();
        Host.settle(300);
        assertFalse(player.isPlaying());
        // Close must both stop playback and leave the foreground, and a size of 0 means no
        // notification is left posted.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void thePlayerScreensModeButtonChoosesTheNextSongAndTheElapsedTimeFollows() throws Exception {
        // Ten-second songs, so the 10-second idle below runs past the end of Alpha and the
        // completion state decides what plays next.
        songs(3, 10000);
        DashboardActivity dashboard = launch();
        tapRow(find(dashboard.getWindow().getDecorView(), SongAdapter.class), 0);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // The position is read once a second.
        TextView elapsed = dashboard.findViewById(R.id.seek_bar_start_time);
        // The label starts at 00:00, so this waits up to 50 rounds for the first position read to
        // change it.
        for (int i = 0; i < 50 && "00:00".contentEquals(elapsed.getText()); i++) {
            Host.settle(dashboard, 100);
        }
        assertNotEquals("00:00", elapsed.getText().toString());
        android.widget.SeekBar seekBar = dashboard.findViewById(R.id.seekBar);
        // The label is the seek bar's progress run through formatDuration, so both must come from
        // the same position.
        assertEquals(AppUtilsKt.formatDuration(seekBar.getProgress()), elapsed.getText().toString());

        // Loop all, then shuffle all, then repeat the current song.
        dashboard.findViewById(R.id.completionState).performClick();
        dashboard.findViewById(R.id.completionState).performClick();
        assertEquals(CompletionState.REPEAT_CURRENT, player.getDefaultCompletionState());
        // Ten seconds reach the end of a 10000 ms song; with repeat-current Alpha starts again
        // instead of moving on to Bravo.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Host.settle(dashboard, 500);
        assertEquals("Alpha", player.getCurrentSong().getTitle());
    }

    @Test
    public void shuffleAllPlaysAShuffledQueueWhoseRowsPlayAndCanBeRemoved() throws Exception {
        // All eight titles, so the shuffled order almost always differs from title order; the
        // inequality check below can still fail by chance, once in 8! = 40320 shuffles.
        songs(TITLES.length, 60000);
        DashboardActivity dashboard = launch();
        dashboard.findViewById(R.id.shuffleLay).performClick();
        Host.settle(dashboard, 500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 500);
        // Shuffle all goes straight to the player screen.
        assertEquals(R.id.songPlayerFragment, dashboard.navController.getCurrentDestination().getId());

        // The player's queue button opens the queue, in the order the player plays it.
        dashboard.findViewById(R.id.playlistIcon).performClick();
        Host.settle(dashboard, 500);
        assertEquals(R.id.queueListFragment, dashboard.navController.getCurrentDestination().getId());
        RecyclerView queue = find(dashboard.getWindow().getDecorView(), MusicAdapter.class);
        List<String> rows = titles(queue);
        // Every song is queued once, the rows match the player's list in order, and the first row
        // is the one playing.
        assertEquals(TITLES.length, rows.size());
        assertNotEquals(java.util.Arrays.asList(TITLES), rows);
        assertEquals(rows.get(0), player.getCurrentSong().getTitle());
        assertEquals(rows, titles(player.getMusicList()));

        // A long press takes a song out; a tap plays a queued song.
        String removed = rows.get(2);
        // The title at position 2 is saved first, because the rows below it shift up once it is
        // gone.
        queue.getChildAt(2).performLongClick();
        Host.settle(dashboard, 300);
        assertFalse(titles(queue).contains(removed));
        assertFalse(titles(player.getMusicList()).contains(removed));
        // Read after the removal, since the titles have shifted up by one.
        String picked = titles(queue).get(3);
        tapRow(queue, 3);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        assertEquals(picked, player.getCurrentSong().getTitle());
        assertTrue(player.isPlaying());
    }

    @Test
    public void drivingModeHidesTheBarsAndItsControlsDriveThePlayer() throws Exception {
        songs(3, 60000);
        DashboardActivity dashboard = launch();
        tapRow(find(dashboard.getWindow().getDecorView(), SongAdapter.class), 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);

        // Opens drive mode from the player screen that the row tap led to.
        dashboard.findViewById(R.id.driveMode).performClick();
        Host.settle(dashboard, 300);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        assertEquals(R.id.driveModeFragment, dashboard.navController.getCurrentDestination().getId());
        // Both bars are hidden in drive mode; the back button later brings the top bar back.
        assertEquals(View.GONE, dashboard.findViewById(R.id.topBar).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.bottomNavigation).getVisibility());

        dashboard.findViewById(R.id.buttonNext).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        assertEquals("Bravo", player.getCurrentSong().getTitle());
        // The drive screen's own label must follow the current song, not just the player.
        assertEquals("Bravo", ((TextView) dashboard.findViewById(R.id.songTitle)).getText().toString());
        // The song is playing after Next, so this click pauses it.
        dashboard.findViewById(R.id.playPauseIcon).performClick();
        Host.settle(dashboard, 300);
        assertFalse(player.isPlaying());

        // Its back button leaves drive mode for the player, with the search bar back.
        dashboard.findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 300);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        assertEquals(R.id.songPlayerFragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.topBar).getVisibility());

        // It opens again from the player and then from the drawer, and its controls still work.
        dashboard.findViewById(R.id.driveMode).performClick();
        Host.settle(dashboard, 300);
        // Still paused from before, so this click resumes play.
        dashboard.findViewById(R.id.playPauseIcon).performClick();
        Host.settle(dashboard, 300);
        assertTrue(player.isPlaying());
        dashboard.findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 300);
        // Clicked through the binding, without opening the drawer first.
        dashboard.getBinding().drawerDriveMode.performClick();
        Host.settle(dashboard, 300);
        assertEquals(R.id.driveModeFragment, dashboard.navController.getCurrentDestination().getId());
        dashboard.findViewById(R.id.buttonNext).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        // Charlie follows Bravo, so the queue position carried over both trips out of drive mode.
        assertEquals("Charlie", player.getCurrentSong().getTitle());
        assertEquals("Charlie", ((TextView) dashboard.findViewById(R.id.songTitle)).getText().toString());
    }

    /** Songs on the phone, in title order: Alpha by Ann, Bravo by Bob, ... */
    private static void songs(int count, int durationMs) throws Exception {
        for (int i = 0; i < count; i++) {
            // Ids start at 1; e.g. i = 0 gives song 1, Alpha, album AlbumAlpha, artist Ann, folder
            // Playback.
            Host.song(i + 1, TITLES[i], "Album" + TITLES[i], TITLES[i].substring(0, 1) + "nn", "Playback", durationMs);
        }
    }

    /** From the launcher: the splash's timer opens the dashboard, whose Audio tab lists the songs. */
    @SuppressWarnings("unchecked")
    private DashboardActivity launch() throws Exception {
        // Starting from the package's launch intent follows whatever activity the manifest marks
        // as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Nine seconds of looper time cover the splash timer before the next started activity is
        // read.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Kept in screen so that close destroys it after the test.
        screen = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        DashboardActivity dashboard = screen.get();
        Host.settle(dashboard, 1000);
        // The lists settle once the scan is stored and read back (the queue last).
        for (int i = 0; i < 40 && !(find(dashboard.getWindow().getDecorView(), SongAdapter.class).getAdapter().getItemCount() == Host.audio.size()
                && dashboard.mainViewModel.getList().getValue() != null && dashboard.mainViewModel.getList().getValue().size() == Host.audio.size()); i++) {
            // Up to 40 rounds of 250; after that it returns anyway, leaving any mismatch for the
            // assertions to catch.
            Host.settle(dashboard, 250);
        }
        return dashboard;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Lays out the whole window first, since an unmeasured list has no child views to click;
        // position is a child index, so that row must be on screen.
        Host.layout(list.getRootView());
        list.getChildAt(position).performClick();
    }

    /**
     * Matches the action's title text and fails the test when no action matches.
     */
    private static Notification.Action action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                return action;
            }
        }
        throw new AssertionError("no action " + title);
    }

    private static List<String> titles(RecyclerView list) {
        // Reads the adapter's submitted list rather than the views, so rows off screen count too.
        return titles(((MusicAdapter) list.getAdapter()).getCurrentList());
    }

    private static List<String> titles(List<?> songs) {
        List<String> titles = new ArrayList<>();
        for (Object song : songs) {
            // Every element must be a MusicItem, or the cast throws.
            titles.add(((MusicItem) song).getTitle());
        }
        return titles;
    }

    /** The shown list whose adapter is of this class. */
    private static RecyclerView find(View view, Class<?> adapter) {
        RecyclerView found = Host.list(view, adapter);
        // Fails with the adapter's simple name when no such list is found.
        assertNotNull("no list of " + adapter.getSimpleName(), found);
        return found;
    }

    /**
     * Runs on a 1080 by 1920 dp screen; row and open search only laid-out children, so every row
     * they look for has to fit on screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void aSongPlayedFromAnArtistsScreenQueuesItsSongsAndAlbumAndFolderRowOptionsEditTheQueue() throws Exception {
        // Five songs: Ann's album One in the Music folder, and Bob's album Two in the Download
        // folder.
        Host.song(1, "Alpha", "One", "Ann", "Music", 60000);
        Host.song(2, "Bravo", "One", "Ann", "Music", 60000);
        Host.song(3, "Charlie", "One", "Ann", "Music", 60000);
        Host.song(4, "Delta", "Two", "Bob", "Download", 60000);
        Host.song(5, "Echo", "Two", "Bob", "Download", 60000);
        DashboardActivity dashboard = launch();

        // Ann's screen: Alpha plays among her songs; on album One's, Charlie's options put it next.
        open(dashboard, 4, "Ann");
        // Plays Alpha from Ann's list, which queues her songs in list order.
        row(find(dashboard.getWindow().getDecorView(), adapter.SongsAdapter.class), "Alpha").performClick();
        Host.settle(dashboard, 500);
        dashboard.findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 500);
        // Tab 3 lists albums, tab 4 artists and tab 2 folders.
        open(dashboard, 3, "One");
        options(dashboard, find(dashboard.getWindow().getDecorView(), adapter.SongsAdapter.class), "Charlie", R.id.playNext);
        dashboard.findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 500);

        // The Download folder's screen: Echo's options put it at the end.
        open(dashboard, 2, "Download");
        options(dashboard, find(dashboard.getWindow().getDecorView(), adapter.SongsAdapter.class), "Echo", R.id.addToQueue);
        dashboard.findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 500);

        // The player bar opens the player, whose Next plays Charlie, and its queue button the queue.
        dashboard.findViewById(R.id.bottomPlayer).performClick();
        Host.settle(dashboard, 500);
        // Next from Alpha plays Charlie, which shows that play next put Charlie second.
        dashboard.findViewById(R.id.buttonNext).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Host.settle(dashboard, 300);
        assertEquals("Charlie", player.getCurrentSong().getTitle());
        dashboard.findViewById(R.id.playlistIcon).performClick();
        Host.settle(dashboard, 500);
        // Alpha's play queued Alpha, Bravo, Charlie; play next moved Charlie behind the current
        // Alpha, and add to queue appended Echo, which gives this order.
        List<String> queued = java.util.Arrays.asList("Alpha", "Charlie", "Bravo", "Echo");
        assertEquals(queued, titles(find(dashboard.getWindow().getDecorView(), MusicAdapter.class)));
        assertEquals(queued, titles(player.getMusicList()));
    }

    /** Opens the row with this name on the home screen's tab. */
    private static void open(DashboardActivity dashboard, int tab, String name) throws Exception {
        ((View) ((com.google.android.material.tabs.TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(tab).view).performClick();
        // Two seconds of looper time in all, run in 50 ms steps, before the pages are read.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        Host.settle(dashboard, 800);
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) dashboard.findViewById(R.id.viewPager2)).getChildAt(0);
        View page = pages.getChildAt(0);
        // Several pages can be attached at once, so the one whose adapter position equals tab is
        // picked; if none matches, the first child is used.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAdapterPosition(pages.getChildAt(i)) == tab) {
                page = pages.getChildAt(i);
            }
        }
        row(page.findViewById(R.id.recyclerView), name).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Host.settle(dashboard, 800);
    }

    /** Taps the row's options button, then the options' row with this id. */
    private static void options(DashboardActivity dashboard, RecyclerView songs, String title, int option) throws Exception {
        row(songs, title).findViewById(R.id.optionMenu).performClick();
        Host.idle();
        // The options appear as a dialog, so the option id is looked up in the most recently shown
        // dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Host.settle(dashboard, 500);
    }

    private static View row(RecyclerView list, String title) {
        Host.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first child whose texts from Host.texts contain title; on failure the
            // message lists the whole list's texts.
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + Host.texts(list));
    }
}
