// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoadCallback (the load callback of
// interstitial and app-open ads). The stand-in SDK only ever calls onAdFailedToLoad (no fill).
package adload;

import adsdk.AdLoadError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
