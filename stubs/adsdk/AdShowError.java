// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdError (the error a full-screen ad
// reports when it can't be shown; base of the load error). The ads SDK can't be had here.
package adsdk;

public class AdShowError {
    public final int code;
    public final String message;
    public final String domain;

    public AdShowError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
