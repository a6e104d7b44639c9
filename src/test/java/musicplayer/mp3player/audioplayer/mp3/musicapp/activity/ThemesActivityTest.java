package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtilsKt;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;

/** Tapping a theme row saves that theme, makes it the current one and publishes it to the theme LiveData. */
@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {

    @Test
    public void tappingThemeRowPicksThatTheme() {
        AudioPlayerApplication app = (AudioPlayerApplication) RuntimeEnvironment.getApplication();
        // The application's startup coroutine makes the preferences on the IO dispatcher.
        for (int i = 0; i < 200 && AppUtilsKt.prefs == null; i++) {
            sleep();
        }
        assertNotNull("the preferences were never made", AppUtilsKt.prefs);

        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class, new Intent(app, ThemesActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) activity.getBinding().recyclerView;
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();

        // The third row holds theme 3.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertNotNull("the theme row is not shown", row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, AppUtilsKt.prefs.getInt("theme", 1));
        assertEquals(3, ThemeResources.theme);
        // The rebound row of the picked theme posts it to the theme LiveData.
        assertEquals(3, ((ThemeItem) ThemeResources.getThemeLiveData().getValue()).getThemeNumber());
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
