/*
 * Handles the user's answer to the system prompt that asks to approve deleting audio files from
 * the all-songs screen. Mode 0 covers the single song held in the fragment's currentSong. Any
 * other mode covers the batch in selectedSongs. On approval, the deletion is either run again
 * (below API 30) or treated as done, and then the lists, header, adapter and selection mode are
 * updated. On refusal a failure toast is shown. The song or batch is read back from the fragment's
 * fields, so those fields must still hold what was sent for deletion.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.databinding.FragmentAllSongsBinding;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import app.ui.ActionLambda;
import app.ui.FilterPredicate;
import app.ui.SamePathPredicate;
import app.util.AppUtilsKt;

public final class DeleteResultCallback implements ActivityResultCallback {
    public final int mode;

    public final AllSongsFragment fragment;

    public DeleteResultCallback(AllSongsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        AllSongsFragment fragment;
        ActivityResult result;

        switch (this.mode) {
            case 0:
                result = (ActivityResult) obj;
                int zero = AllSongsFragment.ZERO;
                fragment = this.fragment;
                dg1.q(result, "it");

                // -1 is Activity.RESULT_OK, which the prompt returns when the user approves;
                // cancelling or dismissing gives any other code and takes the failure branch.
                if (result.getResultCode() == -1) {
                    // On API 29 the prompt only grants access to the file, so the delete runs again.
                    if (Build.VERSION.SDK_INT < 30 && fragment.currentSong != null) {
                        // The break skips the success steps below, so nothing is posted or shown
                        // by this callback on this path.
                        new ActionLambda(fragment.currentSong.getPath(), fragment, 5).invoke();
                        break;
                    }
                    // From API 30 the approved request has already removed the file, so the only
                    // remaining step is to tell the view model's observers.
                    fragment.getViewModel().getDeletedSong().postValue(fragment.currentSong);

                    Context context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(R.string.deleted_successfully);
                        dg1.p(message, "getString(...)");
                        AppUtilsKt.showToast(context, message);
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(R.string.couldn_t_be_deleted);
                        dg1.p(message, "getString(...)");
                        AppUtilsKt.showToast(context, message);
                    }
                }
                break;

            default:
                result = (ActivityResult) obj;
                zero = AllSongsFragment.ZERO;
                fragment = this.fragment;
                dg1.q(result, "res");
                if (result.getResultCode() == -1) {
                    // On API 29 the prompt only grants access to the files, so the delete runs again.
                    if (Build.VERSION.SDK_INT < 30 && fragment.selectedSongs != null) {
                        // Mode 0 of DeleteSongsAction runs the whole delete loop again now that
                        // access is granted; the break keeps this callback from also trimming
                        // lists.
                        new DeleteSongsAction(fragment.selectedSongs, fragment, 0).invoke();
                        break;
                    }
                    List temp = fragment.selectedSongs;
                    if (temp != null) {
                        // For every approved song, matching entries are dropped from both
                        // view-model lists, using two predicates built around the same item.
                        for (MusicItem item : (List<MusicItem>) temp) {
                            SamePathPredicate removePredicate = new SamePathPredicate(item, 1);
                            List<MusicItem> scannedMusicList = (List<MusicItem>) fragment.getViewModel().scannedMusicList.getValue();
                            // removeIf edits the held list object in place, so no new LiveData
                            // value is posted; removed is null when the scanned list has not been
                            // loaded and is only logged.
                            Boolean removed = scannedMusicList != null ? scannedMusicList.removeIf(new FilterPredicate(3, removePredicate)) : null;
                            Log.d("scannedMusicList", "onDeletedItem: " + removed);

                            SamePathPredicate remPredicate = new SamePathPredicate(item, 2);
                            List<MusicItem> songList = (List<MusicItem>) fragment.getViewModel().allSongsList.getValue();
                            if (songList != null) {
                                songList.removeIf(new FilterPredicate(4, remPredicate));
                            }
                        }
                    }

                    FragmentAllSongsBinding binding = fragment.getBinding();
                    StringBuilder trackHeader = new StringBuilder();
                    trackHeader.append(fragment.getString(R.string.tracks));

                    // The count is taken from the fragment's own songList, so with 12 songs left
                    // the header reads the tracks label followed by (12).
                    Integer sizeValue = fragment.songList != null ? fragment.songList.size() : null;
                    StringBuilder countBuilder = new StringBuilder("(" + sizeValue + ")");

                    String headerText = (trackHeader.toString() + " " + countBuilder.toString());

                    binding.tracksCount.setText(headerText);

                    RecyclerView.Adapter adapter = fragment.songAdapter;
                    if (adapter != null) {
                        // A full refresh is used because removed entries can sit at any positions
                        // in the list.
                        adapter.notifyDataSetChanged();
                    }

                    Context context = fragment.getContext();
                    if (context != null) {
                        // Skipped while the fragment is detached, since reloadSongs needs a
                        // Context.
                        fragment.getViewModel().reloadSongs(context);
                    }

                    context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(R.string.deleted_successfully);
                        dg1.p(message, "getString(...)");
                        AppUtilsKt.showToast(context, message);
                    }

                    // Selection mode is turned off only when it is currently on, so observers get
                    // no redundant false.
                    Boolean isLoading = (Boolean) fragment.getViewModel().getSongsSelectionMode().getValue();
                    if (isLoading != null && isLoading) {
                        fragment.getViewModel().getSongsSelectionMode().setValue(false);
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(R.string.couldn_t_be_deleted);
                        dg1.p(message, "getString(...)");
                        AppUtilsKt.showToast(context, message);
                    }
                }
                break;
        }
    }
}
