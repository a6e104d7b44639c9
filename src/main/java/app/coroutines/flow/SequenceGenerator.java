package app.coroutines.flow;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspending step that a {@link ChannelFlowContinuation} resumes: doResume runs the step
 * again with the continuation that holds its state.
 */
public interface SequenceGenerator {
    Object doResume(Object value, Continuation continuation);
}
