/*
 * Receives activity results for the video list screen, chosen by the index given at construction.
 * Index 0 removes the video at fragment.currentPosition when the launched screen reports "deleted"
 * under its "result" extra. Index 1 runs the view model's delete on success and shows a failure
 * toast on any other result. Any other index finishes writing an output file to MediaStore and
 * points the selected video at that file. Each branch redraws the adapter only after the list or
 * an item has changed.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

/**
 * Consolidated handler for VideosListFragment callbacks.
 */
public final class VideosListResultHandler implements ActivityResultCallback {

    /**
     * 0 and 1 pick their own branches, and every other value picks the output-file branch.
     */
    public final int caseIndex;
    public final VideosListFragment fragment;

    public VideosListResultHandler(VideosListFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object param) {
        switch (caseIndex) {
            case 0: {
                final ActivityResult result = (ActivityResult) param;
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                // -1 is Activity.RESULT_OK, so canceled results are ignored.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    BaseBundle extras = intent != null ? intent.getExtras() : null;
                    // A missing intent or missing extras leave resultValue null, which is logged
                    // as "result: null".
                    String resultValue = extras != null ? extras.getString("result") : null;
                    Log.d("startForResult", "result: " + resultValue);
                    if (dg1.c(resultValue, "deleted")) {
                        if (fragment.videoList != null) {
                            // currentPosition must be a valid index into videoList when the result
                            // arrives, or remove throws IndexOutOfBoundsException. The removed
                            // item is not used further.
                            VideoItem videoItem = (VideoItem) fragment.videoList.remove(fragment.currentPosition);
                        }
                        RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            case 1: {
                final ActivityResult result = (ActivityResult) param;
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                // On RESULT_OK the delete runs with the activity. Any other code, including a
                // cancel, shows the couldn_t_be_deleted toast.
                if (result.getResultCode() == -1) {
                    fragment.getViewModel().delete(fragment.requireActivity());
                } else {
                    AppUtilsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.couldn_t_be_deleted));
                }
                break;
            }
            default: {
                final ActivityResult result = (ActivityResult) param;
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                if (result.getResultCode() == -1) {
                    // Without an output URI nothing is written and the selected video is left
                    // unchanged.
                    if (fragment.outputUri != null) {
                        ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // First marks the MediaStore entry as pending. The second update clears
                        // the flag in the same write that sets the display name, so the name and
                        // the visibility change together.
                        contentValues.put("is_pending", 1);
                        if (contentResolver != null) {
                            contentResolver.update(fragment.outputUri, contentValues, null, null);
                        }
                        // Cleared so that the earlier pending value does not carry over into the
                        // second update.
                        contentValues.clear();
                        // With no outputFile the display name is put as null.
                        contentValues.put("_display_name", fragment.outputFile != null ? fragment.outputFile.getName() : null);
                        contentValues.put("is_pending", 0);
                        if (contentResolver != null) {
                            contentResolver.update(fragment.outputUri, contentValues, (String) null, (String[]) null);
                        }
                        // Path and name come from outputFile. Without it, the selected video and
                        // the list stay as they were, even though MediaStore was already updated.
                        if (fragment.outputFile != null) {
                            if (fragment.selectedVideo != null) {
                                fragment.selectedVideo.setPath(fragment.outputFile.getAbsolutePath());
                            }
                            if (fragment.selectedVideo != null) {
                                fragment.selectedVideo.setDisplayName(fragment.outputFile.getName());
                            }
                            RecyclerView.Adapter adapter = fragment.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
