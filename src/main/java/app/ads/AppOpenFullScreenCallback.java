/*
 * Tracks an app-open ad while it is on screen. Showing sets the shared
 * AppOpenManager.isAppOpenShowing flag; dismissal clears it, drops the spent ad and requests the
 * next App_OPEN_AD.
 */
package app.ads;

import adsdk.AdShowCallback;
import adsdk.AdShowError;

import app.adconfig.AdConfig;

import common.SaveCallback;

public final class AppOpenFullScreenCallback extends AdShowCallback {
   public final AppOpenManager manager;

   public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
      this.manager = appOpenManager;
   }

   @Override
   public void onAdDismissed() {
      // With appOpenAd null, isAdAvailable stays false until a new ad loads.
      this.manager.appOpenAd = null;
      AppOpenManager.isAppOpenShowing = false;
      AdConfig.requestAd(AdPlacement.App_OPEN_AD, new SaveCallback(5, manager));
   }

   @Override
   public void onAdFailedToShow(AdShowError error) {
   }

   @Override
   public void onAdShown() {
      AppOpenManager.isAppOpenShowing = true;
   }
}
