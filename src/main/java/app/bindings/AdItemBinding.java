package app.bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the native-ad row of the song lists (ad_item_layout), looked up by SongAdapter. The
 * root RelativeLayout fills both rootView and adLayout; kind records which row built it.
 */
public final class AdItemBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout adLayout;
    public final FrameLayout frameLayout;
    public final ShimmerFrameLayout shimmer;
    public final int kind;

    public AdItemBinding(RelativeLayout rootView, RelativeLayout adLayout, FrameLayout frameLayout, ShimmerFrameLayout shimmer, int kind) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.frameLayout = frameLayout;
        this.shimmer = shimmer;
        this.kind = kind;
    }
}
