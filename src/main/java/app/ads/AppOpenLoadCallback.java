/*
 * Receives the result of an app-open ad load and hands the ad to its AppOpenManager. Failures are
 * only logged, so any ad stored earlier stays in place.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.nd_2;

import adload.LoadCallback;

import adsdk.AdLoadError;

import java.util.Date;

public final class AppOpenLoadCallback extends LoadCallback {
   public final AppOpenManager manager;

   public AppOpenLoadCallback(AppOpenManager appOpenManager) {
      this.manager = appOpenManager;
   }

   @Override
   public void onAdFailedToLoad(AdLoadError error) {
      Log.d("AppOpenManager", "failed to load");
   }

   @Override
   public void onAdLoaded(Object result) {
      nd_2 ad = (nd_2)result;
      Log.d("AppOpenManager", "ad is load");
      this.manager.appOpenAd = ad;
      // This timestamp starts the window that isAdAvailable measures.
      this.manager.loadTime = new Date().getTime();
   }
}
