/*
 * Builds sequences either from an iterator or from a seed and a next-value function.
 */
package app.util.sequence;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.lh1;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

public abstract class SequencesKt extends lh1 {
    /**
     * Wraps the iterator in a sequence that can be iterated only once.
     */
    public static Sequence asSequence(Iterator iterator) {
        dg1.q(iterator, "<this>");
        // constrainOnce makes a second iterator call throw IllegalStateException, since the
        // wrapped iterator can be walked only once.
        Sequence sequenceWrapper = () -> iterator;
        return kotlin.sequences.SequencesKt.constrainOnce(sequenceWrapper);
    }

    public static Sequence generateSequence(Object obj, Function1 nextValueFunction) {
        // A null seed gives EmptySequence, and any other seed gives a generator-mode
        // TransformingSequence.
        return obj == null ? EmptySequence.INSTANCE : new TransformingSequence(() -> obj, nextValueFunction);
    }
}
