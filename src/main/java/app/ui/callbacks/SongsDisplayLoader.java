/*
 * Coroutine body that hands a loaded song list to a SongsDisplayFragment's UI. create rebinds the
 * fragment and list to a new continuation, and invoke runs invokeSuspend once and returns Unit.
 * invokeSuspend hides the progress bar, fills the adapter, and switches between the count label
 * and the no-item view.
 */
package app.ui.callbacks;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.Collection;
import java.util.List;

import app.adapter.SongAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import kotlin.Unit;

public final class SongsDisplayLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongsDisplayFragment fragment;
    public final List songs;

    public SongsDisplayLoader(SongsDisplayFragment fragment, List data, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        songs = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SongsDisplayLoader(this.fragment, songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SongsDisplayLoader loader = (SongsDisplayLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
        SongsDisplayFragment fragment = this.fragment;
        ((ProgressBar) fragment.getBinding().progressBar).setVisibility(8);
        SongAdapter songsAdapter = fragment.songsAdapter;
        List list = songs;
        // The adapter gets the passed list directly, while the label below counts fragment.songs.
        // When fragment.songs holds 20 songs, the text is the tracks string plus " (20)".
        if (songsAdapter != null) {
            songsAdapter.setItems(list);
        }
        dg1.m(list);
        // For an empty list only the no-item view is shown, and shuffleCount keeps its previous
        // text.
        if (!((Collection) list).isEmpty()) {
            List songList = fragment.songs;
            Integer count = songList != null ? Integer.valueOf(songList.size()) : null;
            ((TextView) fragment.getBinding().shuffleCount).setText(fragment.getString(R.string.tracks) + " (" + count + ")");
            ((LinearLayout) fragment.getBinding().tvNoItemFound).setVisibility(8);
        } else {
            ((LinearLayout) fragment.getBinding().tvNoItemFound).setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
