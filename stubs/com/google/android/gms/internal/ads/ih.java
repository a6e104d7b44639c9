// Stand-in for the Google Mobile Ads internal flag registry: a(Context) loads the flags (nothing to
// load here), Ka, Fc and M0 are flags, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ih {
    /** Whether the SDK initialises on a background thread. */
    public static final ah Ka = new ah("gads:init:init_on_bg_thread", false);
    public static final ah Fc = new ah("gads:flag_fc", false);
    public static final ah M0 = new ah("gads:flag_m0", false);

    private ih() {
    }

    public static void a(Context context) {
    }
}
