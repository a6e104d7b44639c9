// Stand-in for the Google Mobile Ads internal Runnable that initialises the SDK on an executor.
package k7;

import android.content.Context;

public final class k2_2 implements Runnable {
    private final m2_2 manager;
    private final Context context;

    public k2_2(m2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
