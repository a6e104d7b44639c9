/*
 * Launches the app through Host against its fake media store, finds the songs tab's list by
 * walking the view tree, and uses the row options as a user would. Songs sit in Host.audio as maps
 * with title and _data keys. After each tap the test idles or settles the dashboard so posted work
 * finishes before it checks anything. The checks compare the store, the adapter's titles, the
 * tracks count text and the latest toast, and for the ringtone, the phone's default ringtone Uri.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.SongAdapter;
import app.music.playlist.PlaylistRepository;
import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase;

/**
 * Deleting a song from its row's options on the songs tab, from the launcher: Cancel on the
 * confirmation keeps it; Delete removes it from the MediaStore, the list and the count, with a toast.
 * Selected songs that the phone only lets go with the user's consent leave the list once it is given.
 * Set as ringtone asks for the permission to modify system settings until the app has it.
 */
@RunWith(RobolectricTestRunner.class)
public class SongOptionsDeleteTest {

    /** The app's repository and database outlive this test in the JVM; the next test's application makes its own. */
    @After
    public void forgetTheApp() {
        PlaylistRepository.instance = null;
        RoomDatabase.instance = null;
    }

    @Test
    public void deleteFromTheOptionsRemovesTheSongAfterItsConfirmation() throws Exception {
        Host.install();
        Host.song(1, "Tidewater", "First", "Ann", "Music", 3000);
        Host.song(2, "Lantern", "First", "Ann", "Music", 4000);
        Context context = RuntimeEnvironment.getApplication();
        Activity dashboard = launch();

        RecyclerView songs = songList(dashboard.getWindow().getDecorView());
        assertNotNull("the songs tab's list", songs);
        // The fragment is reached through the adapter's row listener, which holds it, since the
        // test never adds the fragment itself.
        AllSongsFragment fragment = ((MusicItemActionHandler) ((SongAdapter) songs.getAdapter()).rowListener).getFragment();
        List<String> before = titles(songs);
        assertTrue(before.containsAll(List.of("Tidewater", "Lantern")));
        // Taken from the store as it stands after launch, so the checks below are relative to it
        // rather than assuming two songs.
        int songsOnThePhone = Host.audio.size();

        // Cancel on the confirmation keeps the song.
        delete(dashboard, songs, "Tidewater", R.id.cancelBtn);
        assertEquals(songsOnThePhone, Host.audio.size());
        assertEquals(before, titles(songs));

        // Same row, confirmed this time: the store loses exactly one entry, and no entry titled
        // Tidewater remains.
        delete(dashboard, songs, "Tidewater", R.id.deleteOk);
        assertEquals(songsOnThePhone - 1, Host.audio.size());
        for (Map<String, Object> song : Host.audio) {
            assertNotEquals("Tidewater", song.get("title"));
        }
        List<String> after = new ArrayList<>(before);
        after.remove("Tidewater");
        assertEquals(after, titles(songs));
        // The count label is the tracks string followed by the list size in brackets, so with one
        // song left it ends in "(1)".
        assertEquals(context.getString(R.string.tracks) + " (" + after.size() + ")", fragment.getBinding().tracksCount.getText().toString());
        assertEquals(context.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingSelectedSongsThatNeedTheUsersConsentRemovesThemOnceGiven() throws Exception {
        Host.install();
        Host.song(1, "Tidewater", "First", "Ann", "Music", 3000);
        Host.song(2, "Lantern", "First", "Ann", "Music", 4000);
        Host.song(3, "Harbour", "First", "Ann", "Music", 5000);
        Context context = RuntimeEnvironment.getApplication();
        Activity dashboard = launch();
        RecyclerView songs = songList(dashboard.getWindow().getDecorView());
        AllSongsFragment fragment = ((MusicItemActionHandler) ((SongAdapter) songs.getAdapter()).rowListener).getFragment();

        // Long presses select the two rows. Idling after each one lets the posted UI updates run
        // before the next press.
        row(songs, "Tidewater").performLongClick();
        Host.idle();
        row(songs, "Lantern").performLongClick();
        Host.idle();
        // Deletes are refused from here on, so the confirmed delete takes the consent path checked
        // below.
        Host.FakeMediaStore.refuseDeletes = true;
        fragment.getBinding().deleteSongs.performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOk).performClick();
        // Settling lets the confirmed delete reach the store and bring up the request for consent.
        Host.settle(dashboard, 1000);

        // The phone asks the user; allowed, it deletes both songs and answers OK.
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        assertNotNull("the consent screen", asked);
        // The test acts for the phone: it removes the two selected songs from the store itself,
        // keeping only Harbour, before returning RESULT_OK.
        Host.audio.removeIf(song -> !"Harbour".equals(song.get("title")));
        shadowOf(dashboard).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Host.settle(dashboard, 2000);
        // Only the song that was not selected stays listed, and the count shows one.
        assertEquals(List.of("Harbour"), titles(songs));
        assertEquals(context.getString(R.string.tracks) + " (1)", fragment.getBinding().tracksCount.getText().toString());
        assertEquals(context.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsRingtoneAsksForThePermissionToModifySystemSettingsFirst() throws Exception {
        Host.install();
        Host.song(1, "Tidewater", "First", "Ann", "Music", 3000);
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // The write-settings app op is set to errored, so the app lacks that permission when Set
        // as ringtone is tapped.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity dashboard = launch();

        row(songList(dashboard.getWindow().getDecorView()), "Tidewater").findViewById(R.id.optionMenu).performClick();
        Host.idle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.ringtone).performClick();
        Host.idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A new dialog, not the options one, shows the app stopped to ask instead of opening the
        // ringtone choices.
        assertNotEquals(options, prompt);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.allowBtn).performClick();
        Intent asked = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // The settings screen is opened for this app's own package through a package: data Uri.
        assertEquals("package:" + context.getPackageName(), asked.getDataString());

        // Allowed there, the row opens the ringtone choices, and the phone's ringtone is the song.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The same options dialog is tapped again, now with the op allowed. The choices then
        // appear as a dialog fragment tagged "dialog".
        options.findViewById(R.id.ringtone).performClick();
        Host.idle();
        DialogFragment choices = (DialogFragment) ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentByTag("dialog");
        choices.getDialog().findViewById(R.id.phoneRingtone).performClick();
        Host.idle();
        // The expected ringtone is the content Uri for the song's file path with its id 1
        // appended.
        String path = (String) Host.audio.get(0).get("_data");
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(path), 1),
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
        assertEquals(context.getString(R.string.ringtone_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** From the launcher, not a first start: the splash's timer goes straight to the dashboard. */
    private static Activity launch() throws Exception {
        Activity dashboard = Host.launch();
        // Settling for 3000 ms covers the splash's wait before the dashboard is used.
        Host.settle(dashboard, 3000);
        return dashboard;
    }

    /** Taps the song's three dots, the options' Delete row, then the given confirmation button. */
    private static void delete(Activity dashboard, RecyclerView songs, String title, int button) throws Exception {
        row(songs, title).findViewById(R.id.optionMenu).performClick();
        Host.idle();
        Dialog options = ShadowDialog.getLatestDialog();

        options.findViewById(R.id.deleteItem).performClick();
        Host.idle();
        // Tapping Delete closes the options dialog first, so the confirmation is then the latest
        // dialog.
        assertFalse(options.isShowing());
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation.isShowing());
        confirmation.findViewById(button).performClick();
        // Settling for 2000 ms lets the delete and the list refresh finish before the caller
        // checks.
        Host.settle(dashboard, 2000);
    }

    private static View row(RecyclerView songs, String title) {
        // Laid out first so the list has child rows. Only rows currently attached are searched,
        // and a missing title fails the test.
        Host.layout(songs);
        for (int i = 0; i < songs.getChildCount(); i++) {
            if (Host.texts(songs.getChildAt(i)).contains(title)) {
                return songs.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only MusicItem entries count, so any other kind of item the adapter holds is skipped.
        for (Object item : ((SongAdapter) list.getAdapter()).items) {
            if (item instanceof MusicItem) {
                titles.add(((MusicItem) item).getTitle());
            }
        }
        return titles;
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is a SongAdapter. It returns
     * null when the tree has none.
     */
    private static RecyclerView songList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SongAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = songList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
