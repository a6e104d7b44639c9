package app.media.parse;

import events.EventDetails;
import media.DataSpec;
import util.Invokable;

/**
 * Every variant only casts and null-checks the listener. None of the constructor arguments except
 * variant are kept.
 */
public final class NoOpListener implements Invokable {
    public final int variant;

    public NoOpListener(SourceBinding binding, DataSpec spec, EventDetails eventDetails, int variant) {
        this.variant = variant;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.variant) {
            case 0: {
                TargetHolder targetHolder = (TargetHolder) listener;
                targetHolder.getClass();
                return;
            }
            default: {
                TargetHolder targetHolder2 = (TargetHolder) listener;
                targetHolder2.getClass();
                return;
            }
        }
    }
}
