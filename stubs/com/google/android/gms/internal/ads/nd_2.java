// Stand-in for the Google Mobile Ads internal app-open ad object (what AppOpenAd.load hands to
// onAdLoaded): field b holds its full-screen callback in J, and b(Activity) shows it. The stand-in
// SDK never loads one; one that were shown would report that it can't be shown here.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

import adsdk.AdShowCallback;
import adsdk.AdShowError;

public final class nd_2 extends AppOpenAd {
    public final Callbacks b = new Callbacks();

    nd_2() {
    }

    public void b(Activity activity) {
        AdShowCallback callback = b.J;
        if (callback != null) {
            callback.onAdFailedToShow(new AdShowError(0, "No ad to show here.", "com.google.android.gms.ads"));
        }
    }

    public static final class Callbacks {
        public AdShowCallback J;
    }
}
