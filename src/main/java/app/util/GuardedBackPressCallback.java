package app.util;

import app.core.BackPressCallbackBase;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Back-press callback whose enabled state is taken from the result of the callback.
 * When the callback returns false, the back press is passed on to the host activity.
 */
public final class GuardedBackPressCallback extends BackPressCallbackBase {

    public final Function0 callback;

    public final Fragment host;

    public GuardedBackPressCallback(
            final Fragment host,
            final Function0 callback
    ) {
        super(true);
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void handleBackPressed() {
        // The callback must return a Boolean. A null result or another type throws here.
        // setEnabled runs the change hook before the press is forwarded to the activity.
        setEnabled((Boolean) callback.invoke());

        // Once disabled, let the activity handle the back press
        if (!isEnabled()) {
            host.requireActivity().onBackPressed();
        }
    }

}
