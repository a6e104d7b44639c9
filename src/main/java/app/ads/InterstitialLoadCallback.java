/*
 * Adapts an interstitial load result to two caller-supplied functions. A failure logs the error
 * message and calls onAdFailed with no argument; a success passes the ad to onAdLoaded.
 */
package app.ads;

import android.util.Log;

import adload.LoadCallback;

import adsdk.AdLoadError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends LoadCallback {

   public final Function0 onAdFailed;

   public final Function1 onAdLoaded;

   public InterstitialLoadCallback(Function0 onAdFailed,Function1 onAdLoaded) {
      this.onAdFailed = onAdFailed;
      this.onAdLoaded = onAdLoaded;
   }

   @Override
   public void onAdFailedToLoad(AdLoadError error) {
      Log.d("loadInterstitialAd", "onAdFailedToLoad: " + error.message);
      this.onAdFailed.invoke();
   }


   @Override
   public void onAdLoaded(Object result) {
      // The cast throws ClassCastException if the loader delivers anything other than an
      // InterstitialAd.
      InterstitialAd ad = (InterstitialAd)result;
      Log.d("loadInterstitialAd", "Ad was loaded.");
      this.onAdLoaded.invoke(ad);
   }
}
