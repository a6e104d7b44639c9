// Part of the Google Mobile Ads stand-in: answers every ad request, on the main thread as the SDK
// does, with a "no fill" error, so each caller goes down its own failure path.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adsdk.AdLoadError;

public final class NoFill {
    private NoFill() {
    }

    public static void answer(String adUnitId, final Failure failure) {
        Log.i("Ads", "Ad request for " + adUnitId + ": no fill (no ad server here)");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                failure.onFailure(AdLoadError.noFill());
            }
        });
    }

    public interface Failure {
        void onFailure(AdLoadError error);
    }
}
