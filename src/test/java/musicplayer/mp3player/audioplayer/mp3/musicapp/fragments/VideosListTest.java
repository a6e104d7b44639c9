/*
 * Drives one long Robolectric test through the dashboard's Videos pages, reading state only from
 * views, files on disk and the viewer's ExoPlayer. Each step depends on where the previous one
 * left the screen: which pager page, which folder and which list is showing. The helpers force a
 * layout before reading rows, because RecyclerView only has children once laid out. shownList
 * picks the visible mRecyclerView out of the window's view tree, since more than one list can
 * carry that id. delete drives a row's options popup and its confirmation dialog, then checks on
 * disk that the file is gone.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;

/**
 * From the launcher, with videos in two folders on the phone: the Videos tab lists them with their
 * count, its search filters them, its sort icon opens the sort dialog, a tapped video opens the
 * viewer on it with next and previous, and the Folders tab opens a folder with its videos. A video
 * deleted inside a folder or on the Videos tab leaves both tabs, their counts and the rows' taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosListTest {

    @Test
    public void videosTabListsSearchesSortsAndPlaysThePhonesVideos() throws Exception {
        Host.install();
        // Set before the Host.video calls so the files are created under this folder; delete later
        // checks for files below Host.root().
        Host.root = new File(Environment.getExternalStorageDirectory(), "phone");
        // Three videos in Camera and one in Movies give the counts checked later: two folder rows,
        // and Camera opening with 3.
        Host.video(1, "beach", "Camera", 5000);
        Host.video(2, "party", "Camera", 6000);
        Host.video(3, "dog", "Camera", 7000);
        Host.video(4, "film", "Movies", 8000);
        // Not a first start: the splash's timer goes straight to the dashboard.
        Activity dashboard = Host.launch();
        Host.settle(dashboard, 500);

        dashboard.findViewById(R.id.videos).performClick();
        Host.settle(dashboard, 2000);
        Host.show(dashboard, "videos-tab");
        RecyclerView list = dashboard.findViewById(R.id.mRecyclerView);
        // The list's grandparent is its page; the count, search, sort and back views are looked up
        // from it, so the same ids on other pages are not matched.
        View page = (View) list.getParent().getParent();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Videos (4)", text(page, R.id.tvVideosCount));
        assertEquals(View.GONE, page.findViewById(R.id.noStatusLay).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.backBtn).getVisibility());
        assertTrue(page.findViewById(R.id.searchIcon).isShown() && page.findViewById(R.id.sortIcon).isShown());

        // Search: a part of a name leaves that video, a query that matches none leaves none.
        page.findViewById(R.id.searchIcon).performClick();
        EditText search = page.findViewById(R.id.searchEt);
        assertTrue(search.isShown());
        // Of beach, party, dog and film, only beach contains "be", so 1 row is left; the settle
        // lets the filter run first.
        search.setText("be");
        Host.settle(dashboard, 300);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("zz");
        Host.settle(dashboard, 300);
        Host.show(dashboard, "videos-search-no-match");
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.noStatusLay).isShown());
        // Closing the search clears the filter, so all 4 rows come back.
        page.findViewById(R.id.crossIcon).performClick();
        Host.settle(dashboard, 300);
        assertEquals(4, list.getAdapter().getItemCount());

        page.findViewById(R.id.sortIcon).performClick();
        // Runs the posted work so the sort dialog exists before getLatestDialog reads it.
        Host.idle();
        Dialog sort = ShadowDialog.getLatestDialog();
        assertTrue(sort.isShowing());
        assertNotNull(sort.findViewById(R.id.radioGroup));
        sort.dismiss();

        // The tapped video plays among the listed ones, and next/previous step through them.
        Host.layout(dashboard.getWindow().getDecorView());
        list.getChildAt(1).performClick();
        Host.idle();
        AllVideosViewerActivity viewer = (AllVideosViewerActivity) Host.follow(dashboard);
        Host.settle(viewer, 300);
        ExoPlayer player = viewer.getPlayer();
        // The viewer queues all 4 listed videos and starts on the tapped row's position, 1.
        assertEquals(4, player.getMediaItemCount());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("party.mp4"));
        // The controller must be showing for exo_next and exo_prev to be found and clicked.
        viewer.getBinding().videoView.showController();
        Host.idle();
        viewer.findViewById(com.google.android.exoplayer2.ui.R.id.exo_next).performClick();
        Host.idle();
        assertEquals(2, player.getCurrentMediaItemIndex());
        viewer.findViewById(com.google.android.exoplayer2.ui.R.id.exo_prev).performClick();
        Host.idle();
        assertEquals(1, player.getCurrentMediaItemIndex());
        Host.show(viewer, "video-viewer");

        // Folders: one row a folder; a folder opens with its videos.
        ViewPager2 pager = (ViewPager2) page.getParent().getParent().getParent();
        // Page 1 of the pager is the Folders page.
        pager.setCurrentItem(1, false);
        Host.settle(dashboard, 1000);
        Host.show(dashboard, "videos-folders");
        // findViewById would return the first mRecyclerView in the tree, which may be the Videos
        // page's list rather than the folders list on screen.
        RecyclerView folders = shownList(dashboard.getWindow().getDecorView());
        assertEquals(2, folders.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.folderName)).getText().toString());
        folders.getChildAt(0).performClick();
        Host.settle(dashboard, 500);
        Host.show(dashboard, "videos-folder-camera");
        RecyclerView folder = shownList(dashboard.getWindow().getDecorView());
        assertEquals(3, folder.getAdapter().getItemCount());
        // The folder page reuses the Videos count label: Camera holds 3.
        assertEquals("Videos (3)", text((View) folder.getParent().getParent(), R.id.tvVideosCount));

        // Its back button leaves the folder for the folders.
        View back = ((View) folder.getParent().getParent()).findViewById(R.id.backBtn);
        assertTrue(back.isShown());
        back.performClick();
        Host.settle(dashboard, 500);
        assertEquals(2, shownList(dashboard.getWindow().getDecorView()).getAdapter().getItemCount());

        // A video deleted inside a folder leaves the folder, the Folders page and the Videos page.
        shownList(dashboard.getWindow().getDecorView()).getChildAt(0).performClick();
        Host.settle(dashboard, 500);
        folder = shownList(dashboard.getWindow().getDecorView());
        delete(dashboard, folder, "dog.mp4");
        Host.show(dashboard, "videos-folder-after-delete");
        // Camera had beach, party and dog; deleting dog leaves 2.
        assertEquals("Videos (2)", text((View) folder.getParent().getParent(), R.id.tvVideosCount));
        assertEquals(List.of("beach.mp4", "party.mp4"), names(folder));
        ((View) folder.getParent().getParent()).findViewById(R.id.backBtn).performClick();
        Host.settle(dashboard, 500);
        Host.show(dashboard, "videos-folders-after-folder-delete");
        // Each folder row gives its name and then its count, so Camera drops to 2 and Movies keeps
        // 1.
        assertEquals(List.of("Camera", "2 Videos", "Movies", "1 Videos"), Host.texts(shownList(dashboard.getWindow().getDecorView())));
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(0).view.performClick();
        Host.settle(dashboard, 500);
        Host.show(dashboard, "videos-after-folder-delete");
        list = shownList(dashboard.getWindow().getDecorView());
        // The Videos tab had 4; less dog gives 3.
        assertEquals("Videos (3)", text((View) list.getParent().getParent(), R.id.tvVideosCount));
        assertEquals(List.of("beach.mp4", "party.mp4", "film.mp4"), names(list));
        // film moved from position 3 to 2 after the deletion, so opening it checks that a row's
        // tap still plays its own video.
        row(list, "film.mp4").performClick();
        Host.idle();
        viewer = (AllVideosViewerActivity) Host.follow(dashboard);
        Host.settle(viewer, 300);
        assertTrue(viewer.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("film.mp4"));

        // A video deleted on the Videos page leaves the Folders page too.
        delete(dashboard, list, "beach.mp4");
        assertEquals("Videos (2)", text((View) list.getParent().getParent(), R.id.tvVideosCount));
        assertEquals(List.of("party.mp4", "film.mp4"), names(list));
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        Host.settle(dashboard, 500);
        Host.show(dashboard, "videos-folders-after-videos-delete");
        assertEquals(List.of("Camera", "1 Videos", "Movies", "1 Videos"), Host.texts(shownList(dashboard.getWindow().getDecorView())));
    }

    /** Taps the video's three dots, the options' Delete row and the confirmation's delete. */
    private static void delete(Activity dashboard, RecyclerView list, String name) throws Exception {
        // The three dots open a popup window, not a dialog, so the newest window view from
        // WindowManagerGlobal is taken as the options.
        row(list, name).findViewById(R.id.optionMenu).performClick();
        Host.idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View options = windows.get(windows.size() - 1);
        TextView delete = options.findViewById(R.id.renameOption);
        // The options row with id renameOption must read the app's delete string before it is
        // tapped.
        assertEquals(dashboard.getString(R.string.delete), delete.getText().toString());
        delete.performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOk).performClick();
        Host.settle(dashboard, 500);
        // The name alone does not tell the folder, so the file must be absent from both Camera and
        // Movies.
        assertTrue(!new File(Host.root(), "Camera/" + name).exists() && !new File(Host.root(), "Movies/" + name).exists());
    }

    /**
     * Only rows laid out on screen are searched, so a title scrolled out of view is not found and
     * ends in an AssertionError.
     */
    private static View row(RecyclerView list, String name) {
        Host.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.title).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The names on the list's rows. */
    private static List<String> names(RecyclerView list) {
        // The names come back in on-screen order, which the tests compare against expected lists.
        Host.layout(list.getRootView());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.title));
        }
        return names;
    }

    private static String text(View page, int id) {
        // A page without the id makes findViewById return null and this throws a
        // NullPointerException.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The video or folder list that is on screen. */
    private static RecyclerView shownList(View view) {
        // A depth-first walk where the first match wins: a list only counts if it is shown and its
        // left edge sits at screen x 0, which skips a pager page that lies off to the side.
        if (view instanceof RecyclerView && view.getId() == R.id.mRecyclerView && view.isShown()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (at[0] == 0) {
                return (RecyclerView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = shownList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // No visible list gives null, and the callers then fail on their next call.
        return null;
    }
}
