package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the favourites screen (fragment_favorite), looked up by FavoriteFragment; readers cast
 * each field to its view type. J and K both hold the root, L the parent layout, M the progress
 * bar, N the list, O the sort icon, P the top bar, Q the empty-list layout, R the track count.
 */
public final class jt {
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;
    public final Object N;
    public final Object O;
    public final Object P;
    public final Object Q;
    public final Object R;

    public jt(ConstraintLayout root, ConstraintLayout rootLayout, FrameLayout parentLayout, ProgressBar progressBar, RecyclerView recyclerView, ImageView sortIcon, RelativeLayout topBar, LinearLayout tvNoItemFound, TextView tvTracksCount) {
        this.J = root;
        this.K = rootLayout;
        this.L = parentLayout;
        this.M = progressBar;
        this.N = recyclerView;
        this.O = sortIcon;
        this.P = topBar;
        this.Q = tvNoItemFound;
        this.R = tvTracksCount;
    }
}
