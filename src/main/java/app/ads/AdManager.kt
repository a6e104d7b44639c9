package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ads the app keeps between screens, and the hooks to run when one of them closes. Each field
 * stays null until its ad has loaded.
 */
object AdManager {
    /** Interstitials: the splash one, the player-return one, the exit ones and the player's. */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var splashInterstitial: InterstitialAd? = null
    @JvmField var playbackInterstitial: InterstitialAd? = null
    @JvmField var preloadedAd: InterstitialAd? = null
    @JvmField var cachedAd: InterstitialAd? = null
    @JvmField var nativeAd: InterstitialAd? = null
    @JvmField var exitAd: InterstitialAd? = null
    @JvmField var fallbackAd: InterstitialAd? = null
    @JvmField var interstitialListener: Any? = null
    @JvmField var rewardListener: Any? = null

    /** Native ads kept for the dashboard lists and the language screen. */
    @JvmField var cachedNativeAd1: NativeAd? = null
    @JvmField var cachedNativeAd2: NativeAd? = null
    @JvmField var languageNativeAd: NativeAd? = null

    /** Hooks run once the matching ad is closed or a batch of native ads has arrived. */
    @JvmField var onAdClosed: (() -> Unit)? = null
    @JvmField var dismissCallback: (() -> Any?)? = null
    @JvmField var adCallback: (() -> Unit)? = null
    @JvmField var pendingAction: (() -> Unit)? = null
    @JvmField var onSplashInterstitialDismiss: () -> Unit = {}
    @JvmField var listCallback: ((List<*>) -> Unit)? = null

    /** suppressed skips the player's next interstitial request; adDismissed marks a closed ad. */
    @JvmField var suppressed = false
    @JvmField var adDismissed = false
}
