package app.collections;

/**
 * Told by a {@link LinkedNodeMap} about a node that is about to be unlinked.
 */
public interface MessageTarget {
    void onNodeRemoved(Node node);
}
