package app.work;

import android.content.Context;

import app.util.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when an interstitial is shown: kind 4 logs the splash interstitial, kind 5 the player
 * interstitial.
 */
public final class WorkTask implements Function0 {
    public final int kind;
    public final Context context;

    public WorkTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AnalyticsHelper.getInstance(this.context).logScreenView(this.kind == 4 ? "SplashInt_shown" : "PlybpInt_shown");
        return Unit.INSTANCE;
    }
}
