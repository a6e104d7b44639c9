package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Calls the handler for an element that was sent but never delivered.
 */
public final class Undelivered {
    private Undelivered() {
    }

    /**
     * A failure of the handler goes to the context's exception handler.
     */
    public static void callUndelivered(Function1 onUndeliveredElement, Object element, CoroutineContext context) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, new RuntimeException("Exception in undelivered element handler for " + element, e));
        }
    }
}
