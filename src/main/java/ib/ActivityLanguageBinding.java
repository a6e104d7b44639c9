/*
 * Holds the seven views of the language screen in final fields that the constructor sets once. The
 * class does no lookups of its own, so each field holds whatever view the caller passes. getRoot
 * hands back the top ConstraintLayout.
 */
package ib;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of activity_language, looked up by LanguageActivity.onCreate.
 */
public final class ActivityLanguageBinding {
    /**
     * This is the layout's top view, the one returned by getRoot; the other six fields sit inside
     * it.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout adLayout;
    public final ImageView doneBtn;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmer;
    public final RelativeLayout topBar;

    public ActivityLanguageBinding(ConstraintLayout rootView, RelativeLayout adLayout, ImageView doneBtn, FrameLayout frameLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmer, RelativeLayout topBar) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.doneBtn = doneBtn;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.shimmer = shimmer;
        this.topBar = topBar;
    }

    /**
     * Returns the view that the activity passes to setContentView.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
