package app.callbacks;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 as the app's suspend blocks implement it: (scope, continuation) to result. */
public interface p_2 extends Function2<Object, Object, Object> {
}
