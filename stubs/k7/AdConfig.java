// Stand-in for the Google Mobile Ads flag store under the name the app's DatabaseTask uses: a thin
// facade over k7.q_2 (instance.flags.get(flag) is q_2.d.c.a(flag)).
package k7;

import com.google.android.gms.internal.ads.ah;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Flags flags = new Flags();

    private AdConfig() {
    }

    public static final class Flags {
        public Object get(ah flag) {
            return q_2.d.c.a(flag);
        }
    }
}
