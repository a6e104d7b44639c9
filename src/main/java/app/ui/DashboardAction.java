/*
 * Bundles four actions behind one Function1 callback, each reading its inputs from first, second
 * and third plus the argument passed to invoke. Case 0 stores an interstitial ad on the dashboard
 * and attaches its callbacks, and case 1 rescans one video file and deletes another. Cases 2 and 3
 * insert one or several songs into the view model's queue just after a given index and push the
 * new queue to the player, while the default branch publishes a freshly loaded song list. The
 * queue cases change a mutable copy of the current queue, then post that copy and hand the same
 * list object to the player.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import app.adcallbacks.AdClosedCallback;
import app.ads.AdLoader;
import app.startup.SwitchInvoker;
import app.ui.callbacks.MediaScanCompletionListener;
import app.util.AppUtilsKt;
import app.util.MediaLoader;
import app.viewmodel.MusicViewModel;

import com.google.android.gms.internal.ads.dg1;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

import app.collections.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One callback for four unrelated actions. caseId decides how first, second and third are cast, so
 * pairing the wrong objects with a case throws ClassCastException when invoked. Every branch
 * returns the same Unit.INSTANCE instance.
 */
public final class DashboardAction implements Function1 {
    /**
     * The owner object of the action: the dashboard, the videos fragment or the music view model,
     * depending on caseId.
     */
    public final Object first;
    /**
     * The second input: an Activity, the file to scan, the song or songs to insert, or a Function1
     * that receives the loaded list.
     */
    public final Object second;
    /**
     * Fixed at construction; 0 to 3 have their own branches, and any other value takes the
     * list-loading default.
     */
    public final int caseId;
    /**
     * The third input: an on-close Function0, the file to delete, or the Context used for strings,
     * toasts and data loading.
     */
    public final Object third;

