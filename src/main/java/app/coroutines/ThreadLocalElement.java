package app.coroutines;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context element keyed by its ThreadLocal. updateThreadContext installs value and returns the
 * previous value, and restoreThreadContext puts back whatever it is given. To restore the thread's
 * state, callers must pass updateThreadContext's result to restoreThreadContext on the same thread.
 */
public final class ThreadLocalElement implements ThreadContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalElement(Integer value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    // Puts back the value saved by updateThreadContext
    @Override
    public final void restoreThreadContext(CoroutineContext context, Object value) {
        this.threadLocal.set(value);
    }

    // Installs this element's value and returns the previous one
    @Override
    public final Object updateThreadContext(CoroutineContext context) {
        Object oldValue = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return oldValue;
    }

    @Override
    public final Object fold(Object initialValue, Function2 operation) {
        // Folding visits only this element.
        return operation.invoke(initialValue, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        // Matches any key equal to this.key, meaning any key wrapping an equal ThreadLocal.
        return dg1.c(this.key, contextKey) ? this : null;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        // Removing its own key leaves ad.k_2.J. Any other key leaves this element unchanged.
        return dg1.c(this.key, contextKey) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        dg1.q(context, "context");
        return ff1.M(this, context);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadLocal(value=");
        sb.append(this.value);
        sb.append(", threadLocal = ");
        sb.append(this.threadLocal);
        return sb.toString() + ")";
    }
}
