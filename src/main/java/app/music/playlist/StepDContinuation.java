/*
 * Holds the saved result and label for a suspended isFavourite call on PlaylistRepository and
 * re-enters that method when the coroutine resumes.
 */
package app.music.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes the suspended repository call once its result arrives.
public final class StepDContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public StepDContinuation(PlaylistRepository playlistRepository, Continuation continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resume while leaving its lower bits, the step
        // number, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isFavourite(null, this);
    }
}
