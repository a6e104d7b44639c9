/*
 * Back-press handler that passes each press to a stored callback. The superclass is built enabled
 * and nothing here disables it, so every press reaches the callback whatever the variant.
 */
package app.util;

import app.core.BackPressCallbackBase;
import kotlin.jvm.functions.Function0;

public final class ActionBackPressCallback extends BackPressCallbackBase {

    public final int variant;
    public final Function0 callback;

    public ActionBackPressCallback(Function0 unitCallback, int i) {
        super(true);
        this.variant = i;
        this.callback = unitCallback;
    }

    /** Variant 0, for callers that hand over only the callback. */
    public ActionBackPressCallback(Function0 unitCallback) {
        this(unitCallback, 0);
    }

    @Override // app.core.BackPressCallbackBase
    public final void handleBackPressed() {
        switch (this.variant) {
            case 0:
                // Variant 0 and any other value make the same call, and the callback's return
                // value is ignored.
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
