/*
 * A sequence with no items: iterator always returns Kotlin's shared EmptyIterator, and
 * generateSequence returns INSTANCE for a null seed.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // app.util.sequence.MessageTarget
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
