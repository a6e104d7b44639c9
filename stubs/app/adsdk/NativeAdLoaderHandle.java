// Stand-in for Google Mobile Ads AdLoader under the name the app's LanguageNativeAdLoader uses: a
// thin class over com.google.android.gms.ads.AdLoader.
package app.adsdk;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdLoaderHandle extends AdLoader {
    NativeAdLoaderHandle(AdLoader.Builder builder) {
        super(builder);
    }
}
