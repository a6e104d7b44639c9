/*
 * Checks that the splash, dashboard, player and playlist layouts inflate under the app theme and
 * contain, by id and type, the views their screens bind. inflate() swaps each
 * FragmentContainerView for a plain FrameLayout, so no activity or fragment manager is needed.
 * find() fails with the id's resource name when a view is missing, and with its actual class when
 * the type differs. A few tests also check initial state: the splash title's visibility, the
 * bottom menu's tabs, the play/pause drawable's selected state and the playlist root's layout
 * transition.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inflates the splash, dashboard, player and playlist layouts and finds the views their code binds, by id and type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    private static View inflate(int layout) {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts and
        // their widgets resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The factory is installed on a clone, which leaves the context's own inflater as it is.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // The navigation host needs an activity's fragment manager; a plain frame stands in for it.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // Returning null for every other tag lets the inflater create those views in the
                // usual way.
                return name.equals("androidx.fragment.app.FragmentContainerView") ? new FrameLayout(c) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // The three-argument form has nothing to replace, so it always defers to the
                // inflater.
                return null;
            }
        });
        // The parent supplies LayoutParams for the root's layout_* attributes. With attachToRoot
        // false the layout's own root is returned, which is why tests can check its class.
        return inflater.inflate(layout, new FrameLayout(context), false);
    }

    private static <T extends View> T find(View root, int id, Class<T> type) {
        // findViewById searches the root and all its descendants, so nesting depth does not
        // matter.
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        // The message names the actual class, which helps when a view was changed to another
        // widget type.
        assertTrue(root.getResources().getResourceEntryName(id) + " is " + view.getClass().getName(), type.isInstance(view));
        return type.cast(view);
    }

    @Test
    public void splashLayoutHoldsTheViewsSplashActivityBinds() {
        View root = inflate(R.layout.activity_splash);
        assertTrue(root instanceof RelativeLayout);
        find(root, R.id.letsStartBtn, AppCompatButton.class);
        find(root, R.id.privacyLay, LinearLayout.class);
        find(root, R.id.privacyPolicy, TextView.class);
        find(root, R.id.splashIcon, ImageView.class);
        // The title starts INVISIBLE in the layout rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, find(root, R.id.splashTitle, ImageView.class).getVisibility());
    }

    @Test
    public void dashboardLayoutHoldsDrawerSearchBottomPlayerAndTabs() {
        View root = inflate(R.layout.activity_dashboard);
        assertTrue(root instanceof DrawerLayout);
        find(root, R.id.searchEditText, EditText.class);
        find(root, R.id.searchIcon, ImageView.class);
        find(root, R.id.clearIcon, ImageView.class);
        BottomNavigationView tabs = find(root, R.id.bottomNavigation, BottomNavigationView.class);
        // Each tab id must be an item of the bottom navigation's menu. findItem returns null for a
        // missing id.
        for (int tab : new int[] {R.id.home, R.id.videos, R.id.favorites}) {
            assertNotNull(tabs.getMenu().findItem(tab));
        }
        // The next three lookups search only inside the bottom player, so these ids must live
        // under it and not elsewhere on the dashboard.
        View bottomPlayer = find(root, R.id.bottomPlayer, ConstraintLayout.class);
        find(bottomPlayer, R.id.playPauseIcon, ImageView.class);
        find(bottomPlayer, R.id.shuffleIcon, ImageView.class);
        find(bottomPlayer, R.id.seekBar, SeekBar.class);
    }

    @Test
    public void playerLayoutHoldsTheViewsPlayerFragmentBinds() {
        View root = inflate(R.layout.fragment_player);
        // All thirteen ids must be ImageViews, or subclasses of ImageView.
        for (int id : new int[] {R.id.backBtn, R.id.buttonNext, R.id.buttonPrevious, R.id.completionState, R.id.cutter,
                R.id.driveMode, R.id.equalizerIcon, R.id.favoriteSong, R.id.muteUnMute, R.id.playPauseIcon, R.id.playlist,
                R.id.sleepTimer, R.id.themeIcon}) {
            find(root, id, ImageView.class);
        }
        // These four only need to be containers of some kind, so any ViewGroup passes.
        for (int id : new int[] {R.id.cutterIcon, R.id.favouriteIconLay, R.id.playlistIcon, R.id.sleepTimerIcon}) {
            find(root, id, ViewGroup.class);
        }
        find(root, R.id.thumbnail, ShapeableImageView.class);
        find(root, R.id.seekBar, SeekBar.class);
        find(root, R.id.seek_bar_start_time, TextView.class);
        find(root, R.id.seek_bar_end_time, TextView.class);
        find(root, R.id.songTitle, TextView.class);
        find(root, R.id.updateTimer, TextView.class);
        find(root, R.id.shimmer, ShimmerFrameLayout.class);
        find(root, R.id.frameLayout, FrameLayout.class);

        // The play/pause icon tells the two states apart by its selected state.
        ImageView playPause = find(root, R.id.playPauseIcon, ImageView.class);
        // getCurrent returns the drawable for the present state, and the check compares object
        // identity. A drawable that ignores the selected state would return the same object and
        // fail the assertion.
        android.graphics.drawable.Drawable paused = playPause.getDrawable().getCurrent();
        playPause.setSelected(true);
        assertTrue(paused != playPause.getDrawable().getCurrent());
    }

    @Test
    public void playlistLayoutHoldsTheViewsPlaylistFragmentBinds() {
        View root = inflate(R.layout.fragment_play_list);
        // PlaylistFragment animates the root's layout changes.
        assertNotNull(((LinearLayout) root).getLayoutTransition());
        find(root, R.id.addPlaylistBtn, LinearLayout.class);
        find(root, R.id.containerLay, RelativeLayout.class);
        find(root, R.id.countLay, RelativeLayout.class);
        find(root, R.id.frameLayout, FrameLayout.class);
        find(root, R.id.playlistCount, TextView.class);
        find(root, R.id.progressBar, ProgressBar.class);
        find(root, R.id.recyclerView, RecyclerView.class);
        find(root, R.id.shimmer, ShimmerFrameLayout.class);
        find(root, R.id.tvNoItemFound, LinearLayout.class);
        find(root, R.id.txtCreatePlaylist, TextView.class);
    }
}
