package reflect;

import kotlin.jvm.functions.Function2;

/**
 * Setter accessor: an annotated callable that is also a Function2.
 */
public interface KPropertySetter extends KFunction, Function2 {
}
