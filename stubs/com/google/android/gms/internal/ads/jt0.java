// Stand-in for a part of the Google Mobile Ads SDK's device signals, which can't be had here.
// A failed signal task is written to the log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class jt0 implements OnFailureListener {
    public final int kind;
    public final Object holder;

    public jt0(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("jt0", "signal task failed", e);
    }
}
