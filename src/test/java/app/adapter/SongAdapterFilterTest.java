/*
 * Checks SongAdapter's search filter under Robolectric. Songs are loaded with setItems, each
 * search waits for the filter's asynchronous result, and the adapter's items are read back as
 * titles. Matching ignores case and keeps the list order, and empty text brings back every song.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Searching songs: the song list's filter keeps the songs whose title holds the typed text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SongAdapterFilterTest {

    /**
     * Builds a song whose only varying fields are its title and the path made from it, so rows can
     * be told apart by title alone.
     */
    private static MusicItem song(String title) {
        return new MusicItem(title, 1, 2020, 180000, 4096L, 1700000000L, "/music/" + title, "Album", 3, "Artist", 7L,
                null, null, "Rock", 5L, false, false, false, "/music", null, 0, "music", "");
    }

    /** Filters on the filter's worker thread, then runs the main looper until the result is shown. */
    private static List<String> search(SongAdapter adapter, String text) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        adapter.getFilter().filter(text, count -> done.set(true));
        // Polls for up to 10 seconds, running posted main-thread work every 5 ms, because the
        // filter's result reaches the adapter only through the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("filter finished", done.get());
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.items) {
            titles.add(((MusicItem) item).getTitle());
        }
        // The count the list reports must match the items it holds, so a result that was stored
        // but not published fails here.
        assertEquals(titles.size(), adapter.getItemCount());
        return titles;
    }

    @Test
    public void typedTextFiltersTheSongsShown() throws Exception {
        SongAdapter adapter = new SongAdapter();
        adapter.setItems(new ArrayList<>(Arrays.asList(song("Hello World"), song("Blue Sky"), song("Say HELLO"))));

        // "hElLo" matches both "Hello World" and "Say HELLO" whatever their case, and the two keep
        // their original order with "Blue Sky" dropped between them.
        assertEquals(Arrays.asList("Hello World", "Say HELLO"), search(adapter, "hElLo"));
        assertEquals(Arrays.asList(), search(adapter, "zebra"));
        assertEquals(Arrays.asList("Hello World", "Blue Sky", "Say HELLO"), search(adapter, ""));
    }
}
