package reflect;

import kotlin.jvm.functions.Function2;

/**
 * Setter accessor: an annotated callable that is also a CoroutineBlock.
 */
public interface KPropertySetter extends KFunction, Function2 {
}
