// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /** Stands in for the SDK's internal request parcel; there is nothing to send here. */
    public final Object requestData = null;

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
