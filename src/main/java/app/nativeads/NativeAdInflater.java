/*
 * Keeps the activity and frame given at construction until the ad-loaded callback fires, then
 * passes them, the ad and the large native ad layout to AdLoader.showNativeAd under the label
 * language native.
 */
package app.nativeads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.AdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** Shows the language screen's native ad in its frame once it has loaded. */
public final class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdInflater(Activity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AdLoader.showNativeAd("language native", this.activity, R.layout.large_native_ad_layout, this.frameLayout, nativeAd);
    }
}
