package reflect;

import kotlin.jvm.functions.Function2;

/**
 * Adds no members; a KVariable that is also a Function2.
 */
public interface KPropertyBase extends KVariable, Function2 {
}
