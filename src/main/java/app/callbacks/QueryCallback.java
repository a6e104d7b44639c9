/*
 * Four-argument Kotlin function type; CursorFactoryAdapter calls it to build cursors from query
 * parts.
 */
package app.callbacks;

import kotlin.Function;

public interface QueryCallback extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
