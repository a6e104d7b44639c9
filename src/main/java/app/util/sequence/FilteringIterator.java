/*
 * A lazy lookahead iterator that serves two sequence kinds, chosen by the constructor. Mode 0
 * skips items of a FilteringSequence whose predicate result differs from sendWhen. Mode 1 yields
 * items of a take-while TransformingSequence until the first one that fails. hasNext computes the
 * next item and caches it in nextItem, and next hands it out and marks the cache empty, so the
 * predicate runs once per source item however often hasNext is called.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteringIterator implements Iterator, KMappedMarker {

    // 0: filters a FilteringSequence, otherwise yields items while the predicate holds
    public final int mode;

    public final Sequence sequence;

    public final Iterator source;

    // -1: next item not computed yet, 0: no more items, 1: nextItem is ready
    public int state;

    public Object nextItem;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.sequence = filteringSequence;
        // Each iterator takes its own iterator of the wrapped sequence.
        this.source = filteringSequence.sequence.iterator();
        this.state = -1;
    }

    public final void computeNextFiltered() {
        while (true) {
            Iterator it = this.source;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            FilteringSequence filteringSequence = (FilteringSequence) this.sequence;
            // An item is kept when the predicate result equals sendWhen. FilteringSequence sets
            // sendWhen to false, so with MenuActionFunction type 0, which tests for null, the
            // items a, null, b yield a and b.
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        // Reached only when the source is used up. State 0 is final, since hasNext and next
        // recompute only from -1.
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNextFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextWhile();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNextFiltered();
                }
                // Calling next past the end throws NoSuchElementException, as Iterator requires.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextItem;
                // Clearing the slot drops the reference to the item being returned.
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    computeNextWhile();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(TransformingSequence transformingSequence) {
        this.mode = 1;
        this.sequence = transformingSequence;
        // Only take-while sequences, mode 0 of TransformingSequence, build this, and their source
        // is a Sequence.
        this.source = ((Sequence) transformingSequence.source).iterator();
        this.state = -1;
    }

    public final void computeNextWhile() {
        Iterator it = this.source;
        if (it.hasNext()) {
            Object next = it.next();
            // The first failing item ends iteration for good: with x < 3, the source 1, 2, 5, 1
            // yields 1 and 2, and the final 1 is never read.
            if (((Boolean) ((TransformingSequence) this.sequence).function.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }
}
