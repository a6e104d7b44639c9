/*
 * Stores a loaded NativeAd in one of four public static slots chosen by $method, where other code
 * can read it, and always returns Unit.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosFragment;

import app.ads.AdManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NativeAdSetter implements Function1 {
    public final int $method;

    public NativeAdSetter(Context context, int i) {
        this.$method = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        // Mode 0 fills DashboardActivity.cachedNativeAd1 and mode 1 fills cachedNativeAd2. Mode 2
        // fills AdManager.languageNativeAd, the slot SplashConsentCallback asks for, and any other
        // number fills cachedNativeAd3. Each call replaces whatever ad the slot held.
        switch (this.$method) {
            case 0:
                // The argument must be a NativeAd; any other type fails the cast with
                // ClassCastException.
                NativeAd it = (NativeAd) obj;
                boolean z = DashboardActivity.openedWithFile;
                dg1.q(it, "it");
                DashboardActivity.cachedNativeAd1 = it;
                break;
            case 1:
                NativeAd it2 = (NativeAd) obj;
                boolean z2 = DashboardActivity.openedWithFile;
                dg1.q(it2, "it");
                DashboardActivity.cachedNativeAd2 = it2;
                break;
            case 2:
                NativeAd it3 = (NativeAd) obj;
                dg1.q(it3, "it");
                AdManager.languageNativeAd = it3;
                break;
            default:
                NativeAd it4 = (NativeAd) obj;
                int i = VideosFragment.DEFAULT_TAB;
                dg1.q(it4, "it");
                DashboardActivity.cachedNativeAd3 = it4;
                break;
        }
        return unitValue;
    }
}
