// Stand-in for the Google Mobile Ads internal client settings holder: d is its instance and c its
// flag store, whose a(flag) gives the flag's value (here always its default).
package k7;

import com.google.android.gms.internal.ads.ah;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(ah flag) {
            return flag.defaultValue;
        }
    }
}
