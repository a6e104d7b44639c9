// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdFormat (the format named in a
// query-info request).
package ads;

public enum AdConfig {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
