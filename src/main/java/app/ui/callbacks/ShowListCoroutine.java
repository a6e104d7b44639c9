/*
 * Coroutine body that shows a loaded list on the videos folder screen. It stores the list on the
 * fragment, submits it to the adapter, hides the loading widgets, and shows the empty layout only
 * when the list has no items. invoke creates an instance for the continuation and runs
 * invokeSuspend right away.
 */
package app.ui.callbacks;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosFolderFragment fragment;
    public final List songs;

    public ShowListCoroutine(VideosFolderFragment videosFolderFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = videosFolderFragment;
        this.songs = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowListCoroutine(this.fragment, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowListCoroutine showListCoroutine = (ShowListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        VideosFolderFragment fragment = this.fragment;
        List musicList = this.songs;
        // fragment.songs is set first, so submitList gets the same list the fragment keeps. After
        // that, both loading widgets are set to 8, View.GONE, whether or not the list is empty.
        fragment.songs = musicList;
        fragment.getAdapter().submitList((List) fragment.songs);
        ((ProgressBar) fragment.getBinding().progressBar).setVisibility(8);
        ((TextView) fragment.getBinding().loadingText).setVisibility(8);
        dg1.m(musicList);
        // The list must be non-null here, because isEmpty is called on it. An empty list sets
        // emptyLayout to 0, View.VISIBLE.
        if (!musicList.isEmpty()) {
            ((LinearLayout) fragment.getBinding().emptyLayout).setVisibility(8);
        } else {
            ((LinearLayout) fragment.getBinding().emptyLayout).setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
