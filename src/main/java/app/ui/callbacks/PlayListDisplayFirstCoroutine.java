/*
 * A coroutine body that hides the playlist screen's loading indicator and refreshes its song list
 * with the view model's full song list. create makes a new instance bound to the same fragment,
 * invoke chains create and invokeSuspend, and invokeSuspend finishes in a single pass without
 * suspending.
 */
package app.ui.callbacks;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Consolidated handler for PlayListDisplayFragment callbacks.
 */
public final class PlayListDisplayFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayListDisplayFragment fragment;

    public PlayListDisplayFirstCoroutine(PlayListDisplayFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. Each call gives a fresh instance that carries only the
        // new completion and the same fragment.
        return new PlayListDisplayFirstCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayListDisplayFirstCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(param);
        // 8 is View.GONE. The loading view is hidden before the list is redrawn.
        fragment.getBinding().loadingView.setVisibility(8);
        // Reads allSongsList's value once, at this moment, and passes false as the second argument
        // to updateSongList.
        fragment.updateSongList((List) fragment.getViewModel().allSongsList.getValue(), false);
        // Returns Unit rather than the suspended marker, so the coroutine completes right here.
        return Unit.INSTANCE;
    }
}
