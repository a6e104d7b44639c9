/*
 * Only logs native ad load outcomes under the loadNativeAdd tag; it stores no ad and notifies
 * nothing else.
 */
package app.ads;

import android.util.Log;

import adsdk.AdLoadError;

import com.google.android.gms.ads.AdListener;

public final class NativeAdLoadCallback extends AdListener {
   @Override
   public void onAdFailedToLoad(AdLoadError error) {
      Log.d("loadNativeAdd", "loadNativeAdd: " + error);
   }

   @Override
   public void onAdLoaded() {
      Log.d("loadNativeAdd", "loadNativeAdd");
   }
}
