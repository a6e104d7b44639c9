package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import adsdk.AdLoadError
import adsdk.AdShowError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The app's ad requests and shows. A failed request only calls its onFailed callback, so the
 * screen that asked goes on without the ad.
 */
object AdLoader {

    /** Requests an interstitial: onLoaded receives the ad, onFailed runs when none comes. */
    @JvmStatic
    fun loadInterstitial(context: Context, adUnitId: String, onFailed: () -> Any?, onLoaded: (InterstitialAd) -> Any?) {
        Log.d("loadInterstitialAd", "loadInterstitialAd adId: $adUnitId")
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(onFailed, onLoaded))
    }

    /** Attaches the show callbacks of a loaded interstitial. */
    @JvmStatic
    fun setAdCallbacks(ad: InterstitialAd, onDismissed: () -> Any?, onFailedToShow: (AdShowError) -> Any?, onShown: () -> Any?) {
        ad.setFullScreenContentCallback(InterstitialFullScreenCallback(onDismissed, onFailedToShow, onShown))
    }

    /** Shows the interstitial over activity; a null ad shows nothing. */
    @JvmStatic
    fun showInterstitial(activity: Activity, ad: InterstitialAd?) {
        ad?.show(activity)
    }

    @JvmStatic
    fun onAdDismissed(context: Context) {
        Log.d("loadInterstitialAd", "onAdDismissed: " + context.javaClass.simpleName)
    }

    /** Requests one native ad: onLoaded receives it, onFailed runs when none comes. */
    @JvmStatic
    fun loadNativeAd(context: Context, adUnitId: String, onFailed: () -> Any?, onLoaded: (NativeAd) -> Any?) {
        Log.d("loadNativeAdd", "loadNativeAdd adId: $adUnitId")
        val adLoader = com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd -> onLoaded(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: AdLoadError) {
                    Log.d("loadNativeAdd", "onAdFailedToLoad: $error")
                    onFailed()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /** Puts the layout of a loaded native ad in container, in place of what it held. */
    @JvmStatic
    fun showNativeAd(tag: String, context: Context, layoutResId: Int, container: FrameLayout, nativeAd: NativeAd) {
        Log.d("showNativeAd", "showNativeAd: $tag")
        val adView = LayoutInflater.from(context).inflate(layoutResId, container, false)
        adView.tag = nativeAd
        container.removeAllViews()
        container.addView(adView)
    }
}
