/*
 * When the media scanner finishes with the captured file, copies that file's absolute path and
 * name onto the fragment's selected video and tells the list adapter to redraw, all on the main
 * thread.
 */
package app.ui.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.adapter.MediaListAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final File $file;
    public final VideosListFragment this$0;

    public MediaScanCompletionListener(File file, VideosListFragment videosListFragment) {
        this.$file = file;
        this.this$0 = videosListFragment;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        // The scanner calls back on its own thread; the item and the list change on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposting to this same method means the second call sees the main looper and runs
            // the update; path and uri pass through unchanged.
            new Handler(Looper.getMainLooper()).post(() -> onScanCompleted(path, uri));
            return;
        }
        VideoItem videoItem = this.this$0.selectedVideo;
        if (videoItem != null) {
            // The values come from the captured file, not from the path the scanner reports; a
            // null selection or adapter is skipped.
            videoItem.setPath(this.$file.getAbsolutePath());
        }
        VideoItem videoItem2 = this.this$0.selectedVideo;
        if (videoItem2 != null) {
            videoItem2.setDisplayName(this.$file.getName());
        }
        MediaListAdapter adapter = this.this$0.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
