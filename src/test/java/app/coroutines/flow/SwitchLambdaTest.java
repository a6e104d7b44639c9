/*
 * Drives the app's sorting dialog end to end against the favourites screen. A FavoriteFragment is
 * attached to a themed activity and the activity's MusicViewModel is given three songs. Each run
 * picks the name field and an order in the dialog, taps OK and reads the song list back. Titles
 * sort differently from every other field, so the result shows both that the sort used the title
 * and in which direction.
 */
package app.coroutines.flow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtilsKt;
import app.viewmodel.MusicViewModel;
import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sorting dialog hands the picked field and order to the favourites screen's SwitchLambda
 * (kind 3), which sorts the view model's song list through sortMusicList.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchLambdaTest {

    // Dates, sizes and lengths run in an order unlike the titles', so a wrong field shows.
    private static MusicItem song(String title, int rank) {
        // The fields built from rank put the songs in the order Charlie (1), Alpha (2), Bravo (3).
        // By title the order is Alpha, Bravo, Charlie.
        return new MusicItem(title, 1, 2020, rank * 1000, rank, rank, "/music/" + title + ".mp3", "Album", 3, "Artist", 7L,
                null, null, "Rock", 5L, false, false, false, "/music", null, 0, "music", "");
    }

    private static List<String> pickAndSort(FragmentActivity activity, FavoriteFragment fragment, int orderChild) {
        // SwitchLambda is cast to a raw Function2, the callback type the dialog takes.
        AppUtilsKt.showSortingDialog(activity, (Function2) new SwitchLambda(3, fragment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.name)).setChecked(true);
        ((RadioButton) ((RadioGroup) dialog.findViewById(R.id.secondRadioGroup)).getChildAt(orderChild)).setChecked(true);
        dialog.findViewById(R.id.okBtn).performClick();
        // Idling the main looper lets any work posted by the sort finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (MusicItem item : fragment.getViewModel().getSongs().getValue()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void pickedOrderSortsTheSongsByTitle() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so that views inflated while the activity and the dialog
        // are created can resolve the app's attributes.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // The factory is built with no player. The songs set on this view model are the ones the
        // test expects to read back through the fragment.
        MusicViewModel viewModel = new ViewModelProvider(activity, new ViewModelFactory((MusicPlayer) null)).get(MusicViewModel.class);
        List<MusicItem> songs = new ArrayList<>();
        songs.add(song("Bravo", 3));
        songs.add(song("Charlie", 1));
        songs.add(song("Alpha", 2));
        viewModel.getSongs().setValue(songs);
        FavoriteFragment fragment = new FavoriteFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Order child 1 sorts by title descending and child 0 ascending. Running the descending
        // sort first also shows that the second sort really reorders the list.
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), pickAndSort(activity, fragment, 1));
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), pickAndSort(activity, fragment, 0));
    }
}
