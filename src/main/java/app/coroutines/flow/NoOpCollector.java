package app.coroutines.flow;

import context.Continuation;
import flow.FlowSink;
import listeners.UnitValue;

public final class NoOpCollector implements FlowSink {
    /**
     * Shared sink that discards every value and never suspends.
     */
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return UnitValue.value;
    }
}
