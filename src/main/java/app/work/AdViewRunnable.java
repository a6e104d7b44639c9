package app.work;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdLoader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Posted once a list row's native ad has loaded (kind 4): shows the ad in the row's frame and
 * stops and hides the row's shimmer.
 */
public final class AdViewRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final FrameLayout layout;
    public final NativeAd ad;
    public final ShimmerFrameLayout shimmerLayout;

    public AdViewRunnable(Context context, FrameLayout layout, NativeAd ad, ShimmerFrameLayout shimmerLayout, int kind) {
        this.kind = kind;
        this.context = context;
        this.layout = layout;
        this.ad = ad;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void run() {
        AdLoader.showNativeAd("home list native", this.context, R.layout.small_native_ad_layout, this.layout, this.ad);
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
    }
}
