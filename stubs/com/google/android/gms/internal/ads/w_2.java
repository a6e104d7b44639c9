// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
package com.google.android.gms.internal.ads;

public final class w_2 {
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
}
