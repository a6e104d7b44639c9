package common;

import app.ads.AppOpenManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of an ad placement's switch. kind 5: when the app-open placement is on, the app-open
 * manager (owner) requests a new ad.
 */
public final class SaveCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public SaveCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            ((AppOpenManager) this.owner).fetchAd();
        }
        return Unit.INSTANCE;
    }
}
