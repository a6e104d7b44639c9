package app.holder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin.Lazy as lazy(initializer) builds it (synchronized, first getValue runs the initializer), under the name its holders use. */
public final class ListenerHolder implements Lazy {
    private final Lazy lazy;

    public ListenerHolder(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
