/*
 * A collector that discards every value and completes at once; a single shared instance serves all
 * uses.
 */
package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Never suspends, so an upstream emitting into it runs through without waiting.
        return Unit.INSTANCE;
    }
}
