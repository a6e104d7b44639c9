/*
 * Keeps key-value nodes in a doubly linked list in insertion order, and size counts the nodes.
 * Lookups scan from head, put appends new keys at the tail, and remove unlinks a node. Each
 * iterator returned by iterator() is recorded, and remove hands the node being removed to every
 * recorded iterator before unlinking it. equals, hashCode and toString all walk the map through
 * iterator().
 */
package app.collections;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Insertion-ordered linked map whose live iterators are told about removed nodes.
 */
public class LinkedNodeMap implements Iterable {
    public Node head;
    public Node tail;
    /**
     * Keys are iterators from iterator(), each mapped to a dummy false. Weak keys let the garbage
     * collector drop iterators nobody references, so only live ones get removal notices.
     */
    public final WeakHashMap iterators;
    public int size;

    public LinkedNodeMap() {
        this.iterators = new WeakHashMap();
        this.size = 0;
    }

    /**
     * Linear scan from head using node.key.equals(key); returns the first match, or null when the
     * key is absent or the list is empty.
     */
    public Node findNode(Object key) {
        Node node;
        for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }

        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof LinkedNodeMap) {
                LinkedNodeMap otherMap = (LinkedNodeMap) other;
                // Maps of different sizes are unequal without iterating. Equal sizes compare
                // elements pairwise in iteration order, so the same entries in a different order
                // are unequal.
                if (this.size == otherMap.size) {
                    Iterator iterator = this.iterator();
                    Iterator otherIterator = otherMap.iterator();

                    while (true) {
                        Object entry;
                        Object otherEntry;
                        mismatch: {
                            while (((MapIterator) iterator).hasNext() && ((MapIterator) otherIterator).hasNext()) {
                                entry = ((MapIterator) iterator).next();
                                otherEntry = otherIterator.next();
                                if (entry == null) {
                                    if (otherEntry != null) {
                                        break mismatch;
                                    }
                                } else if (!entry.equals(otherEntry)) {
                                    break mismatch;
                                }
                            }

                            // Reached only when the loop ends without a mismatch; if either
                            // iterator still has elements, the two sequences differ in length.
                            if (((MapIterator) iterator).hasNext() || otherIterator.hasNext()) {
                                return false;
                            }

                            return true;
                        }

                        return false;
                    }
                }
            }

            return false;
        }
    }

    /**
     * An existing key keeps its old value: that value is returned and the new one is dropped. A
     * new key is appended and null is returned, so put(a) then put(b) gives head a, tail b and
     * size 2.
     */
    public Object put(Object key, Object value) {
        Node existing = this.findNode(key);
        if (existing != null) {
            return existing.value;
        } else {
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

            return null;
        }
    }

    public Object remove(Object key) {
        Node node = this.findNode(key);
        if (node == null) {
            return null;
        } else {
            --this.size;
            // Notices go out before unlinking, while the node's prev and next links are still set.
            Set liveIterators = this.iterators.keySet();
            if (!this.iterators.isEmpty()) {
                Iterator iterator = liveIterators.iterator();

                while (iterator.hasNext()) {
                    ((MessageTarget) iterator.next()).onNodeRemoved(node);
                }
            }

            // For a list a, b, c, removing b sets a.next to c and c.prev to a; removing the only
            // node leaves head and tail null.
            Node previous = node.prev;
            if (previous != null) {
                previous.next = node.next;
            } else {
                this.head = node.next;
            }

            Node following = node.next;
            if (following != null) {
                following.prev = previous;
            } else {
                this.tail = previous;
            }

            node.next = null;
            node.prev = null;
            return node.value;
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;

        // A sum of element hash codes, so it does not depend on order; an empty map hashes to 0.
        for (MapIterator iterator = (MapIterator) this.iterator(); iterator.hasNext(); hash += iterator.next().hashCode()) {
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        NodeIterator iterator = new NodeIterator(this.head, this.tail, 0);
        this.iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        MapIterator iterator = (MapIterator) this.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            // The separator goes only between elements, so an empty map prints [] and two elements
            // print [x, y].
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }
}
