/*
 * Round-trips a playlist through an in-memory Room database. The test installs the database and a
 * fresh PlaylistRepository as the app's shared instances, inserts a playlist with two songs, reads
 * it back by name, then updates it and reads it again. Suspend functions are called from Java
 * through runBlocking, one blocking call per step. After each test the shared instances are
 * cleared and the database is closed.
 */
package app.music.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import app.viewmodel.PlayListItemIdLoaderKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A playlist saved through the app's Room database and read back through PlaylistRepository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistRepositoryTest {

    private RoomDatabase database;

    @Before
    public void openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabase.class).build();
        // App code reaches the database and the repository through these static fields, so they
        // must point at this in-memory database before any call.
        RoomDatabase.instance = database;
        PlaylistRepository.instance = new PlaylistRepository();
    }

    @After
    public void closeDatabase() {
        // Cleared before closing, so nothing later in the JVM finds the closed database through
        // them.
        PlaylistRepository.instance = null;
        RoomDatabase.instance = null;
        database.close();
    }

    private static MusicItem song(String title, String path) {
        // Only the title and the path vary, so each song can be told apart after the round trip.
        return new MusicItem(title, 1, 2020, 180000, 4096L, 1700000000L, path, "Album", 3, "Artist", 7L,
                null, null, "Rock", 5L, false, true, false, "/music", null, 2, "music", "");
    }

    @Test
    public void playlistIsSavedAndReadBack() throws Exception {
        List<MusicItem> songs = new ArrayList<>();
        songs.add(song("First", "/music/first.mp3"));
        songs.add(song("Second", "/music/second.mp3"));
        PlayListItem saved = new PlayListItem("Road trip", "For the car", songs.size(), songs, null);

        // Saved through the DAO's insertion, as a new playlist is.
        Long rowId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlayListItemIdLoaderKt.loadPlayListItemId(saved, continuation));
        // A returned row id shows that the insert went through.
        assertNotNull(rowId);

        PlaylistRepository repository = PlaylistRepository.instance;
        // Each runBlocking lambda hands its continuation to the suspend function, which is how
        // Java calls it and waits for its result.
        PlayListItem read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPlaylistItem("Road trip", continuation));
        assertNotNull(read);
        assertEquals("Road trip", read.getName());
        assertEquals("For the car", read.getDescription());
        assertEquals(2, read.getCount());
        assertNull(read.getAlbumArtUri());
        // The songs come back through the type converter, in order and whole.
        assertEquals(2, read.getAllSongs().size());
        assertEquals("/music/first.mp3", read.getAllSongs().get(0).getPath());
        assertEquals("Second", read.getAllSongs().get(1).getTitle());
        // The flag set when the songs were built also survives the converter.
        assertEquals(true, read.getAllSongs().get(0).isFavourite());

        // An update of the same playlist is read back too.
        read.getAllSongs().remove(0);
        // The count is stored separately from the list, so the test sets it to match after
        // removing the first song.
        read.setCount(1);
        Integer changed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.updatePlaylistItem(read, continuation));
        // The update reports one changed row, the single playlist named Road trip.
        assertEquals(Integer.valueOf(1), changed);
        PlayListItem updated = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPlaylistItem("Road trip", continuation));
        assertEquals(1, updated.getCount());
        // After the removal the old second song comes first: index 0 now holds /music/second.mp3.
        assertEquals("/music/second.mp3", updated.getAllSongs().get(0).getPath());

        // A name that was never saved reads as no playlist.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPlaylistItem("Missing", continuation)));
    }
}
