/*
 * Keeps the state of a suspended updateMusicItem call on PlaylistRepository, meaning its string
 * slot, latest result and label, and re-enters that method on resume.
 */
package app.music.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes the suspended repository call once its result arrives.
public final class StepFContinuation extends ContinuationImpl {
    public String arg;
    public Object result;
    public int label;
    public final PlaylistRepository owner;

    public StepFContinuation(PlaylistRepository playlistRepository, Continuation continuation) {
        super(continuation);
        this.owner = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set here; the lower bits keep whatever step the owner last recorded
        // in label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateMusicItem(null, this);
    }
}
