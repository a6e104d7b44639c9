package app.callbacks;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 as the app's suspend blocks implement it: (scope, continuation) to result. */
public interface CoroutineBlock extends Function2<Object, Object, Object> {
}
