// Stand-in for the Firebase protocol-buffer encoder holder (Firebase can't be had here).
package protocol;

import com.google.android.gms.internal.ads.n81;

public final class Codecs {
    public static final n81 ENCODER = new n81();
}
