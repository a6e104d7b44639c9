/*
 * Marker function type with no methods beyond those kotlin.Function provides.
 */
package app.callbacks;

import kotlin.Function;

public interface VoidCallback extends Function {
}
