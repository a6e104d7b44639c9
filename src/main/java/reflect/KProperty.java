/*
 * A variable read by receiver, with its delegate and getter accessor.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KProperty extends KVariable, Function1 {

    Object get(Object receiver);

    Object getDelegate(Object receiver);

    KPropertyGetter getGetter();
}
