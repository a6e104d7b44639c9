/*
 * A coroutine body that, when run, tells the adapter of the given FavoriteFragment that its whole
 * data set changed, so every visible row is rebound. create makes a fresh instance bound to a new
 * continuation. invoke builds one through create and runs its body right away, and invokeSuspend
 * does the work without ever suspending.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ff1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FavoriteRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteFragment fragment;

    /**
     * The arity 2 passed up matches the two arguments invoke receives: the scope and the
     * continuation.
     */
    public FavoriteRefreshJob(FavoriteFragment favoriteFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = favoriteFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteRefreshJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteRefreshJob favoriteRefreshJob = (FavoriteRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        RecyclerView.Adapter listAdapter = this.fragment.adapter;
        // With no adapter there is nothing to refresh, so the job finishes without effect.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
