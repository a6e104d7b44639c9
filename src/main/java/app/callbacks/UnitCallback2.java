/*
 * Marker subtype of kotlin.Function that declares no invoke method of its own.
 */
package app.callbacks;

import kotlin.Function;

public interface UnitCallback2 extends Function {
}
