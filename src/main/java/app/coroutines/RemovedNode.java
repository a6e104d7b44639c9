/*
 * Holds one lock-free list node, which toString shows as Removed[node].
 */
package app.coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    public final LockFreeLinkedListNode segment;

    public RemovedNode(LockFreeLinkedListNode node) {
        this.segment = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.segment + ']';
    }
}
