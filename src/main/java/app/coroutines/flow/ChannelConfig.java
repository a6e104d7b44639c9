/*
 * Holds one Function3, read from EmitReference.emitReference once when the class loads, as the
 * shared defaultDispatcher.
 */
package app.coroutines.flow;

import kotlin.jvm.functions.Function3;

import com.google.android.gms.internal.ads.ff1;

public abstract class ChannelConfig {
    public static final Function3 defaultDispatcher;

    static {
        Function3 emitReference = EmitReference.emitReference;
        ff1.g(3, emitReference);
        defaultDispatcher = emitReference;
    }
}
