// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd. load()
// answers the callback with "no fill", so no interstitial is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoFill;

import adload.LoadCallback;
import adsdk.AdLoadError;
import adsdk.AdShowCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final LoadCallback callback) {
        NoFill.answer(adUnitId, new NoFill.Failure() {
            @Override
            public void onFailure(AdLoadError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public abstract void setFullScreenContentCallback(AdShowCallback callback);

    public abstract void show(Activity activity);
}
