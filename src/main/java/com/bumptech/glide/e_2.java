package com.bumptech.glide;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * What a song list reports to its screen: q a row click, l a favourite click, o a menu click,
 * n the start of a selection, p the first visible row, m a loaded native ad to show in a row.
 * Each does nothing unless the screen overrides it.
 */
public abstract class e_2 {

    public void l(MusicItem item, ImageView favouriteIcon, int position) {
    }

    public void m(FrameLayout layout, NativeAd ad, ShimmerFrameLayout shimmer) {
    }

    public void n() {
    }

    public void o(MusicItem item, int position) {
    }

    public void p(int position) {
    }

    public void q(MusicItem item) {
    }
}
