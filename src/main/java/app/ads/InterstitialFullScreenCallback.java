/*
 * Relays an interstitial's show events to three caller-supplied Kotlin functions. It also keeps
 * AppOpenManager.isInterstitialShowing true while the interstitial is on screen, which blocks
 * app-open ads during that time.
 */
package app.ads;

import android.util.Log;

import adsdk.AdShowCallback;
import adsdk.AdShowError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class InterstitialFullScreenCallback extends AdShowCallback {

   public final Function0 onDismissed;

   public final Function1 onFailedToShow;

   public final Function0 onShown;

   public InterstitialFullScreenCallback(Function0 onDismissed, Function1 onFailedToShow, Function0 onShown) {
      this.onDismissed = onDismissed;
      this.onFailedToShow = onFailedToShow;
      this.onShown = onShown;
   }

   @Override
   public void onAdDismissed() {
      Log.d("loadInterstitialAd", "Ad was dismissed.");
      // The flag is cleared before onDismissed runs, so that function already sees no interstitial
      // on screen.
      AppOpenManager.isInterstitialShowing = false;
      this.onDismissed.invoke();
   }

   @Override
   public void onAdFailedToShow(AdShowError error) {
      Log.d("loadInterstitialAd", "onAdFailedToShowFullScreenContent.");
      this.onFailedToShow.invoke(error);
   }

   @Override
   public void onAdShown() {
      Log.d("loadInterstitialAd", "Ad showed fullscreen content.");
      // The flag is set before onShown runs, for the same reason.
      AppOpenManager.isInterstitialShowing = true;
      this.onShown.invoke();
   }
}
