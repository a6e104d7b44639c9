// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
package com.google.android.gms.internal.ads;

public final class rb_2 {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
