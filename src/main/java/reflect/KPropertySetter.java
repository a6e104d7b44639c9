package reflect;

import app.callbacks.CoroutineBlock;

/**
 * Setter accessor: an annotated callable that is also a CoroutineBlock.
 */
public interface KPropertySetter extends KAnnotatedCallable, CoroutineBlock {
}
