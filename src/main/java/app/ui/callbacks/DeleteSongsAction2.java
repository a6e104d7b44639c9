/*
 * Deletes a batch of songs chosen on a playlist screen, then brings the fragment's lists, label
 * and adapter in line with the result. Type 0 deletes the files through MediaStore: each song's
 * path becomes a content URI, each URI is deleted, and on an exception the user may be asked for
 * delete permission through fragment.firstLauncher. Any other type only removes the songs from the
 * view model's scanned and filtered lists. Both branches end with the same refresh: track count
 * label, adapter notify, view model refresh, a success toast, saveSongsToPlaylist and a write to
 * selection mode.
 */
package app.ui.callbacks;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.FilterPredicate;
import app.ui.SamePathPredicate;
import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteSongsAction2 implements Function0 {
    /**
     * A value of 0 selects deletion from storage, and every other value selects removal from the
     * in-memory lists only.
     */
    public final int type;
    /**
     * This is a raw list of MusicItem, and the loops cast each element, so any other element type
     * throws ClassCastException.
     */
    public final List songs;
    public final PlayListDisplayFragment fragment;

    public DeleteSongsAction2(List list, PlayListDisplayFragment playListDisplayFragment, int i) {
        this.type = i;
        this.songs = list;
        this.fragment = playListDisplayFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        PlayListDisplayFragment fragment = this.fragment;
        List songs = this.songs;
        switch (type) {
            case 0: {
                int initialPosition = PlayListDisplayFragment.INITIAL_POSITION;
                ArrayList<Uri> deletedItems = new ArrayList<>();
                // Builds the MediaStore URI list first. A song with a null path, or one seen while
                // fragment.getContext() is null, gets no URI. For example, 3 songs with one null path give
                // 2 URIs.
                for (MusicItem songItem : (List<MusicItem>) songs) {
                    Log.d("deleteFile", "it1: " + songItem.getPath());
                    Context context = fragment.getContext();
                    if (context != null && songItem.getPath() != null) {
                        long mediaIdForPath = AppUtilsKt.getMediaIdForPath(context, songItem.getPath());
                        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), mediaIdForPath);
                        deletedItems.add(uri);
                    }
                }
                Log.d("deletedList", "initViews: " + deletedItems.size());
                try {
                    // filteredSongs is set before any delete, so it holds the full requested list
                    // even if no delete succeeds.
                    fragment.filteredSongs = songs;
                    boolean isDeleted = false;
                    for (Uri uri : deletedItems) {
                        Context activity = fragment.getActivity();
                        ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
                        // A fragment with no activity gives a null resolver and so a null count,
                        // and that URI is then skipped.
                        Integer deletedCount = contentResolver != null ? Integer.valueOf(contentResolver.delete(uri, null, null)) : null;
                        // Only a count of exactly 1 counts as a deletion. A count of 0 leaves the
                        // lists untouched for that URI.
                        if (deletedCount == null || deletedCount.intValue() != 1) {
                            continue;
                        }
                        List scannedList = (List) fragment.getViewModel().scannedMusicList.getValue();
                        // Entries matching this URI are removed from the scanned list. removed is
                        // null when that LiveData holds no list.
                        Boolean removed = scannedList != null ? Boolean.valueOf(scannedList.removeIf(new FilterPredicate(13, new UriPathMatcher(uri, 2)))) : null;
                        Log.d("scannedMusicList", "onDeletedItem: " + removed);
                        List filteredList = (List) fragment.getViewModel().filteredMusicList.getValue();
                        if (filteredList != null) {
                            filteredList.removeIf(new FilterPredicate(14, new UriPathMatcher(uri, 3)));
                        }
                        isDeleted = true;
                    }
                    // The refresh runs once after the loop, and only if at least one URI was
                    // deleted. For example, with 3 URIs where only the second returns 1, the label
                    // and adapter update once.
                    if (isDeleted) {
                        List currentSongs = fragment.songs;
                        // The count comes from fragment.songs, not from the lists edited above. A
                        // null list shows as "(null)".
                        fragment.getBinding().progressLabel.setText(fragment.getString(R.string.tracks) + " ("
                                + (currentSongs != null ? Integer.valueOf(currentSongs.size()) : null) + ")");
                        RecyclerView.Adapter adapter = fragment.songAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        Context context = fragment.getContext();
                        if (context != null) {
                            fragment.getViewModel().refreshSongs(context);
                        }
                        Context toastContext = fragment.getContext();
                        if (toastContext != null) {
                            String message = fragment.getString(R.string.deleted_successfully);
                            AppUtilsKt.showToast(toastContext, message);
                        }
                        // songs is the full requested list, and it is passed whether or not every
                        // file was removed.
                        fragment.saveSongsToPlaylist(songs);
                        if (dg1.c(fragment.getViewModel().getSelectionMode().getValue(), Boolean.TRUE)) {
                            fragment.getViewModel().getSelectionMode().setValue(Boolean.FALSE);
                        }
                    }
                } catch (Exception exception) {
                    // If an exception is thrown part way through the loop, the list removals
                    // already made for earlier URIs stay, but the refresh block above is skipped.
                    cg1.v("Exception: ", exception, "deleteFile");
                    IntentSender intentSender = null;
                    // On API 30 and up, any exception leads to one createDeleteRequest that covers
                    // every URI built above, including any deleted before the throw.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Context activity = fragment.getActivity();
                        ContentResolver contentResolver = activity != null ? activity.getContentResolver() : null;
                        if (contentResolver != null) {
                            intentSender = MediaStore.createDeleteRequest(contentResolver, deletedItems).getIntentSender();
                        }
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        RecoverableSecurityException securityException = exception instanceof RecoverableSecurityException
                                ? (RecoverableSecurityException) exception : null;
                        RemoteAction userAction;
                        PendingIntent actionIntent;
                        if (securityException != null && (userAction = securityException.getUserAction()) != null
                                && (actionIntent = userAction.getActionIntent()) != null) {
                            intentSender = actionIntent.getIntentSender();
                        }
                    }
                    // Below API 29, or when there is no resolver or intent, intentSender stays
                    // null and no prompt is shown.
                    if (intentSender != null) {
                        // The outcome of the system dialog arrives through firstLauncher's
                        // registered callback, not through this method.
                        fragment.firstLauncher.launch(new androidx.activity.result.IntentSenderRequest(intentSender, null, 0, 0));
                    }
                }
                return unit;
            }
            default: {
                int initialPosition = PlayListDisplayFragment.INITIAL_POSITION;
                // An empty list skips removal but still runs the refresh below and shows the
                // success toast.
                if (!songs.isEmpty()) {
                    Iterator iterator = songs.iterator();
                    while (iterator.hasNext()) {
                        MusicItem musicItem = (MusicItem) iterator.next();
                        List scannedList = (List) fragment.getViewModel().scannedMusicList.getValue();
                        // Each song is removed from the scanned list and then from the filtered
                        // list. Nothing on storage is touched in this branch.
                        Boolean removed = scannedList != null ? Boolean.valueOf(scannedList.removeIf(new FilterPredicate(11, new SamePathPredicate(musicItem, 7)))) : null;
                        Log.d("scannedMusicList", "onDeletedItem: " + removed);
                        List filteredList = (List) fragment.getViewModel().filteredMusicList.getValue();
                        if (filteredList != null) {
                            filteredList.removeIf(new FilterPredicate(12, new SamePathPredicate(musicItem, 8)));
                        }
                    }
                }
                Context context = fragment.getContext();
                StringBuilder sb = new StringBuilder();
                // With a null context, the label starts with "null", because the null string is
                // appended.
                sb.append(context != null ? context.getString(R.string.tracks) : null);
                sb.append(" (");
                List currentSongs = fragment.songs;
                sb.append(currentSongs != null ? Integer.valueOf(currentSongs.size()) : null);
                fragment.getBinding().progressLabel.setText(sb.toString() + ')');
                RecyclerView.Adapter adapter = fragment.songAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The refresh and the toast need a context. Without one, only the label, adapter,
                // saved playlist and selection mode change.
                if (context != null) {
                    fragment.getViewModel().refreshSongs(context);
                    Toast.makeText(context, context.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
                }
                fragment.saveSongsToPlaylist(songs);
                if (dg1.c(fragment.getViewModel().getSelectionMode().getValue(), Boolean.TRUE)) {
                    fragment.getViewModel().getSelectionMode().setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
