/*
 * Performs song deletions for the all-songs screen as a no-argument callback, and the mode picks
 * the job. Mode 0 deletes the given songs through the media store, trims the in-memory lists and
 * refreshes the screen. If the system refuses, mode 0 launches a permission prompt through the
 * fragment's deleteRequestLauncher. Mode 1 only trims the lists and refreshes the screen for songs
 * that are already gone. Any other mode publishes the given list as the scanned music list. Mode 0
 * stores the batch in selectedSongs before deleting anything, so the batch is still there when the
 * prompt answers.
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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.databinding.FragmentAllSongsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import app.ui.FilterPredicate;
import app.ui.SamePathPredicate;
import app.util.AppUtilsKt;

public final class DeleteSongsAction implements Function0 {
    public final int mode;

    public final AllSongsFragment fragment;
    public final List<MusicItem> songs;

    /**
     * This form fixes the mode at 2, which falls to the default branch and only posts the list as
     * the scanned music list.
     */
    public DeleteSongsAction(List<MusicItem> songs, AllSongsFragment fragment) {
        this.mode = 2;
        this.fragment = fragment;
        this.songs = songs;
    }

    public DeleteSongsAction(List<MusicItem> songs, AllSongsFragment fragment, int mode) {
        this.mode = mode;
        this.songs = songs;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                List<MusicItem> songs = this.songs;
                AllSongsFragment fragment = this.fragment;
                UriPathMatcher matcher;
                // Set once at least one row is actually removed; the header update, reload and
                // toast after the loop depend on it.
                boolean deleted = false;

                int zero = AllSongsFragment.ZERO;

                // Holds one content URI per song with a path, found by looking up the media id
                // from the file path.
                ArrayList<Uri> uriList = new ArrayList<>();
                // Beside each URI, the song's file as a Uri, whose path is the one the lists hold.
                ArrayList<Uri> fileUris = new ArrayList<>();

                for (MusicItem item : songs) {
                    Log.d("deleteFile", "it1: " + item.getPath());
                    Context context = fragment.getContext();
                    Object path = item.getPath();

                    // Songs without a path are skipped, and so is every song while the fragment
                    // has no Context; both URI lists are filled only past this check, so they stay
                    // the same length and in step.
                    if (path == null || context == null) continue;
                    long mediaId = AppUtilsKt.getMediaIdForPath(context, (String) path);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), mediaId);
                    dg1.p(uri, "withAppendedId(...)");
                    uriList.add(uri);
                    fileUris.add(Uri.fromFile(new java.io.File((String) path)));
                }

                Log.d("deletedList", "initViews: " + uriList.size());
                IntentSender intentSender = null;

                try {
                    // Stored before any delete so that, if a prompt is needed, the batch can be
                    // found on the fragment when the answer arrives.
                    fragment.selectedSongs = songs;
                    Iterator<Uri> iterator = uriList.iterator();
                    Iterator<Uri> files = fileUris.iterator();

                    while (iterator.hasNext()) {
                        Uri uri = iterator.next();
                        // Advanced together with the URI iterator; both lists were filled in the
                        // same loop, so the n-th file belongs to the n-th URI.
                        Uri file = files.next();
                        Context context = fragment.getActivity();
                        ContentResolver contentResolver;
                        // delete returns the number of rows removed, and is null here when the
                        // fragment has no activity; without write access the call throws, which
                        // ends the loop and moves to the catch block.
                        Integer deleteResult = (context != null && (contentResolver = context.getContentResolver()) != null)
                            ? contentResolver.delete(uri, null, null)
                            : null;

                        // Only exactly one removed row counts as success; 0 means no row matched
                        // that id, and the song's list entries are then kept.
                        if (deleteResult == null || deleteResult != 1) continue;

                        // Removes entries whose path is the deleted song's file, from both the
                        // scanned list and the full song list.
                        matcher = new UriPathMatcher(file, 0);
                        List<MusicItem> scannedMusicList = (List<MusicItem>) fragment.getViewModel().scannedMusicList.getValue();
                        Boolean removeScanned = scannedMusicList != null ? scannedMusicList.removeIf(new FilterPredicate(7, matcher)) : null;
                        Log.d("scannedMusicList", "onDeletedItem: " + removeScanned);

                        matcher = new UriPathMatcher(file, 1);
                        List<MusicItem> songList = (List<MusicItem>) fragment.getViewModel().allSongsList.getValue();
                        if (songList != null) {
                            songList.removeIf(new FilterPredicate(8, matcher));
                        }
                        deleted = true;
                    }

                    // If no row was removed, the screen is left as it was and no toast appears.
                    if (deleted) {
                        FragmentAllSongsBinding binding = fragment.getBinding();
                        StringBuilder builder = new StringBuilder();

                        String tracksLabel = fragment.getString(R.string.tracks);

                        // With 8 songs left in songList the header becomes the tracks label, a
                        // space and (8).
                        Integer size = (fragment.songList != null) ? fragment.songList.size() : null;
                        String countText = "(" + size + ")";

                        String finalText = builder
                            .append(tracksLabel)
                            .append(" ")
                            .append(countText)
                            .toString();

                        binding.tracksCount.setText(finalText);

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
                            String deleteMessage = fragment.getString(R.string.deleted_successfully);
                            dg1.p(deleteMessage, "getString(...)");
                            AppUtilsKt.showToast(context, deleteMessage);
                        }

                        Boolean loading = (Boolean) fragment.getViewModel().getSongsSelectionMode().getValue();
                        if (loading != null && loading) {
                            fragment.getViewModel().getSongsSelectionMode().setValue(false);
                        }
                    }

                } catch (Exception exception) {
                    // Reached on the first delete that throws; URIs handled before it may already
                    // be gone, but uriList still holds every URI for the prompt below.
                    cg1.v("Exception: ", exception, "deleteFile");
                    int sdk = Build.VERSION.SDK_INT;

                    // Without direct write access the user has to confirm the deletion
                    if (sdk >= 30) {
                        Context context = fragment.getActivity();
                        ContentResolver contentResolver;
                        PendingIntent pendingIntent = null;
                        if (context != null && (contentResolver = context.getContentResolver()) != null) {
                            // On API 30 and above, one system prompt covers the whole URI list at
                            // once.
                            pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
                        }

                        if (pendingIntent != null) {
                            intentSender = pendingIntent.getIntentSender();
                        }

                    } else if (sdk >= 29) {
                        // On API 29 only a RecoverableSecurityException carries a prompt, through
                        // its user action; any other exception leaves intentSender null.
                        RecoverableSecurityException rse = null;
                        if (exception instanceof RecoverableSecurityException) {
                            rse = (RecoverableSecurityException) exception;
                        }

                        PendingIntent pendingIntent = null;
                        if (rse != null) {
                            RemoteAction remoteAction = rse.getUserAction();
                            if (remoteAction != null) {
                                pendingIntent = remoteAction.getActionIntent();
                            }
                        }

                        if (pendingIntent != null) {
                            intentSender = pendingIntent.getIntentSender();
                        }
                    }

                    // Below API 29, or when no prompt could be built, the failure ends here with
                    // only the log entry.
                    if (intentSender != null) {
                        // The request carries no fill-in intent and zero flag mask and flag
                        // values.
                        androidx.activity.result.IntentSenderRequest request = new androidx.activity.result.IntentSenderRequest(intentSender, null, 0, 0);
                        fragment.deleteRequestLauncher.launch(request);
                    }
                }

                return unit;

            case 1:
                int zero2 = AllSongsFragment.ZERO;
                List<MusicItem> deletedSongs = this.songs;

                fragment = this.fragment;

                // An empty list skips the loop, but the header, adapter, reload, toast and
                // selection reset still run.
                if (!((Collection) deletedSongs).isEmpty()) {
                    for (MusicItem item : deletedSongs) {
                        // Each song gets its own pair of predicates, one for each list, built the
                        // same way as in the delete result callback.
                        SamePathPredicate scannedPredicate = new SamePathPredicate(item, 3);
                        List<MusicItem> scannedMusicList = (List<MusicItem>) fragment.getViewModel().scannedMusicList.getValue();
                        Boolean removeScanned = scannedMusicList != null ? scannedMusicList.removeIf(new FilterPredicate(5, scannedPredicate)) : null;
                        Log.d("scannedMusicList", "onDeletedItem: " + removeScanned);

                        SamePathPredicate songPredicate = new SamePathPredicate(item, 4);
                        List<MusicItem> songList = (List<MusicItem>) fragment.getViewModel().allSongsList.getValue();
                        if (songList != null) {
                            songList.removeIf(new FilterPredicate(6, songPredicate));
                        }
                    }
                }

                FragmentAllSongsBinding binding = fragment.getBinding();
                StringBuilder trackHeader = new StringBuilder();

                Context context = fragment.getContext();
                // The label comes from the Context rather than the fragment, so a detached
                // fragment gives a null label here instead of a failing getString.
                String tracks = context != null ? context.getString(R.string.tracks) : null;

                Integer count = (fragment.songList != null) ? fragment.songList.size() : null;
                String countText = "(" + count + ")";

                String finalText = trackHeader
                    .append(tracks)
                    .append(" ")
                    .append(countText)
                    .toString();

                binding.tracksCount.setText(finalText);

                RecyclerView.Adapter adapter = fragment.songAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                context = fragment.getContext();
                if (context != null) {
                    fragment.getViewModel().reloadSongs(context);
                }

                context = fragment.getContext();
                if (context != null) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show();
                }

                Boolean isLoading = (Boolean) fragment.getViewModel().getSongsSelectionMode().getValue();
                if (isLoading != null && isLoading) {
                    fragment.getViewModel().getSongsSelectionMode().setValue(false);
                }

                return unit;

            default:
                int zero3 = AllSongsFragment.ZERO;

                // The scanned list is replaced wholesale by the songs passed in, and observers
                // receive it on the main thread.
                this.fragment.getViewModel().scannedMusicList.postValue(this.songs);
                return unit;
        }
    }
}
