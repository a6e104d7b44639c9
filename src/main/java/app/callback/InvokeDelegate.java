/*
 * Adapts a Kotlin one-argument function to b_2: m hands its input to the function and returns
 * whatever the function returns.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import datastore.b_2;

/** A concrete function as a callback delegate. */
public final class InvokeDelegate implements b_2 {
    public final Function1 func;

    public InvokeDelegate(Function1 func) {
        this.func = func;
    }

    @Override
    public final Object m(w0.a_2 input) {
        return func.invoke(input);
    }
}
