/*
 * A suspend block that returns MediaLoader's most-played songs, without suspending.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.MediaLoader;

import com.google.android.gms.internal.ads.ff1;

public final class LibrarySongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is returned as is, so the caller receives the song list.
        return ((LibrarySongsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // The value comes straight from MediaLoader; no copy or filtering happens here.
        return MediaLoader.getMostPlayed();
    }

    /**
     * create passes an arity of 2.
     */
    public LibrarySongsLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LibrarySongsLoader(2, continuation);
    }
}
