package reflect;

import java.util.List;
import java.util.Map;

/**
 * Callable declaration, invoked either positionally through call or through a map of arguments
 * with callBy.
 */
public interface KCallable extends KDeclaration {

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
