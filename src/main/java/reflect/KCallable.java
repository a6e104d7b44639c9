/*
 * Something that can be called reflectively, positionally or by a parameter map, and that reports
 * its parameters, return type, visibility and modifiers.
 */
package reflect;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KVisibility;

public interface KCallable extends KAnnotatedElement {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
