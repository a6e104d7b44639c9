/*
 * A coroutine body that finishes a playlist load on screen. It hides the fragment's progress bar,
 * submits the fragment's playlists to its adapter, and stores the same list in the adapter's
 * items. invoke builds an instance through create, runs the body at once without suspending, and
 * returns Unit.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.ListAdapter;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import app.adapter.PlaylistAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaylistProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistFragment owner;

    public PlaylistProgressJob(PlaylistFragment playlistFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = playlistFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistProgressJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaylistProgressJob playlistProgressJob = (PlaylistProgressJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playlistProgressJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        PlaylistFragment playlistFragment = this.owner;
        ((ProgressBar) playlistFragment.getBinding().progressBar).setVisibility(8);
        // The progress bar is hidden (8) before the adapter is touched, so it goes away even when
        // there is no adapter.
        ListAdapter listAdapter = playlistFragment.adapter;
        if (listAdapter != null) {
            listAdapter.submitList(playlistFragment.playlists);
        }
        // items is set only when playlists is non-null, while submitList above receives playlists
        // even when it is null.
        PlaylistAdapter playlistAdapter = playlistFragment.adapter;
        if (playlistAdapter != null) {
            List list = playlistFragment.playlists;
            if (list != null) {
                playlistAdapter.items = list;
            }
        }
        return Unit.INSTANCE;
    }
}
