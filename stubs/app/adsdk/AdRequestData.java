// Stand-in for Google Mobile Ads AdRequest under the name the app's LanguageNativeAdLoader uses: a
// thin class over com.google.android.gms.ads.AdRequest.
package app.adsdk;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestData extends AdRequest {
    public AdRequestData(AdRequest.Builder builder) {
        super(builder);
    }
}
