/*
 * A type that can carry annotations, with no other members.
 */
package reflect;
import kotlin.reflect.KAnnotatedElement;

public interface KType extends KAnnotatedElement {
}
