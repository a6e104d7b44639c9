// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdListener (banner and native ad
// events). The stand-in SDK only ever calls onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import adsdk.AdLoadError;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
