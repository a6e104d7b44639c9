/*
 * Plain holder for the playlists screen's views. The constructor takes each view at its real type
 * and stores it in an Object field, so the view types are lost and every reader must cast back.
 * Nothing is checked, so a null argument stays null in its field.
 */
package app.fragment;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the playlists screen (fragment_play_list), looked up by PlaylistFragment; readers cast
 * each field to its view type. The root LinearLayout fills both rootView and mainLayout; bindingType records
 * which screen built it.
 */
public final class FragmentBinding {
    /**
     * Declared Object although the constructor accepts only a LinearLayout here; every field below
     * likewise holds the type of its matching constructor parameter.
     */
    public final Object rootView;
    public final Object addPlaylistBtn;
    public final Object containerLay;
    public final Object countLay;
    public final Object frameLayout;
    public final Object mainLayout;
    public final Object playlistCount;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object shimmer;
    public final Object tvNoItemFound;
    public final Object txtCreatePlaylist;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int bindingType;

    public FragmentBinding(LinearLayout rootView, LinearLayout addPlaylistBtn, RelativeLayout containerLay, RelativeLayout countLay, FrameLayout frameLayout, LinearLayout mainLayout, TextView playlistCount, ProgressBar progressBar, RecyclerView recyclerView, ShimmerFrameLayout shimmer, LinearLayout tvNoItemFound, TextView txtCreatePlaylist, int bindingType) {
        this.rootView = rootView;
        this.addPlaylistBtn = addPlaylistBtn;
        this.containerLay = containerLay;
        this.countLay = countLay;
        this.frameLayout = frameLayout;
        this.mainLayout = mainLayout;
        this.playlistCount = playlistCount;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmer = shimmer;
        this.tvNoItemFound = tvNoItemFound;
        this.txtCreatePlaylist = txtCreatePlaylist;
        this.bindingType = bindingType;
    }
}
