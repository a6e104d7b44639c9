// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
// No signals are had here: it gives the empty signals.
package com.google.android.gms.internal.ads;

public final class iy0 implements jy0 {
    @Override
    public final r9_2 a() {
        return new r9_2();
    }
}
