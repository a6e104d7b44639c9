package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Static helpers the code calls under this name, and the base of a Kotlin facade class: Kotlin
 * result and cast intrinsics, stream copy, coroutine context calls and Google Play services Tasks,
 * each handing over to the library call it stands for.
 */
public abstract class ff1 {
    /** ResultKt.throwOnFailure: rethrows the failure a coroutine was resumed with. */
    public static void T(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ResultKt.createFailure: the failed Result holding the throwable. */
    public static Object o(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * The Result for a coroutine's completion state: a failure for an exceptional completion, else
     * the state itself as the value (recoverResult without stack-trace recovery).
     */
    public static Object N(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    /** CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** CoroutineContext.plus for an element that keeps the interface's default plus. */
    public static CoroutineContext M(CoroutineContext element, CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(element, context);
    }

    /** TypeIntrinsics.asMutableList: the cast of a value to MutableList. */
    public static List c(Object value) {
        return TypeIntrinsics.asMutableList(value);
    }

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity. */
    public static Object g(int arity, Object value) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }

    /** InputStream.copyTo(out) with the default buffer size (8 KiB). */
    public static long m(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8 * 1024);
    }

    /** Tasks.forResult. */
    public static <T> Task<T> v(T result) {
        return Tasks.forResult(result);
    }

    /** Tasks.forException. */
    public static <T> Task<T> u(Exception exception) {
        return Tasks.forException(exception);
    }

    /** Tasks.call(executor, callable). */
    public static <T> Task<T> h(Callable<T> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }
}
