/*
 * Runs on a consent result given as a Boolean and always returns Unit; nothing happens when the
 * value is false. Mode 0 loads all device music items through MediaLoader, and any other mode
 * preloads the language-screen native ad.
 */
package app.ui;

import com.google.android.gms.internal.ads.dg1;

import app.ads.AdLoader;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.startup.SwitchInvoker;
import app.util.MediaLoader;

public final class SplashConsentCallback implements Function1 {
    public final int $method;
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity splashActivity, int i) {
        this.$method = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.$method) {
            case 0:
                // A null or non-Boolean argument makes the cast or the unboxing throw.
                boolean z = ((Boolean) obj).booleanValue();
                int i = SplashActivity.INITIAL_FLAG;
                if (z) {
                    MediaLoader.getAllDeviceMusicItems(this.activity);
                }
                break;
            default:
                boolean z2 = ((Boolean) obj).booleanValue();
                int j = SplashActivity.INITIAL_FLAG;
                if (z2) {
                    SplashActivity activity = this.activity;
                    String adId = activity.getString(R.string.language_native);
                    dg1.p(adId, "getString(...)");
                    // NativeAdSetter mode 2 stores the loaded ad in AdManager.languageNativeAd.
                    // The ad unit id is the same language_native resource that
                    // LanguageNativeAdLoader uses.
                    NativeAdSetter function = new NativeAdSetter(activity, 2);
                    SwitchInvoker switchInvoker = new SwitchInvoker(6);
                    AdLoader.loadNativeAd(activity, adId, switchInvoker, function);
                }
                break;
        }
        return unitValue;
    }
}
