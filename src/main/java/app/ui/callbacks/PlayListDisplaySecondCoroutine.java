/*
 * A coroutine body that hides the playlist screen's loading indicator and refreshes its song list
 * from the view model's filtered music list. create, invoke and invokeSuspend form a chain: invoke
 * builds a fresh instance and runs it, and invokeSuspend completes in one pass without suspending.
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

public final class PlayListDisplaySecondCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayListDisplayFragment fragment;

    public PlayListDisplaySecondCoroutine(PlayListDisplayFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. The new instance shares only the fragment.
        return new PlayListDisplaySecondCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayListDisplaySecondCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(result);
        // 8 is View.GONE, so the loading view is hidden before the refresh.
        fragment.getBinding().loadingView.setVisibility(8);
        // Reads the filtered list's current value once. A later change to filteredMusicList is not
        // picked up by this run.
        fragment.updateSongList((List) fragment.getViewModel().filteredMusicList.getValue(), false);
        return Unit.INSTANCE;
    }
}
