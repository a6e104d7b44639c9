/*
 * A callable function adding flags for external, infix, inline and operator.
 */
package reflect;

import kotlin.Function;

public interface KFunction extends KCallable, Function {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
