package musicplayer.mp3player.audioplayer.mp3.musicapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.xmlpull.v1.XmlPullParser;

import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicService;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets5;

/**
 * Jobs 8, 9 and 13 from the launcher with a song playing: the equalizer's bands, the sleep timer
 * and a home-screen widget's button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EqualizerTimerWidgetTest {
    private AudioPlayerApplication app;
    private MusicPlayer player;

    @Before
    public void phone() throws Exception {
        Host.install();
        for (String title : new String[] {"Alpha", "Beta", "Gamma"}) {
            File song = Host.song(Host.audio.size() + 1, title, "Album" + title, "Artist" + title, "Music", 60000);
            // The player plays each for an hour, longer than any sleep timer here.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
        app = (AudioPlayerApplication) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && (app.musicPlayer == null || AppUtilsKt.prefs == null); i++) {
            Thread.sleep(25);
        }
        player = app.musicPlayer;
    }

    @Test
    public void movingABandChangesItOnTheSessionAndIsKept() throws Exception {
        DashboardActivity d = playFirstSong();
        Equalizer equalizer = player.getMEqualizer();
        // Robolectric's effect reports a 0..0 level range; a device reports its own, here -15..15 dB.
        Method setParameter = AudioEffect.class.getDeclaredMethod("setParameter", int[].class, short[].class);
        setParameter.invoke(equalizer, new int[] {Equalizer.PARAM_LEVEL_RANGE}, new short[] {-1500, 1500});

        d.getBinding().drawerEqualizer.performClick();
        Host.settle(d, 300);
        View bands = d.findViewById(R.id.equalizerContainer);
        // Each band's bar takes the band index as its id.
        for (int band = 0; band < equalizer.getNumberOfBands(); band++) {
            SeekBar bar = bands.findViewById(band);
            assertTrue("band " + band + " shows", bar.isShown());
            assertEquals(3000, bar.getMax());
            assertEquals(1500, bar.getProgress());
        }
        // The switch turns the equalizer on and takes the cover off its controls; then a finger
        // drags band 3's upright bar up from its middle to four fifths of its length.
        SwitchCompat on = d.findViewById(R.id.equalizer_switch);
        on.performClick();
        assertTrue(on.isChecked());
        SeekBar bar = bands.findViewById(2);
        drag(d, bar, 0.8f);
        // The finger lies on whole pixels, so the bar comes within a pixel's worth of 2400.
        int progress = bar.getProgress();
        assertEquals(2400, progress, 30);
        assertEquals(progress - 1500, equalizer.getBandLevel((short) 2));

        d.onBackPressed();
        Host.settle(d, 300);
        d.getBinding().drawerEqualizer.performClick();
        Host.settle(d, 300);
        assertEquals(progress, ((SeekBar) d.findViewById(R.id.equalizerContainer).findViewById(2)).getProgress());
    }

    @Test
    public void sleepTimerCountsDownOnThePlayerAndPausesOrIsTurnedOff() throws Exception {
        // The song's tap opened the player screen.
        DashboardActivity d = playFirstSong();
        assertEquals(R.id.songPlayerFragment, d.navController.getCurrentDestination().getId());
        TextView countdown = d.findViewById(R.id.updateTimer);

        d.findViewById(R.id.sleepTimerIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tenMinutesLay).performClick();
        dialog.findViewById(R.id.startBtn).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(countdown.isShown());
        assertEquals("09:55", countdown.getText().toString());

        // The running timer's menu turns it off.
        d.findViewById(R.id.sleepTimerIcon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Turn off", ((TextView) menu.findViewById(R.id.sleepTimerButton)).getText().toString());
        menu.findViewById(R.id.sleepTimerButton).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertTrue(player.isPlaying());
        assertNull(player.getCTimer());

        d.findViewById(R.id.sleepTimerIcon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The hour's preset sets an hour, not a minute field of 60.
        dialog.findViewById(R.id.sixtyMinutesLay).performClick();
        dialog.findViewById(R.id.startBtn).performClick();
        ShadowLooper.idleMainLooper(59, TimeUnit.MINUTES);
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertFalse(player.isPlaying());
        assertNull("the menu no longer sees a running timer", player.getCTimer());
    }

    @Test
    public void widgetsScreenOpensAndAPlacedWidgetsNextButtonSkipsTheSong() throws Exception {
        DashboardActivity d = playFirstSong();
        String first = player.getCurrentSong().getPath();
        // What the app's service start hands Android (playMediaPlayer's intent); the service
        // registers the player's widget receiver.
        Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create().startCommand(0, 1);
        Host.idle();

        d.getBinding().drawerWidgets.performClick();
        Host.settle(d, 300);
        assertEquals(R.id.widgetsFragment, d.navController.getCurrentDestination().getId());
        assertTrue(d.findViewById(R.id.classicAddBtn).isShown());

        // The classic widget, which the screen's first add button pins, is placed with the layout
        // its declared provider info names.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(Widgets1.class, initialLayout(Widgets1.class));
        Host.settle(300);
        widgets.getViewFor(id).findViewById(R.id.nextIcon).performClick();
        Host.settle(500);
        // (Robolectric also hands the button's explicit broadcast to the player's receiver, so it
        // may skip twice: three songs keep the first one from coming round again.)
        assertNotEquals(first, player.getCurrentSong().getPath());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aStylishWidgetPlacedBeforeAnySongGetsWorkingButtons() throws Exception {
        DashboardActivity d = launch();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(Widgets5.class, initialLayout(Widgets5.class));
        Host.settle(300);
        playFirstSong(d);
        Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create().startCommand(0, 1);
        Host.idle();
        View widget = widgets.getViewFor(id);

        // (As above, each button's broadcast reaches the player twice here: next and previous
        // move two songs, and play/pause pauses and resumes.)
        String first = player.getCurrentSong().getPath();
        widget.findViewById(R.id.nextIcon).performClick();
        Host.settle(500);
        String next = player.getCurrentSong().getPath();
        assertNotEquals(first, next);
        widget.findViewById(R.id.playPauseIcon).performClick();
        assertTrue("play/pause paused the song", pausesOnTheWay());
        widget.findViewById(R.id.prevIcon).performClick();
        Host.settle(500);
        assertNotEquals(next, player.getCurrentSong().getPath());
    }

    /** From the launcher to the dashboard, then a tap on the Audio tab's first song. */
    private DashboardActivity playFirstSong() throws Exception {
        return playFirstSong(launch());
    }

    /** From the launcher to the dashboard. */
    private DashboardActivity launch() throws Exception {
        return (DashboardActivity) Host.launch();
    }

    /** A tap on the Audio tab's first song. */
    private DashboardActivity playFirstSong(DashboardActivity d) throws Exception {
        RecyclerView songs = null;
        for (int i = 0; i < 40 && (songs == null || songs.getChildCount() == 0); i++) {
            Host.settle(d, 100);
            songs = d.findViewById(R.id.recyclerView);
        }
        songs.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 40 && !player.isPlaying(); i++) {
            Host.settle(d, 100);
        }
        assertTrue("a song plays", player.isPlaying());
        return d;
    }

    /**
     * A finger's drag on the screen along a band's upright bar: down at its middle, up to the given
     * part of its length from its low end, and off. The bar's wrapper is the upright column it
     * lies in, its track the paddings in from either end.
     */
    private static void drag(Activity a, SeekBar bar, float part) {
        View column = (View) bar.getParent();
        int[] at = new int[2];
        column.getLocationInWindow(at);
        float x = at[0] + column.getWidth() / 2f;
        float low = at[1] + column.getHeight() - bar.getPaddingLeft();
        float high = at[1] + bar.getPaddingRight();
        float from = (low + high) / 2;
        float to = low - part * (low - high);
        long down = SystemClock.uptimeMillis();
        touch(a, down, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 10; i++) {
            touch(a, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
        }
        touch(a, down, MotionEvent.ACTION_UP, x, to);
    }

    private static void touch(Activity a, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        a.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Runs what the main looper holds, one task at a time: whether the player paused between. */
    private boolean pausesOnTheWay() {
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        boolean paused = false;
        while (!main.isIdle()) {
            main.runOneTask();
            paused |= !player.isPlaying();
        }
        return paused;
    }

    private int initialLayout(Class<?> provider) throws Exception {
        int info = app.getPackageManager().getReceiverInfo(new ComponentName(app, provider), PackageManager.GET_META_DATA)
                .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser xml = app.getResources().getXml(info);
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        return xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
    }
}
