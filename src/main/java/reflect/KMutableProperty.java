/*
 * A property that also exposes a setter accessor.
 */
package reflect;

public interface KMutableProperty extends KProperty, KVariable {
    KPropertySetter getSetter();
}
