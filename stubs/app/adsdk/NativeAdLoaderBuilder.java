// Stand-in for Google Mobile Ads AdLoader.Builder under the name the app's LanguageNativeAdLoader
// uses: a thin class over com.google.android.gms.ads.AdLoader.Builder.
package app.adsdk;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdLoaderBuilder extends AdLoader.Builder {
    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    public NativeAdLoaderHandle build() {
        return new NativeAdLoaderHandle(this);
    }
}
