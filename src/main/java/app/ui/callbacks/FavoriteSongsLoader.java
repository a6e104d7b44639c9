/*
 * Coroutine body that takes a loaded list of favourite songs and pushes it into a
 * FavoriteFragment's UI in one pass. create copies the fragment and list into a new instance bound
 * to the given continuation, and invoke runs that copy's invokeSuspend once. invokeSuspend hides
 * the progress bar, stores and displays the list, updates the track count title and switches the
 * empty-state layout on or off.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import kotlin.Unit;

public final class FavoriteSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteFragment fragment;
    /**
     * The list as handed in. It is passed through ff1.c before being stored on the fragment.
     */
    public final List songs;

    public FavoriteSongsLoader(FavoriteFragment fragment, List data, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        songs = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteSongsLoader(this.fragment, songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and Unit is returned, since the body has no
        // suspension point.
        FavoriteSongsLoader loader = (FavoriteSongsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        List list = ff1.c(songs);
        int value_i = FavoriteFragment.DEFAULT_INDEX;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. musicList is assigned before the
        // adapter and the title read it, so both see the new list.
        FavoriteFragment favoriteFragment = this.fragment;
        ((ProgressBar) favoriteFragment.getBinding().M).setVisibility(8);
        favoriteFragment.musicList = list;
        SongAdapter adap_demand = favoriteFragment.adapter;
        if (adap_demand != null) {
            adap_demand.setItems(list);
        }
        TextView textView = (TextView) favoriteFragment.getBinding().R;
        StringBuilder sb = new StringBuilder();
        Context context = favoriteFragment.getContext();
        StringBuilder title = sb.append(context != null ? context.getString(R.string.tracks) : null);
        List musicList = favoriteFragment.musicList;
        // The count comes from the stored list. Twelve favourites give the tracks string followed
        // by " (12)", and a null list counts as 0.
        int size = musicList != null ? musicList.size() : 0;
        textView.setText(title.append(" (" + size + ")").toString());
        // The empty-state layout is shown when the list is null or empty, and hidden otherwise.
        Collection collection = (Collection) favoriteFragment.musicList;
        if (collection != null && !collection.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) favoriteFragment.getBinding().Q;
            int gone_var1 = 8;
            (linearLayout).setVisibility(gone_var1);
        } else {
            LinearLayout rlNoData = (LinearLayout) favoriteFragment.getBinding().Q;
            (rlNoData).setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
