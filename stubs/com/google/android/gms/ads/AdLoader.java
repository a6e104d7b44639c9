// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdLoader and its Builder (native ads).
// A load delivers no ad: the listener hears "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.gj;

import adsdk.AdLoadError;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean loading;

    protected AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /**
     * The request and maxNumberOfAds are ignored here, unlike the SDK, which sends the request and
     * can return up to that many native ads.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loading = true;
        NoFill.answer(adUnitId, new NoFill.Failure() {
            @Override
            public void onFailure(AdLoadError error) {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public static class Builder {
        /** Stands in for the SDK's internal loader builder, which takes the native ad options. */
        public final Delegate delegate = new Delegate();
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the SDK applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static final class Delegate {
        gj nativeAdOptions;

        public void T2(gj options) throws RemoteException {
            this.nativeAdOptions = options;
        }
    }
}
