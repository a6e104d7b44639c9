/*
 * Keeps the state of a suspended updatePlayCount call on PlaylistRepository and re-enters it on
 * resume, passing zeros for both numeric arguments.
 */
package app.music.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes the suspended repository call once its result arrives.
public final class StepGContinuation extends ContinuationImpl {
    public String arg;
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public StepGContinuation(PlaylistRepository playlistRepository, Continuation continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE marks a resume without disturbing the step number held in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePlayCount(0, 0, this);
    }
}
