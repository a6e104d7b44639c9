// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView (banner). It stays empty: a
// load answers its listener with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adsdk.AdLoadError;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request and ad size go unused here, while the SDK uses them to fetch and size a banner.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer(adUnitId, new NoFill.Failure() {
            @Override
            public void onFailure(AdLoadError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
