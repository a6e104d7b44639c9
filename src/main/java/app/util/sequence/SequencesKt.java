package app.util.sequence;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.lh1;

import java.util.Iterator;

import app.work.ValueProvider;

import kotlin.jvm.functions.Function1;

import collections.SequenceWrapper;
import kotlin.sequences.Sequence;

public abstract class SequencesKt extends lh1 {
    /**
     * Wraps the iterator in a ConstrainedSequence unless the wrapper already is one.
     */
    public static Sequence asSequence(Iterator iterator) {
        dg1.q(iterator, "<this>");
        Sequence sequenceWrapper = new SequenceWrapper(2, iterator);
        if (sequenceWrapper instanceof ConstrainedSequence) {
            return sequenceWrapper;
        }
        return new ConstrainedSequence(sequenceWrapper);
    }

    /**
     * A null seed gives the empty sequence. Otherwise the result is a mode 2 TransformingSequence
     * whose start comes from the given object and whose following values come from
     * nextValueFunction.
     */
    public static Sequence generateSequence(Object obj, Function1 nextValueFunction) {
        return obj == null ? EmptySequence.INSTANCE : new TransformingSequence(new ValueProvider(3, obj), nextValueFunction);
    }
}
