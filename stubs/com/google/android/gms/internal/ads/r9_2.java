// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
// No signals are had here: every value is empty.
package com.google.android.gms.internal.ads;

public final class r9_2 {
    public final String v0() {
        return "";
    }

    public final int k0() {
        return 0;
    }

    public final boolean h0() {
        return false;
    }

    public final String w0() {
        return "";
    }

    public final Attestation u0() {
        return new Attestation();
    }

    public static final class Attestation {
        public final long y() {
            return 0L;
        }

        public final String B() {
            return "";
        }

        public final String C() {
            return "";
        }
    }
}
