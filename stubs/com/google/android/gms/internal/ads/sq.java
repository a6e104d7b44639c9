// Stand-in for the query-info generator of the Google Mobile Ads SDK (can't be had here): every
// request fails through the listener's failure path, as an ad request gets no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdConfig;
import query.ResultListener;

public final class sq {
    public final Context context;
    public final AdConfig format;
    public final Object requestData;
    public final String adUnitId;

    public sq(Context context, AdConfig format, Object requestData, String adUnitId, int kind) {
        this.context = context;
        this.format = format;
        this.requestData = requestData;
        this.adUnitId = adUnitId;
    }

    public final void n(ResultListener listener) {
        if (listener != null) {
            listener.onFailure("No fill.");
        }
    }
}
