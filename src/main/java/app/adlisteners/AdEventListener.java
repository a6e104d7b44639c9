package app.adlisteners;

import adsdk.AdLoadError;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.functions.Function0;

/**
 * Native ad listener of the language screen: onLoaded runs when the ad has loaded, onFailed when
 * none came.
 */
public final class AdEventListener extends AdListener {
    public final Function0 onLoaded;
    public final Function0 onFailed;

    public AdEventListener(Function0 onLoaded, Function0 onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded() {
        this.onLoaded.invoke();
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        this.onFailed.invoke();
    }
}
