package app.ui.callbacks;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;

public final class PlayListDisplaySecondCoroutine extends cd.h_2 implements id.p_2 {
    public final PlayListDisplayFragment fragment;

    /**
     * Same flow as the first coroutine, but it shows the filtered song list.
     */
    public PlayListDisplaySecondCoroutine(PlayListDisplayFragment fragment, ad.e_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final ad.e_2 create(Object value, ad.e_2 completion) {
        return new PlayListDisplaySecondCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayListDisplaySecondCoroutine) create((rd.w_2) scope, (ad.e_2) completion)).invokeSuspend(xc.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ff1.T(result);
        // The loading view is hidden (View.GONE) before filteredSongsLiveData's list is shown. The
        // body never suspends.
        fragment.getBinding().loadingView.setVisibility(8);
        fragment.updateSongList((List) fragment.getViewModel().filteredSongsLiveData.getValue(), false);
        return xc.t_2.a;
    }
}
