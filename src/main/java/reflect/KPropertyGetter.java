package reflect;

import app.callbacks.Function1;

/**
 * Getter accessor: a function that is also usable as a Function1.
 */
public interface KPropertyGetter extends KSimpleFunction, Function1 {
}
