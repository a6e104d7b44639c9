/*
 * Holds a source and a function and hands out a new iterator on each call, picking the iterator
 * kind from mode: FilteringIterator for take-while, TransformingIterator for mapping and
 * SequenceIterator for generation.
 */
package app.util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

public final class TransformingSequence implements Sequence {

    // 0: take-while, 1: mapping, 2: generator
    public final int mode;

    public final Object source;

    public final Function1 function;

    public TransformingSequence(Sequence sequence, Function1 function1, int mode) {
        this.mode = mode;
        // Both branches store the same fields, so mode alone decides the behavior.
        if (mode != 1) {
            this.source = sequence;
            this.function = function1;
        } else {
            this.source = sequence;
            this.function = function1;
        }
    }

    @Override // app.util.sequence.MessageTarget
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }

    public TransformingSequence(Function0 unitCallback, Function1 function1) {
        this.mode = 2;
        // For generation the source is the seed supplier rather than a Sequence.
        this.source = unitCallback;
        this.function = function1;
    }
}
