package app.util;

import app.core.BackPressCallbackBase;
import app.callbacks.UnitCallback;

/**
 * Back handler that is enabled from the start and forwards every back press to the callback,
 * whatever the variant.
 */
public final class ActionBackPressCallback extends BackPressCallbackBase {

    public final int variant;
    public final UnitCallback callback;

    public ActionBackPressCallback(UnitCallback unitCallback, int i) {
        super(true);
        this.variant = i;
        this.callback = unitCallback;
    }

    @Override // app.core.BackPressCallbackBase
    public final void handleBackPressed() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
