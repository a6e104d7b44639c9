package reflect;

import app.callbacks.CoroutineBlock;

/**
 * Adds no members; a KVariable that is also a CoroutineBlock.
 */
public interface KPropertyBase extends KVariable, CoroutineBlock {
}
