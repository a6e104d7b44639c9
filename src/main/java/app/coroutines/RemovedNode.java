package app.coroutines;

/**
 * Marks a node as removed. toString prints "Removed[<node>]".
 */
public final class RemovedNode {
    public final Node segment;

    public RemovedNode(Node node) {
        this.segment = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.segment + ']';
    }
}
