/*
 * Two tests drive the theme picker. The first builds ThemesActivity directly once startup has set
 * the preferences, taps the third row, and checks the pick in the preferences' theme key, in
 * ThemeResources.theme and in the theme LiveData. The second starts from the launcher with two
 * songs. For themes 9 and then 4, it opens the picker from the drawer, taps the theme's row and
 * goes back. It then taps every home tab and compares one window pixel with the same pixel of the
 * expected drawable. The window and image helpers render both sides into 1080 by 1920 bitmaps, so
 * the pixels are compared in the same frame.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtilsKt;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;

/**
 * Tapping a theme row saves that theme, makes it the current one and publishes it to the theme
 * LiveData; from the launcher, a theme picked from the drawer is the background of the home tabs.
 */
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
        // Scrolling and then idling lays out position 2, so its view holder exists when it is
        // looked up below.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();

        // The third row holds theme 3.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertNotNull("the theme row is not shown", row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With the default of 1, a missing key reads as 1 and fails the assert rather than
        // throwing.
        assertEquals(3, AppUtilsKt.prefs.getInt("theme", 1));
        assertEquals(3, ThemeResources.theme);
        // The rebound row of the picked theme posts it to the theme LiveData.
        assertEquals(3, ((ThemeItem) ThemeResources.getThemeLiveData().getValue()).getThemeNumber());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void aThemePickedFromTheDrawerShowsBehindEachHomeTab() throws Exception {
        Host.install();
        Host.song(1, "Alpha", "Album One", "Ann", "Music", 60000);
        Host.song(2, "Bravo", "Album Two", "Bob", "Download", 60000);
        Activity dashboard = Host.launch();
        Host.settle(dashboard, 2000);

        // These are parallel arrays: themes[t] must paint images[t]. The row for theme n is at
        // adapter position n - 1, so theme 9 is row 8.
        int[] themes = {9, 4};
        int[] images = {R.drawable.theme_no_7, R.drawable.theme_no_3};
        for (int t = 0; t < themes.length; t++) {
            dashboard.findViewById(R.id.menuIcon).performClick();
            dashboard.findViewById(R.id.drawerThemes).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // follow builds the activity the drawer's Themes entry started, and the cast fails if
            // that activity is not the picker.
            ThemesActivity picker = (ThemesActivity) Host.follow(dashboard);
            RecyclerView list = (RecyclerView) picker.getBinding().recyclerView;
            list.scrollToPosition(themes[t] - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(themes[t] - 1).itemView.performClick();
            ((View) picker.getBinding().backBtn).performClick();
            // Back closes the picker, and settling lets the dashboard resume before any tab is
            // drawn.
            Host.settle(dashboard, 500);

            // A point below the rows of every tab shows the theme's image as the dashboard draws it.
            TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
            for (int tab = 0; tab < tabs.getTabCount(); tab++) {
                ((View) tabs.getTabAt(tab).view).performClick();
                // Each tab click scrolls the pager, so two seconds of clock let the scroll end
                // before pending loads settle.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                Host.settle(dashboard, 300);
                Host.show(dashboard, "theme-" + themes[t] + "-tab-" + tab);
                // Pixels are compared as hex strings so that a failure prints both ARGB values.
                // The point is the centre column, low on the 1920-pixel-high window, below the tab
                // rows.
                assertEquals("theme " + themes[t] + ", tab " + tab, Integer.toHexString(image(dashboard, images[t], 540, 1300)),
                        Integer.toHexString(window(dashboard).getPixel(540, 1300)));
            }
        }
    }

    /** The window as drawn. */
    private static Bitmap window(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out at the screen size first, so the draw fills the whole bitmap.
        Host.layout(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel at x, y of the image stretched over the dashboard's drawer layout. */
    private static int image(Activity dashboard, int drawable, int x, int y) {
        View drawer = dashboard.findViewById(R.id.drawerLayout);
        int[] at = new int[2];
        // getLocationInWindow gives the drawer's top-left corner in window coordinates, the frame
        // the window bitmap uses, so x and y point at the same spot in both bitmaps.
        drawer.getLocationInWindow(at);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Drawable image = dashboard.getDrawable(drawable);
        // The drawable is stretched over the drawer's bounds, not over the whole window.
        image.setBounds(at[0], at[1], at[0] + drawer.getWidth(), at[1] + drawer.getHeight());
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test with the interrupt as its cause.
            throw new AssertionError(e);
        }
    }
}
