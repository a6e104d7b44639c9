// Stand-in for a Google Mobile Ads internal flag holder: b turns content-hash fetching on; it is
// off here.
package com.google.android.gms.internal.ads;

public final class fi {
    public static final ah b = new ah("gads:content_fetch:enabled", false);

    private fi() {
    }
}
