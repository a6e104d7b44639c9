package app.collections;

/**
 * {@link MapIterator} that walks the next links (kind 0) or the prev links (kind 1).
 */
public final class NodeIterator extends MapIterator {
    public final int kind;

    public NodeIterator(Node start, Node expectedEnd, int kind) {
        super(start, expectedEnd);
        this.kind = kind;
    }

    @Override
    public final Node forward(Node node) {
        return this.kind == 0 ? node.next : node.prev;
    }

    @Override
    public final Node backward(Node node) {
        return this.kind == 0 ? node.prev : node.next;
    }
}
