package reflect;

import core.KAnnotated;

/**
 * Function declaration adding modifier flags; restates isSuspend from KCallable.
 */
public interface KFunction extends KCallable, KAnnotated {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
