/*
 * Getter accessor: a simple function also callable as a one-argument function.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KPropertyGetter extends KSimpleFunction, Function1 {
}
