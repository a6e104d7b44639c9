/*
 * Checks that songs picked for an existing playlist are stored ahead of its earlier songs and that
 * the toast reports the new total. Each test installs a fresh in-memory Room database and a new
 * PlaylistRepository into their static instance fields. The after-step clears both fields again,
 * so nothing outlives a test. The test stores a one-song playlist, calls observeSongs with a real
 * activity, and pumps the main looper until the callback fires. It then reads the playlist back by
 * name through the repository.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import app.music.playlist.PlaylistRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Songs picked for a playlist are saved through MusicViewModel.observeSongs, the view model's IO
 * coroutine and AddSongsToPlaylistCoroutine on the main dispatcher, which calls back and tells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicViewModelTest {

    private RoomDatabase database;

    @Before
    public void openDatabase() {
        // An in-memory database disappears when closed, so no rows carry over from one test to the
        // next.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabase.class).build();
        RoomDatabase.instance = database;
        PlaylistRepository.instance = new PlaylistRepository();
    }

    @After
    public void closeDatabase() {
        // The statics are cleared before close, so the next test starts from null rather than from
        // a closed database.
        PlaylistRepository.instance = null;
        RoomDatabase.instance = null;
        database.close();
    }

    /**
     * Only title, path and the selected flag vary. The assertions tell songs apart by path, and
     * the selected flag marks which songs were picked.
     */
    private static MusicItem song(String title, String path, boolean selected) {
        return new MusicItem(title, 1, 2020, 180000, 4096L, 1700000000L, path, "Album", 3, "Artist", 7L,
                null, null, "Rock", 5L, false, false, selected, "/music", null, 0, "music", "");
    }

    @Test
    public void selectedSongsAreAddedToThePlaylist() throws Exception {
        List<MusicItem> existing = new ArrayList<>();
        existing.add(song("Old", "/music/old.mp3", false));
        // The name must match the one passed to observeSongs and getPlaylistItem. The count of 1
        // matches the single existing song.
        PlayListItem playlist = new PlayListItem("Road trip", "", 1, existing, null);
        // Java calls a Kotlin suspend function by passing the continuation that runBlocking's
        // lambda receives. The call blocks until the save finishes, so the playlist exists before
        // observeSongs looks it up.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlayListItemIdLoaderKt.loadPlayListItemId(playlist, continuation));

        // setup() takes the activity through create, start and resume. It is then passed both as
        // the first and the fourth argument.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicViewModel viewModel = new MusicViewModel(null);
        List<MusicItem> picked = new ArrayList<>();
        picked.add(song("New", "/music/new.mp3", true));
        // An AtomicBoolean keeps the flag readable even if the callback runs on another thread.
        AtomicBoolean done = new AtomicBoolean();
        viewModel.observeSongs(activity, "Road trip", picked, activity, () -> {
            done.set(true);
            return Unit.INSTANCE;
        });

        // Room delivers the playlist, the save runs on the IO dispatcher, the end on the main looper.
        long deadline = System.currentTimeMillis() + 10000;
        // Idling runs whatever the coroutines posted to the main looper, and the sleep gives the
        // IO threads time to progress. After 10 seconds the loop gives up and the assertion below
        // fails with its message.
        while (!done.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the add-songs coroutine never called back", done.get());
        // The toast counts the playlist's songs after the add.
        assertEquals("2 " + activity.getString(R.string.songs) + activity.getString(R.string.added_to_the_playlist),
                ShadowToast.getTextOfLatestToast());

        PlayListItem read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlaylistRepository.instance.getPlaylistItem("Road trip", continuation));
        // Expected count: 1 existing song plus 1 picked song makes 2.
        assertEquals(2, read.getCount());
        // The picked song sits at index 0 and the old one at index 1, so new songs go in front.
        assertEquals("/music/new.mp3", read.getAllSongs().get(0).getPath());
        assertEquals("/music/old.mp3", read.getAllSongs().get(1).getPath());
    }
}
