// Stand-in for Google Mobile Ads com.google.android.gms.ads.appopen.AppOpenAd. load() answers the
// callback with "no fill", so no app-open ad is ever shown.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NoFill;

import adload.LoadCallback;
import adsdk.AdLoadError;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, final LoadCallback callback) {
        NoFill.answer(adUnitId, new NoFill.Failure() {
            @Override
            public void onFailure(AdLoadError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }
}
