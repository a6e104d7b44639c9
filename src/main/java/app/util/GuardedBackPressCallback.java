package app.util;

import app.core.BackPressCallbackBase;
import app.fragment.BaseFragment;
import app.callbacks.UnitCallback;

/**
 * Back-press callback whose enabled state is taken from the result of the callback.
 * When the callback returns false, the back press is passed on to the host activity.
 */
public final class GuardedBackPressCallback extends BackPressCallbackBase {

    public final UnitCallback callback;

    public final BaseFragment host;

    public GuardedBackPressCallback(
            final BaseFragment host,
            final UnitCallback callback
    ) {
        super(true);
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void handleBackPressed() {
        // The callback must return a Boolean. A null result or another type throws here.
        enabled = (Boolean) callback.invoke();

        // The change hook runs before the press is forwarded to the activity.
        UnitCallback completion = enabledChangedCallback;
        if (completion != null) {
            completion.invoke();
        }

        // Once disabled, let the activity handle the back press
        if (!enabled) {
            host.requireActivity().onBackPressed();
        }
    }

}
