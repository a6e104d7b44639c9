// Stand-in for a Google Mobile Ads internal flag holder read by MobileAds initialisation: a and b
// choose the background initialisation paths; both are off, so initialisation runs on the calling
// thread.
package com.google.android.gms.internal.ads;

public final class ki {
    public static final ah a = new ah("gads:init:init_on_single_bg_thread", false);
    public static final ah b = new ah("gads:init:init_on_bg_executor", false);

    private ki() {
    }
}
