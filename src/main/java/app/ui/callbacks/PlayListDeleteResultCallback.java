/*
 * Handles the user's answer to the system delete prompt launched from the playlist screen. Mode 0
 * deals with the batch kept in filteredSongs, and any other mode with the single selectedSong. On
 * approval below API 30, the delete is run again now that access is held. From API 30, the files
 * are treated as gone: the in-memory lists, label, adapter and playlist contents are updated,
 * followed by a confirmation toast. Refusal shows a failure toast instead.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import java.util.Collection;
import java.util.List;

import app.databinding.PlayerLayoutBinding;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import app.ui.ActionLambda;
import app.ui.FilterPredicate;
import app.ui.SamePathPredicate;
import app.util.AppUtilsKt;

public final class PlayListDeleteResultCallback implements ActivityResultCallback {
    public final int mode;

    public final PlayListDisplayFragment fragment;

    public PlayListDeleteResultCallback(PlayListDisplayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Integer num;
        switch (this.mode) {
            case 0:
                // num stays null and serves as the count when the fragment has no songs list.
                num = null;
                ActivityResult result = (ActivityResult) obj;
                int fragmentZero = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment fragment = this.fragment;
                dg1.q(result, "res");
                if (result.getResultCode() == -1) {
                    // On API 29 the prompt only grants access to the files, so the delete runs again.
                    if (Build.VERSION.SDK_INT < 30 && fragment.filteredSongs != null) {
                        // Mode 0 of DeleteSongsAction2 repeats the batch delete; the break skips
                        // all success steps here.
                        new DeleteSongsAction2(fragment.filteredSongs, fragment, 0).invoke();
                        break;
                    }
                    List songs = fragment.filteredSongs;
                    if (songs != null) {
                        // Every song of the batch is removed in place from both view-model lists,
                        // matched through two predicates built from the same item.
                        for (MusicItem item : (List<MusicItem>) songs) {
                            SamePathPredicate scannedPRedicate = new SamePathPredicate(item, 5);
                            Collection removeifSong = (List) fragment.getViewModel().scannedMusicList.getValue();
                            Boolean ifScanned = removeifSong != null ? removeifSong.removeIf(new FilterPredicate(9, scannedPRedicate)) : null;

                            Log.d("scannedMusicList", "onDeletedItem: " + ifScanned);
                            SamePathPredicate samePathSongPredicate = new SamePathPredicate(item, 6);
                            List<MusicItem> allSongList = (List<MusicItem>) fragment.getViewModel().allSongsList.getValue();

                            if (allSongList != null) {
                                allSongList.removeIf(new FilterPredicate(10, samePathSongPredicate));
                            }
                        }
                    }

                    PlayerLayoutBinding playerLayoutBinding = fragment.getBinding();
                    StringBuilder remainingLabelBuilder = new StringBuilder();
                    remainingLabelBuilder.append(fragment.getString(R.string.tracks));

                    // With 5 songs remaining, the label reads the tracks label followed by (5).
                    Integer remainingSongsCount = fragment.songs != null ? Integer.valueOf(fragment.songs.size()) : num;

                    remainingLabelBuilder.append(" (" + remainingSongsCount + ")");

                    // The count is shown in the player binding's progressLabel view.
                    playerLayoutBinding.progressLabel.setText(remainingLabelBuilder.toString());

                    RecyclerView.Adapter adapter = fragment.songAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Context context = fragment.getContext();

                    if (context != null) {
                        fragment.getViewModel().reloadSongs(context);
                    }

                    context = fragment.getContext();
                    if (context != null) {
                        String message = fragment.getString(R.string.deleted_successfully);
                        dg1.p(message, "getString(...)");
                        AppUtilsKt.showToast(context, message);
                    }

                    if (fragment.filteredSongs != null) {
                        // The batch is passed to saveSongsToPlaylist only after the lists, label,
                        // reload and toast are handled.
                        fragment.saveSongsToPlaylist(fragment.filteredSongs);
                    }

                    // Playlist selection mode is cleared only if it is on.
                    Boolean search = (Boolean) fragment.getViewModel().getPlaylistSelectionMode().getValue();
                    if (search != null && search) {
                        fragment.getViewModel().getPlaylistSelectionMode().setValue(false);
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String couldnBedeleted = fragment.getString(R.string.couldn_t_be_deleted);
                        dg1.p(couldnBedeleted, "getString(...)");
                        AppUtilsKt.showToast(context, couldnBedeleted);
                    }
                }
                break;

            default: {
                result = (ActivityResult) obj;
                int viewModel = PlayListDisplayFragment.INITIAL_POSITION;
                fragment = this.fragment;
                dg1.q(result, "res");
                // Logs the result's data Intent, which may be null.
                Log.d("deleteFile", "registerForActivityResult: " + result.getData());
                if (result.getResultCode() == -1) {
                    // On API 29 the prompt only grants access to the file, so the delete runs again.
                    if (Build.VERSION.SDK_INT < 30 && fragment.selectedSong != null) {
                        // Mode 8 of ActionLambda receives the song's path; the break skips
                        // posting, playlist removal and the toast.
                        new ActionLambda(fragment.selectedSong.getPath(), fragment, 8).invoke();
                        break;
                    }
                    fragment.getViewModel().getDeletedSong().postValue(fragment.selectedSong);

                    MusicItem selectedSong = fragment.selectedSong;
                    if (selectedSong != null) {
                        // The mode 2 completion posts the song to removedFavourite when the open
                        // playlist's name checks against Favourite.
                        PlayListActions removePlaylistClickListener = new PlayListActions(fragment, 2);
                        fragment.getViewModel().removeSongFromPlaylists(selectedSong, removePlaylistClickListener);
                    }

                    // Unlike mode 0, this toast is built without first checking for a Context.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
                    Log.d("deleteFile", "registerForActivityResult: RESULT_OK");
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.couldn_t_be_deleted), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
