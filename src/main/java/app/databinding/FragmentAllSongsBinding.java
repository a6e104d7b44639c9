/*
 * Binds the all-songs screen: inflate turns the layout into a view tree and can add it to a
 * parent, then bind finds each required child by id and packs them into one immutable holder. bind
 * checks the ids in a fixed order and stops at the first one it cannot find, so a caller gets
 * either a fully filled holder or an exception. The root itself is cast to ConstraintLayout and
 * stored twice, as rootView and rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_all_songs.xml. */
public final class FragmentAllSongsBinding {
    /**
     * When built by bind this is the same object as rootLayout, and getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout addToPlaylist;
    public final LinearLayout deleteSongs;
    public final ImageView playAllIcon;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Not looked up by id: bind fills it with the root view cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout selectionLayout;
    public final TextView shuffleCount;
    public final RelativeLayout shuffleLay;
    public final ImageView sortingBtn;
    public final TextView tracksCount;
    public final LinearLayout tvNoItemFound;

    public FragmentAllSongsBinding(ConstraintLayout rootView, LinearLayout addToPlaylist, LinearLayout deleteSongs, ImageView playAllIcon, ProgressBar progressBar, RecyclerView recyclerView, ConstraintLayout rootLayout, LinearLayout selectionLayout, TextView shuffleCount, RelativeLayout shuffleLay, ImageView sortingBtn, TextView tracksCount, LinearLayout tvNoItemFound) {
        this.rootView = rootView;
        this.addToPlaylist = addToPlaylist;
        this.deleteSongs = deleteSongs;
        this.playAllIcon = playAllIcon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.selectionLayout = selectionLayout;
        this.shuffleCount = shuffleCount;
        this.shuffleLay = shuffleLay;
        this.sortingBtn = sortingBtn;
        this.tracksCount = tracksCount;
        this.tvNoItemFound = tvNoItemFound;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so that inflate returns the layout's own root rather than
     * parent, which bind needs, and then adds that root to parent by hand. Passing true with a
     * null parent throws NullPointerException at addView.
     */
    public static FragmentAllSongsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_all_songs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static FragmentAllSongsBinding bind(View view) {
        // Holds the id being checked, so after a break it still names the missing view that the
        // exception message reports.
        int id;
        // Each lookup jumps out of this block on null and skips the constructor, so only the
        // normal end of the block returns. The first missing view in this order is the one
        // reported: if both deleteSongs and sortingBtn are absent, the message names deleteSongs.
        missingId: {
            id = R.id.addToPlaylist;
            LinearLayout addToPlaylist = ViewBindings.findChildViewById(view, id);
            if (addToPlaylist == null) {
                break missingId;
            }
            id = R.id.deleteSongs;
            LinearLayout deleteSongs = ViewBindings.findChildViewById(view, id);
            if (deleteSongs == null) {
                break missingId;
            }
            id = R.id.playAllIcon;
            ImageView playAllIcon = ViewBindings.findChildViewById(view, id);
            if (playAllIcon == null) {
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
            // If the layout's root is some other view type, this throws ClassCastException rather
            // than the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.selectionLayout;
            LinearLayout selectionLayout = ViewBindings.findChildViewById(view, id);
            if (selectionLayout == null) {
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
            id = R.id.tracksCount;
            TextView tracksCount = ViewBindings.findChildViewById(view, id);
            if (tracksCount == null) {
                break missingId;
            }
            id = R.id.tvNoItemFound;
            LinearLayout tvNoItemFound = ViewBindings.findChildViewById(view, id);
            if (tvNoItemFound == null) {
                break missingId;
            }
            return new FragmentAllSongsBinding((ConstraintLayout) view, addToPlaylist, deleteSongs, playAllIcon, progressBar, recyclerView, rootLayout, selectionLayout, shuffleCount, shuffleLay, sortingBtn, tracksCount, tvNoItemFound);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
