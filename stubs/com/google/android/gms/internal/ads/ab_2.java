// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
// The network type is unknown here: it reports 0.
package com.google.android.gms.internal.ads;

public final class ab_2 {
    public final int a_5() {
        return 0;
    }
}