    public DashboardAction(final Object first, final Object second, final Object third, final int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(final Object value) {
        final Object first = this.first;
        final Object third = this.third;
        final Object second = this.second;
        final Unit instance = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                final DashboardActivity dashboardActivity = (DashboardActivity) first;
                final Activity activity = (Activity) second;
                final Function0 onClosed = (Function0) third;
                // The ad is assigned to adLoader inside the argument expression, so the field
                // already holds it when setAdCallbacks runs.
                AdLoader.setAdCallbacks(dashboardActivity.adLoader = (com.google.android.gms.ads.interstitial.InterstitialAd) value,
                        new AdClosedCallback(activity, dashboardActivity, onClosed, 1),
                        new DashboardCallback(dashboardActivity, 29), new SwitchInvoker(4));
                return instance;
            }
            case 1: {
                final VideosListFragment videosListFragment = (VideosListFragment) first;
                final File file = (File) second;
                final File file2 = (File) third;
                ((Long) value).longValue();
                final int defaultMode = VideosListFragment.DEFAULT_MODE;
                // scanFile returns at once and reports through MediaScanCompletionListener, so the
                // deletion below starts before the scan has finished.
                MediaScannerConnection.scanFile(videosListFragment.requireContext(), new String[] { file.getAbsolutePath() }, null,
                        new MediaScanCompletionListener(file, videosListFragment));
                final Context context = videosListFragment.requireContext();
                final String absolutePath = file2.getAbsolutePath();
                // The third file is deleted with a SwitchInvoker(28) callback, regardless of how
                // the scan of the second file turns out.
                AppUtilsKt.deleteFilePermanently(context, absolutePath, new SwitchInvoker(28));
                return instance;
            }
            case 2: {
                final MusicViewModel musicViewModel = (MusicViewModel) first;
                final MusicItem musicItem = (MusicItem) second;
                final Context context2 = (Context) third;
                // The song is inserted one past the given index; for value 3, the target is
                // position 4.
                int position = ((Integer) value).intValue() + 1;
                try {
                    final List queueValue = (List) musicViewModel.queue.getValue();
                    List list;
                    // With no queue value, list stays null and nothing is inserted or posted, yet
                    // the toast below still shows.
                    if (queueValue != null) {
                        list = ListUtils.toMutableList((Collection) queueValue);
                    } else {
                        list = null;
                    }
                    Iterator iterator = null;
                    if (list != null) {
                        iterator = list.iterator();
                    }
                    // Existing entries with the same path are removed first, so the song appears
                    // once; each one removed before position moves position back with the songs.
                    int index = 0;
                    while (iterator != null && iterator.hasNext()) {
                        if (dg1.c(((MusicItem) iterator.next()).getPath(), musicItem.getPath())) {
                            iterator.remove();
                            // Example: value 3 gives position 4. If the same path sits at index 1,
                            // it is removed and position becomes 3, so the song lands right after
                            // the entry that was at index 3 and is now at 2.
                            if (index < position) {
                                position--;
                            }
                        }
                        index++;
                    }
                    if (list != null) {
                        // If position is past the list size, add throws IndexOutOfBoundsException;
                        // the catch below prints it, and no toast is shown.
                        list.add(position, musicItem);
                        // postValue delivers the list to observers later on the main thread, while
                        // setSongList hands the same list object to the player right away.
                        musicViewModel.queue.postValue(list);
                        final MusicPlayer musicPlayer = musicViewModel.musicPlayer;
                        if (musicPlayer != null) {
                            musicPlayer.setSongList(list);
                        }
                    }
                    final String string = context2.getString(R.string._1_song_added_to_play_next);
                    AppUtilsKt.showToast(context2, string);
                } catch (final Exception ex) {
                    // Any failure, including a bad cast or index, is printed and swallowed, so the
                    // caller sees a normal return.
                    ex.printStackTrace();
                }
                return instance;
            }
            case 3: {
                final MusicViewModel musicViewModel2 = (MusicViewModel) first;
                final List list3 = (List) second;
                final Context context3 = (Context) third;
                // Same one-past-the-index rule as case 2: value 0 starts inserting at position 1.
                final int position2 = ((Integer) value).intValue() + 1;
                final List queueValue2 = (List) musicViewModel2.queue.getValue();
                ArrayList list4;
                if (queueValue2 != null) {
                    list4 = ListUtils.toMutableList((Collection) queueValue2);
                } else {
                    list4 = null;
                }
                // Songs already in the queue by path are skipped, not moved. New songs go in order
                // from that position, so adding A then B at 2 gives A, B. Each insertion posts
                // the queue and updates the player again. This case has no try, so an out-of-range
                // position throws to the caller.
                final ListIterator iterator2 = list3.listIterator();
                int insertAt = position2;
                while (iterator2.hasNext()) {
                    final MusicItem musicItem2 = (MusicItem) iterator2.next();
                    // A linear search of the working list by path, so a song added earlier in this
                    // same loop also counts as existing for a later duplicate in list3.
                    MusicItem existing = null;
                    if (list4 != null) {
                        final Iterator iterator3 = list4.iterator();
                        while (iterator3.hasNext()) {
                            final Object candidate = iterator3.next();
                            if (dg1.c(((MusicItem) candidate).getPath(), musicItem2.getPath())) {
                                existing = (MusicItem) candidate;
                                break;
                            }
                        }
                    }
                    // With a null queue nothing is added, though the toast below still reports
                    // every song.
                    if (existing == null && list4 != null) {
                        list4.add(insertAt++, musicItem2);
                        musicViewModel2.queue.postValue(list4);
                        final MusicPlayer musicPlayer2 = musicViewModel2.musicPlayer;
                        if (musicPlayer2 != null) {
                            musicPlayer2.setSongList(list4);
                        }
                    }
                }
                String s2;
                // The toast counts list3.size(), not the songs actually added: three songs with
                // one already queued still report 3 songs.
                if (list3.size() > 1) {
                    s2 = context3.getString(R.string.songs);
                } else {
                    s2 = context3.getString(R.string.song);
                }
                AppUtilsKt.showToast(context3, list3.size() + " " + s2 + context3.getString(R.string.added_to_play_next));
                return instance;
            }
            // Reached for any caseId other than 0 to 3. Value must be the loaded List, which goes
            // through applySavedSort, is posted as the playlist, is passed to the second callback
            // and is stored in MediaLoader.musicItems, all before loadInitialData runs.
            default: {
                final MusicViewModel musicViewModel3 = (MusicViewModel) first;
                final Function1 function1 = (Function1) second;
                final Context context4 = (Context) third;
                final List list6 = (List) value;
                MusicViewModel.applySavedSort(list6);
                musicViewModel3.playlist.postValue(list6);
                function1.invoke(list6);
                // The same list object is shared by the live data, the callback and
                // MediaLoader.musicItems, so a later change to it is seen by all three.
                MediaLoader.musicItems = list6;
                musicViewModel3.loadInitialData(context4);
                return instance;
            }
        }
    }
}
