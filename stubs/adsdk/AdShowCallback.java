// Stand-in for Google Mobile Ads com.google.android.gms.ads.FullScreenContentCallback (show events
// of an interstitial or app-open ad).
package adsdk;

public abstract class AdShowCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }

    public void onAdShown() {
    }
}
