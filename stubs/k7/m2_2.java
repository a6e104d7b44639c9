// Stand-in for the Google Mobile Ads internal MobileAdsSettingManager (the singleton behind
// MobileAds.initialize and setAppMuted). a and e are its locks, b the waiting initialisation
// listeners, c "initialising", d "initialised", f the settings manager, g the request
// configuration. Initialisation here completes at once: there is no ad service to reach.
package k7;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zn;

import java.util.ArrayList;

public final class m2_2 {
    private static m2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public d7.q_2 g = new d7.q_2();

    public static synchronized m2_2 e() {
        if (instance == null) {
            instance = new m2_2();
        }
        return instance;
    }

    /** Connects to the settings manager. */
    public void c(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** Initialises the SDK; here that is done at once and the waiting listeners are told. */
    public void b(Context context) {
        Log.i("Ads", "Mobile Ads initialised (stand-in: every ad request gets no fill)");
        if (f != null && f.initListener != null) {
            f.initListener.run();
        }
    }

    public InitializationStatus d() {
        return new InitializationStatus();
    }

    /** Called through l2_2 once initialisation is complete. */
    void onInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(d());
        }
    }

    /** Stands in for the SDK's remote settings manager. */
    public static final class SettingManager {
        l2_2 initListener;
        zn adapterCreator;
        a3_2 requestConfiguration;
        boolean appMuted;

        public void G3(l2_2 listener) {
            this.initListener = listener;
        }

        public void Q0(zn adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        public void l2(a3_2 requestConfiguration) {
            this.requestConfiguration = requestConfiguration;
        }

        public void V4(boolean muted) {
            this.appMuted = muted;
        }
    }
}
