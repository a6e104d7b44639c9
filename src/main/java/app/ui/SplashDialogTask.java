package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The splash start's delayed step: with the activity still alive, it runs the navigation callback
 * and closes the loading dialog.
 */
public final class SplashDialogTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public SplashDialogTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = (Context) this.first;
        Function0 unitCallback = (Function0) this.second;
        Dialog dialog = (Dialog) this.third;
        // The callback runs and the dialog closes only for an Activity that is neither
        // finishing nor destroyed; otherwise nothing happens.
        if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            unitCallback.invoke();
            dialog.dismiss();
        }
    }
}
