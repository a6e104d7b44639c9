package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;

public final class PostQueueCoroutine extends cd.h_2 implements id.p_2 {
    public final PlayListDisplayFragment fragment;
    public final List songs;

    public PostQueueCoroutine(PlayListDisplayFragment playListDisplayFragment, List list, ad.e_2 continuation) {
        super(2, continuation);
        this.fragment = playListDisplayFragment;
        this.songs = list;
    }

    @Override
    public final ad.e_2 create(Object obj, ad.e_2 continuation) {
        return new PostQueueCoroutine(this.fragment, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostQueueCoroutine postQueueCoroutine = (PostQueueCoroutine) create((rd.w_2) obj, (ad.e_2) obj2);
        xc.t_2 unit = xc.t_2.a;
        postQueueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ff1.T(obj);
        int initialPosition = PlayListDisplayFragment.INITIAL_POSITION;
        ((MutableLiveData) this.fragment.getViewModel().playlistLiveData.getValue()).postValue(this.songs);
        return xc.t_2.a;
    }
}
