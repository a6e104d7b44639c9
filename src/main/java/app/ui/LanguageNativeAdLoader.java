/*
 * Builds one native ad loader for each true invocation. It wires in an inflater that renders into
 * the binding's frameLayout and a listener whose two shimmer callbacks hide the placeholder, then
 * sends a default ad request.
 */
package app.ui;

import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import app.adlisteners.AdEventListener;
import app.adlog.AdsLog;
import app.adsdk.AdRequestBuilder;
import app.adsdk.AdRequestData;
import app.adsdk.NativeAdLoaderBuilder;
import app.adsdk.NativeAdLoaderHandle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.nativeads.NativeAdInflater;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.gj;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.LanguageActivity;

/**
 * Callback run with a Boolean. When it is true, it loads the language-screen native ad into the
 * activity's frameLayout. It always returns Unit.INSTANCE.
 */
public final class LanguageNativeAdLoader implements Function1 {
    public final LanguageActivity activity;

    public LanguageNativeAdLoader(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override // app.callbacks.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        int defaultFlag = LanguageActivity.defaultFlag;
        if (((Boolean) obj).booleanValue()) {
            LanguageActivity activity = this.activity;

            FrameLayout frameLayout = (FrameLayout) activity.getBinding().frameLayout;
            dg1.p(frameLayout, "frameLayout");

            // The ad unit id comes from the language_native string resource, the same id
            // SplashConsentCallback uses to preload the language ad.
            String string = activity.getString(R.string.language_native);
            dg1.p(string, "getString(...)");



            // Variants 0 and 1 both set the shimmer to GONE, so whichever of these callbacks
            // AdEventListener runs hides the placeholder.
            LanguageShimmerHider startMethod = new LanguageShimmerHider(activity, 0);
            LanguageShimmerHider endMethod = new LanguageShimmerHider(activity, 1);
            String str = "loadNativeAdd adId: " + string;
            Log.d("loadNativeAdd", str);

            NativeAdLoaderBuilder builder = new NativeAdLoaderBuilder(activity, string);
            builder.forNativeAd(new NativeAdInflater(activity, frameLayout));
            builder.withAdListener(new AdEventListener(startMethod, endMethod));
            // The numeric option values go straight to the builder's delegate. If that call throws
            // RemoteException, the warning is logged and the load still goes ahead without the
            // options.
            gj vrOptions = new gj(4, false, -1, false, 1, null, false, 1, 0, false, 0);
            try {
                builder.delegate.T2(vrOptions);
            } catch (RemoteException e) {
                AdsLog.warn("Failed to specify native ad options", e);
            }

            // Each invocation builds a new loader and sends one request made from a freshly
            // constructed, unconfigured AdRequestBuilder.
            NativeAdLoaderHandle adLoader = builder.build();
            AdRequestBuilder adRequest = new AdRequestBuilder();
            adLoader.loadAd(new AdRequestData(adRequest));
        }
        return unitValue;
    }
}
