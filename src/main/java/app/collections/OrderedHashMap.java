/*
 * Adds a HashMap from key to node beside the inherited linked list, so lookups by key no longer
 * scan the list while iteration keeps insertion order.
 */
package app.collections;

import java.util.HashMap;

/**
 * {@link LinkedNodeMap} that also indexes its nodes in a {@link HashMap} for fast lookup.
 */
public final class OrderedHashMap extends LinkedNodeMap {
    public final HashMap map;

    public OrderedHashMap() {
        super();
        this.map = new HashMap();
    }

    @Override
    public Node findNode(Object key) {
        return (Node) this.map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        Node existing = this.findNode(key);
        if (existing != null) {
            return existing.value;
        } else {
            HashMap map = this.map;
            Node node = new Node(key, value);
            ++this.size;
            Node last = this.tail;
            if (last == null) {
                this.head = node;
                this.tail = node;
            } else {
                last.next = node;
                node.prev = last;
                this.tail = node;
            }

            map.put(key, node);
            return null;
        }
    }

    @Override
    public Object remove(Object key) {
        // super.remove finds the node through the overridden findNode, which reads map. The index
        // entry must therefore be removed only afterward, or the node would stay linked.
        Object removed = super.remove(key);
        this.map.remove(key);
        return removed;
    }
}
