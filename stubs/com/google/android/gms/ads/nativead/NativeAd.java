// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd. The stand-in SDK
// never delivers one (every request is "no fill"), so the app's slots for it stay empty.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
