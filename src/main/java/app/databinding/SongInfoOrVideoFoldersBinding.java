package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Holds the views of one of two layouts, in constructor order b to l; the field layoutId records which:
 * 1 for the song information dialog (music_info_dialog: b root, c album, d artist, e date,
 * f duration, g file name, h details, i path, j size, k art, l title), 2 for the video folders
 * screen (b root, c icons, d list-view icon, e list, f empty layout, g permission button,
 * h progress bar, i sort icon, j title bar, k folder count, l no-result text). Readers cast each
 * field to its view type.
 */
public final class SongInfoOrVideoFoldersBinding {
    public final int layoutId;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    // The video folders screen's readers name some of these (layoutId == 2).
    public final Object recyclerView;
    public final Object emptyLayout;
    public final Object emptyView;
    public final Object loadingText;
    public final Object progressBar;
    public final Object titleView;
    public final Object foldersTitle;
    public final Object emptyTextView;

    public SongInfoOrVideoFoldersBinding(View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, int layoutId) {
        this.layoutId = layoutId;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.recyclerView = e;
        this.emptyLayout = f;
        this.emptyView = f;
        this.loadingText = g;
        this.progressBar = h;
        this.titleView = k;
        this.foldersTitle = k;
        this.emptyTextView = l;
    }

    /** Inflates the song information dialog. */
    public static SongInfoOrVideoFoldersBinding inflateSongInfoDialog(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.music_info_dialog, null, false);
        int id;
        missingId: {
            id = R.id.albumName;
            TextView albumName = ViewBindings.findChildViewById(view, id);
            if (albumName == null) {
                break missingId;
            }
            id = R.id.artistName;
            TextView artistName = ViewBindings.findChildViewById(view, id);
            if (artistName == null) {
                break missingId;
            }
            id = R.id.dateModified;
            TextView dateModified = ViewBindings.findChildViewById(view, id);
            if (dateModified == null) {
                break missingId;
            }
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(view, id);
            if (fileName == null) {
                break missingId;
            }
            id = R.id.detailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(view, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.path;
            TextView path = ViewBindings.findChildViewById(view, id);
            if (path == null) {
                break missingId;
            }
            id = R.id.fileSize;
            TextView fileSize = ViewBindings.findChildViewById(view, id);
            if (fileSize == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            return new SongInfoOrVideoFoldersBinding((LinearLayout) view, albumName, artistName, dateModified, duration, fileName, detailsLayout, path, fileSize, thumbnail, title, 1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
