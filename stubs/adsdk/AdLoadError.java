// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError. Every ad request of the
// stand-in SDK fails with noFill(): there is no ad server here.
package adsdk;

public final class AdLoadError extends AdShowError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every request gets here: no ad was returned. */
    public static AdLoadError noFill() {
        return new AdLoadError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
