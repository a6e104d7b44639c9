// Stand-in for a Google Mobile Ads internal flag (a named setting with a default value, read
// through k7.q_2.d.c.a(flag) or l()). Here every flag keeps its default.
package com.google.android.gms.internal.ads;

public final class ah {
    public final String name;
    public final Object defaultValue;

    public ah(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object l() {
        return defaultValue;
    }
}
