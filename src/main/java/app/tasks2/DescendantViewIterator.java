/*
 * Walks a view tree depth-first in pre-order, starting from an iterator over the top-level views.
 * pending is a stack of the iterators for ancestor levels. Stepping into a group that has children
 * pushes the current level onto it. When a level runs out, the walk climbs back to the nearest
 * level that still has views. The iterator is read-only.
 */
package app.tasks2;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.markers.KMappedMarker;
import androidx.core.view.ViewGroupKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class DescendantViewIterator implements Iterator<View>, KMappedMarker {
    /**
     * Stack of iterators for the ancestor levels. Its last element belongs to the nearest parent.
     */
    public final ArrayList<Iterator<? extends View>> pending = new ArrayList<>();

    public Iterator<? extends View> current;

    @Override
    public boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public View next() {
        View next = this.current.next();
        Iterator nextChildren = null;
        ViewGroup group = next instanceof ViewGroup ? (ViewGroup) next : null;
        if (group != null) {
            nextChildren = ViewGroupKt.getChildren(group).iterator();
        }
        // The walk descends only into groups that have children, so an empty ViewGroup is treated
        // like a leaf.
        if (nextChildren != null && nextChildren.hasNext()) {
            this.pending.add(this.current);
            this.current = nextChildren;
        } else {
            // climb back to the nearest level that still has views left
            while (true) {
                // For example, after the last child of a parent's last child is returned, both
                // used-up levels are popped in turn. hasNext then reflects the top-level iterator,
                // so it is false only when every level is finished.
                if (!this.current.hasNext() && !this.pending.isEmpty()) {
                    this.current = (Iterator) CollectionsKt.last(this.pending);
                    CollectionsKt.removeLast(this.pending);
                    continue;
                }
                break;
            }
        }

        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public DescendantViewIterator(Iterator iterator) {
        this.current = iterator;
    }
}
