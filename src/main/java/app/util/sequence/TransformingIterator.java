/*
 * Maps each item of a mapping-mode TransformingSequence through its function on demand. hasNext
 * delegates to the source, so the output has exactly as many items as the source.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final TransformingSequence sequence;

    public final Iterator iterator;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        this.iterator = ((Sequence) transformingSequence.source).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The function runs once per next call, its result is not cached, and hasNext never calls
        // it.
        return this.sequence.function.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
