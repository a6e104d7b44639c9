package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_all_songs.xml. */
public final class FragmentAllSongsBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout addToPlaylist;
    public final LinearLayout deleteSongs;
    public final ImageView playAllIcon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView shuffleCount;
    public final RelativeLayout shuffleLay;
    public final ImageView sortingBtn;

    public FragmentAllSongsBinding(ConstraintLayout rootView, LinearLayout addToPlaylist, LinearLayout deleteSongs, ImageView playAllIcon, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView shuffleCount, RelativeLayout shuffleLay, ImageView sortingBtn) {
        this.rootView = rootView;
        this.addToPlaylist = addToPlaylist;
        this.deleteSongs = deleteSongs;
        this.playAllIcon = playAllIcon;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.shuffleCount = shuffleCount;
        this.shuffleLay = shuffleLay;
        this.sortingBtn = sortingBtn;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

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
        int id;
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
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) view;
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
            return new FragmentAllSongsBinding((ConstraintLayout) view, addToPlaylist, deleteSongs, playAllIcon, recyclerView, rootLayout, shuffleCount, shuffleLay, sortingBtn);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
