/*
 * Bridges a Guava ListenableFuture into a Kotlin suspend call tied to a worker, and reads finished
 * futures without losing interrupts. awaitFuture returns the value at once when the future is
 * already done, unwrapping an ExecutionException to rethrow its cause. Otherwise it builds a
 * cancellable continuation from the caller's frame and returns that continuation's result. Checked
 * throwables leave through sneakyThrow, so neither method declares any exception.
 */
package app.work;

import com.google.android.gms.internal.ads.dg1;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class WorkerWrapperKt {
  public static final String TAG;

  static {
    String tagWithPrefix = androidx.work.Logger.f("WorkerWrapper");
    dg1.p(tagWithPrefix, "tagWithPrefix(\"WorkerWrapper\")");
    TAG = tagWithPrefix;
  }

  public static final Object awaitFuture(com.google.common.util.concurrent.ListenableFuture future, androidx.work.ListenableWorker worker, Continuation frame) {
    try {
      try {
        // Never runs; lets the checked ExecutionException be caught below.
        if (false) {
          throw (ExecutionException) null;
        }
        // Fast path: a finished future is read synchronously, so get() cannot block here.
        if (future.isDone()) {
          return getFutureResult(future);
        }
      } catch (ExecutionException e) {
        // Surfaces the underlying failure itself. For example, a future that failed with an
        // IOException throws that IOException, not the ExecutionException wrapping it.
        Throwable cause = e.getCause();
        dg1.m(cause);
        throw cause;
      }
      // Created before the callbacks below are registered, so both the completion callback and the
      // cancellation callback have a continuation to act on.
      CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(dg1.K(frame), 1);
      cancellableContinuation.initCancellability();
      future.a(new v.q_2(future, cancellableContinuation, 1), w2.m_2.INSTANCE);
      cancellableContinuation.invokeOnCancellation(new t1.v_2(worker, future, 2));
      // Yields the value if the future finished during setup. Otherwise it yields
      // COROUTINE_SUSPENDED, which tells the caller's state machine to wait for a resume.
      Object r = cancellableContinuation.getResult();
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      return r;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static final Object getFutureResult(Future future) {
    try {
      // get() is retried after each InterruptedException so that a result is still obtained. The
      // interrupt is remembered and restored on the thread afterward, whether get() succeeds or
      // throws.
      boolean interrupted = false;
      while (true) {
        Object obj;
        try {
          obj = future.get();
        } catch (InterruptedException e) {
          interrupted = true;
          continue;
        } catch (Throwable th) {
          if (interrupted) {
            Thread.currentThread().interrupt();
          }
          throw th;
        }
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        return obj;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable propagates unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
