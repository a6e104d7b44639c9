/*
 * Continuation object for a suspending call in SequenceGenerator; it keeps the resumed result and
 * label between entries into outer.doResume.
 */
package app.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelFlowContinuation extends ContinuationImpl {
    public Object result;
    public final SequenceGenerator outer;
    public int label;

    public ChannelFlowContinuation(SequenceGenerator sequenceGenerator, Continuation continuation) {
        super(continuation);
        this.outer = sequenceGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entering doResume, so the flag travels with this
        // continuation along with the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.outer.doResume(null, this);
    }
}
