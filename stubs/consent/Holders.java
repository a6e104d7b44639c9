// Stand-in for UMP's thread check.
package consent;

import android.os.Looper;

public final class Holders {
    private Holders() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
