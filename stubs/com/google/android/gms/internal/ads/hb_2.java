// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
package com.google.android.gms.internal.ads;

public final class hb_2 {
    public boolean a;
}
