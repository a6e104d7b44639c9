// Stand-in for Google Mobile Ads AdRequest.Builder under the name the app's LanguageNativeAdLoader
// uses: a thin class over com.google.android.gms.ads.AdRequest.Builder.
package app.adsdk;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestBuilder extends AdRequest.Builder {
}
