/*
 * Gives typed access to the song-list screen. inflate builds fragment_songs_display, attaches it
 * to parent only on request, and passes the root to bind. bind resolves nine child views by id in
 * a fixed order and stops at the first one missing. The constructor stores the root and the views
 * in final fields, and getRoot returns that same root.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_songs_display.xml. */
public final class FragmentSongsDisplayBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout last, so a missing child is reported
     * before any wrong root type.
     */
    public final ConstraintLayout rootView;
    public final TextView albumTitle;
    public final ImageView backBtn;
    /**
     * A FrameLayout found under the root by id; it is a separate view from rootView.
     */
    public final FrameLayout parentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView shuffleCount;
    public final RelativeLayout shuffleLay;
    public final ImageView sortingBtn;
    /**
     * Bound as a LinearLayout, so code using it must treat it as a container and not as a
     * TextView.
     */
    public final LinearLayout tvNoItemFound;

    public FragmentSongsDisplayBinding(ConstraintLayout rootView, TextView albumTitle, ImageView backBtn, FrameLayout parentLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView shuffleCount, RelativeLayout shuffleLay, ImageView sortingBtn, LinearLayout tvNoItemFound) {
        this.rootView = rootView;
        this.albumTitle = albumTitle;
        this.backBtn = backBtn;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shuffleCount = shuffleCount;
        this.shuffleLay = shuffleLay;
        this.sortingBtn = sortingBtn;
        this.tvNoItemFound = tvNoItemFound;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false, so the root comes back rather than parent, then adds it
     * by hand. When attachToParent is true, parent must be non-null.
     */
    public static FragmentSongsDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_songs_display, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static FragmentSongsDisplayBinding bind(View view) {
        // Holds the id being looked up, so the throw after the block names the failing view. For
        // example, a layout without sortingBtn fails on that id after seven successful lookups.
        int id;
        // Any null lookup breaks out of this block and skips the return, landing on the shared
        // throw.
        missingId: {
            id = R.id.albumTitle;
            // Returns null when no child of view has this id. A child of another type under the id
            // throws ClassCastException instead.
            TextView albumTitle = ViewBindings.findChildViewById(view, id);
            if (albumTitle == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.parentLayout;
            FrameLayout parentLayout = ViewBindings.findChildViewById(view, id);
            if (parentLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shuffleCount;
            TextView shuffleCount = ViewBindings.findChildViewById(view, id);
            if (shuffleCount == null) {
                break missingId;
            }
            id = R.id.shuffleLay;
            RelativeLayout shuffleLay = ViewBindings.findChildViewById(view, id);
            if (shuffleLay == null) {
                break missingId;
            }
            id = R.id.sortingBtn;
            ImageView sortingBtn = ViewBindings.findChildViewById(view, id);
            if (sortingBtn == null) {
                break missingId;
            }
            id = R.id.tvNoItemFound;
            LinearLayout tvNoItemFound = ViewBindings.findChildViewById(view, id);
            if (tvNoItemFound == null) {
                break missingId;
            }
            // All nine views were found. The constructor receives them in declaration order.
            return new FragmentSongsDisplayBinding((ConstraintLayout) view, albumTitle, backBtn, parentLayout, progressBar, recyclerView, shuffleCount, shuffleLay, sortingBtn, tvNoItemFound);
        }
        // Builds the message from the resource name of the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
