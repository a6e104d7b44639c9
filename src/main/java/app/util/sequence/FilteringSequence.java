/*
 * Lazily drops items from a wrapped TransformingSequence. sendWhen is fixed to false, so only
 * items for which the predicate returns false pass, and each iterator call creates a new
 * FilteringIterator.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringSequence implements Sequence {

    public final Sequence sequence;

    public final Function1 predicate;

    public final boolean sendWhen;

    public FilteringSequence(TransformingSequence transformingSequence, MenuActionFunction menuActionFunction) {
        this.sequence = transformingSequence;
        this.sendWhen = false;
        this.predicate = menuActionFunction;
    }

    @Override // app.util.sequence.MessageTarget
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
