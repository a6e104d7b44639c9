package app.collections;

import java.util.Iterator;

/**
 * Iterator over the nodes of a {@link LinkedNodeMap} from a start node to an expected end node,
 * which keeps going when the node it would return next is removed.
 */
public abstract class MapIterator implements Iterator, MessageTarget {
    public Node expectedEnd;
    public Node nextNode;

    public MapIterator(Node start, Node expectedEnd) {
        this.expectedEnd = expectedEnd;
        this.nextNode = start;
    }

    public abstract Node forward(Node node);

    public abstract Node backward(Node node);

    @Override
    public boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public void onNodeRemoved(Node node) {
        if (this.expectedEnd == node && node == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
        }
        if (this.expectedEnd == node) {
            this.expectedEnd = backward(this.expectedEnd);
        }
        if (this.nextNode == node) {
            this.nextNode = following();
        }
    }

    private Node following() {
        if (this.nextNode == this.expectedEnd || this.expectedEnd == null) {
            return null;
        }
        return forward(this.nextNode);
    }

    @Override
    public Object next() {
        Node result = this.nextNode;
        this.nextNode = following();
        return result;
    }
}
