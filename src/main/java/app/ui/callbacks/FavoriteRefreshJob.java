package app.ui.callbacks;

import com.google.android.gms.internal.ads.ff1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;

/**
 * Coroutine body for the favorites fragment. It has no suspension point, so it always finishes in
 * a single step.
 */
public final class FavoriteRefreshJob extends cd.h_2 implements id.p_2 {
    public final FavoriteFragment fragment;

    public FavoriteRefreshJob(FavoriteFragment favoriteFragment, ad.e_2 continuation) {
        super(2, continuation);
        this.fragment = favoriteFragment;
    }

    @Override
    public final ad.e_2 create(Object obj, ad.e_2 continuation) {
        // Each launch gets a fresh instance bound to its own continuation; only the fragment is
        // carried over.
        return new FavoriteRefreshJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteRefreshJob favoriteRefreshJob = (FavoriteRefreshJob) create((rd.w_2) obj, (ad.e_2) obj2);
        xc.t_2 unit = xc.t_2.a;
        favoriteRefreshJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSuspended = bd.a_2.COROUTINE_SUSPENDED;
        ff1.T(obj);
        g2.u0_2 listAdapter = this.fragment.adapter;
        // A fragment whose adapter is not set yet is skipped.
        if (listAdapter != null) {
            listAdapter.d();
        }
        return xc.t_2.a;
    }
}
