/*
 * Coroutine body that applies a freshly loaded song list to the all-songs screen. It hides the
 * progress bar, stores the list in songList, and requests the home list native ad once per
 * fragment when the list has items. It then hands the list to the adapter and shows either the
 * track count or tvNoItemFound. invoke creates an instance for the continuation and runs
 * invokeSuspend at once.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import app.adconfig.AdConfig;
import app.ads.AdPlacement;
import app.adapter.SongAdapter;
import app.databinding.FragmentAllSongsBinding;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateMusicListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllSongsFragment fragment;
    public final List songs;

    public UpdateMusicListCoroutine(AllSongsFragment allSongsFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = allSongsFragment;
        this.songs = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateMusicListCoroutine(this.fragment, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateMusicListCoroutine updateMusicListCoroutine = (UpdateMusicListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateMusicListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        AllSongsFragment allSongsFragment = this.fragment;
        ((ProgressBar) allSongsFragment.getBinding().progressBar).setVisibility(8);
        List list = this.songs;
        // songList is replaced even by a null list, which the checks below then treat as having no
        // items.
        allSongsFragment.songList = list;
        // Both logs run before isLoaded changes, so they show the state from before this update.
        Log.d("adIndex", "musicList: " + (list != null ? Integer.valueOf(list.size()) : null));
        Log.d("adIndex", "isHomeNativeListLoaded: " + allSongsFragment.isLoaded);
        List list2 = allSongsFragment.songList;
        // isLoaded is set before requestAd, so later updates do not request the ad again while it
        // stays true. A null or empty list leaves it false, so a later non-empty list still
        // triggers the request.
        if (list2 != null && !list2.isEmpty() && !allSongsFragment.isLoaded) {
            allSongsFragment.isLoaded = true;
            AdConfig.requestAd(AdPlacement.HOME_LIST_NATIVE, new SongFragmentCallback(allSongsFragment, 12));
        }
        SongAdapter songAdapter = allSongsFragment.songAdapter;
        // A null adapter skips setItems, but the label logic below still runs.
        if (songAdapter != null) {
            songAdapter.setItems(allSongsFragment.songList);
        }
        List list3 = allSongsFragment.songList;
        if (list3 != null && !list3.isEmpty()) {
            FragmentAllSongsBinding binding = allSongsFragment.getBinding();
            Context context = allSongsFragment.getContext();
            // With a null fragment.getContext(), the title part reads "null". The count comes from list,
            // which matches songList here.
            binding.tracksCount.setText((context != null ? context.getString(R.string.tracks) : null) + " ("
                    + (list != null ? Integer.valueOf(list.size()) : null) + ")");
            allSongsFragment.getBinding().tvNoItemFound.setVisibility(8);
        } else {
            // A null or empty list shows tvNoItemFound.
            allSongsFragment.getBinding().tvNoItemFound.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
