/*
 * Holds the views of the albums_staggered_rv layout. inflate always builds the view unattached and
 * attaches it itself on request. bind then looks up four children by id and throws for the first
 * one missing. The root ConstraintLayout fills both rootView and rootLayout, and the folderCount
 * text also fills titleView, so either name reaches the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of albums_staggered_rv.xml. */
public final class AlbumsStaggeredRvBinding {
    public final ConstraintLayout rootView;
    public final TextView folderCount;
    public final ImageView listViewType;
    public final RecyclerView recyclerView;
    /**
     * This is the root itself, not a child looked up by id.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout emptyView;
    // The artists screen's name for folderCount, its title.
    public final TextView titleView;

    public AlbumsStaggeredRvBinding(ConstraintLayout rootView, TextView folderCount, ImageView listViewType, RecyclerView recyclerView, ConstraintLayout rootLayout, LinearLayout emptyView) {
        this.rootView = rootView;
        this.folderCount = folderCount;
        this.listViewType = listViewType;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        // This aliases folderCount, so setting text through either field changes the same view.
        this.titleView = folderCount;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlbumsStaggeredRvBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is used only for the root's layout params; the view is not attached.
        return inflate(inflater, parent, false);
    }

    public static AlbumsStaggeredRvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.albums_staggered_rv, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static AlbumsStaggeredRvBinding bind(View view) {
        int id;
        // Lookups run in a fixed order and break out with id naming the missing view, which the
        // code after the block turns into the error message.
        missingId: {
            id = R.id.folderCount;
            TextView folderCount = ViewBindings.findChildViewById(view, id);
            if (folderCount == null) {
                break missingId;
            }
            id = R.id.listViewType;
            ImageView listViewType = ViewBindings.findChildViewById(view, id);
            if (listViewType == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            // No lookup is needed here: the layout's root is cast directly, and the cast fails if
            // the root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            return new AlbumsStaggeredRvBinding((ConstraintLayout) view, folderCount, listViewType, recyclerView, rootLayout, emptyView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
