// Stand-in for the Google Mobile Ads internal content-hash thread: J says it was started, L is its
// lock. There is no ad content to hash here, so it ends at once.
package com.google.android.gms.internal.ads;

public final class fd_2 extends Thread {
    public boolean J;
    public final Object L = new Object();

    @Override
    public void run() {
    }
}
