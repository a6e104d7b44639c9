/*
 * Gives typed access to the queue list screen. inflate builds fragment_queue_list, optionally adds
 * it to parent, then hands the root to bind. bind resolves five child views by id and wraps them
 * with the root. Both entry points yield the same kind of object; bind alone suits a view that was
 * inflated elsewhere.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_queue_list.xml. */
public final class FragmentQueueListBinding {
    /**
     * The root bind received, cast to ConstraintLayout after all five lookups have passed.
     */
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final TextView playlistName;
    public final RecyclerView recyclerView;
    public final RelativeLayout titleBar;
    public final TextView tvTracksCount;

    public FragmentQueueListBinding(ConstraintLayout rootView, ImageView backBtn, TextView playlistName, RecyclerView recyclerView, RelativeLayout titleBar, TextView tvTracksCount) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.playlistName = playlistName;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTracksCount = tvTracksCount;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attach set to false, so the returned view is the layout
     * root rather than parent. Attaching is then done by addView. When attachToParent is true,
     * parent must be non-null.
     */
    public static FragmentQueueListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_queue_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs on the inflated root whether or not it was attached, so a missing id throws
        // even after the view has been added to parent.
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static FragmentQueueListBinding bind(View view) {
        // id tracks the lookup in progress, so the shared throw names the first view not found.
        // For example, it names titleBar when backBtn, playlistName and recyclerView all exist.
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.playlistName;
            TextView playlistName = ViewBindings.findChildViewById(view, id);
            if (playlistName == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tvTracksCount;
            TextView tvTracksCount = ViewBindings.findChildViewById(view, id);
            if (tvTracksCount == null) {
                break missingId;
            }
            // Only reached when none of the five lookups hit a break.
            return new FragmentQueueListBinding((ConstraintLayout) view, backBtn, playlistName, recyclerView, titleBar, tvTracksCount);
        }
        // The message carries the full resource name of the failed id, taken from the view's own
        // resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
