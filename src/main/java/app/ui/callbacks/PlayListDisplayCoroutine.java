/*
 * Coroutine body that publishes a PlayListDisplayFragment's playlistItem into the selectedPlaylist
 * LiveData of that fragment's view model. create copies the captured fragment into a fresh
 * instance for each launch. invoke builds that instance and runs its body at once. invokeSuspend
 * does one post and has no suspension point, so every run finishes in a single step.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.ff1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PlayListDisplayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayListDisplayFragment fragment;

    public PlayListDisplayCoroutine(PlayListDisplayFragment playListDisplayFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = playListDisplayFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried over; the scope argument is not stored.
        return new PlayListDisplayCoroutine(this.fragment, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The value from invokeSuspend is not handed back; invoke returns Unit in every case,
        // which matches because the body cannot suspend.
        PlayListDisplayCoroutine coroutine = (PlayListDisplayCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(result);
        int i10 = PlayListDisplayFragment.INITIAL_POSITION;
        PlayListDisplayFragment playListDisplayFragment = this.fragment;
        ((MutableLiveData) playListDisplayFragment.getViewModel().selectedPlaylist.getValue()).postValue(playListDisplayFragment.playlistItem);
        return Unit.INSTANCE;
    }
}
