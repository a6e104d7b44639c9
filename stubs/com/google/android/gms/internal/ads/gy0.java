// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
// No signals are had here: the task gives the empty signals.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class gy0 implements Callable {
    public final Object holder;
    public final int kind;

    public gy0(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return new r9_2();
    }
}
