/*
 * Coroutine body that fills the song selection screen once songs are loaded. It hides the progress
 * indicator and stores a mutable copy of the songs as the fragment's selectedSongs. It gives that
 * same copy to the adapter as both its full list and its shown list. Then it either hides the menu
 * view and shows a track count, or shows the menu view when the list is empty or null. Because it
 * changes views directly, it has to be resumed on the main thread.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ff1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapter.SongsSelectionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class SongsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongsSelectionFragment fragment;

    public final List<MusicItem> songs;

    public SongsLoadCoroutine(SongsSelectionFragment fragment, List<MusicItem> songs, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new SongsLoadCoroutine(this.fragment, this.songs, continuation);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Starts the body at once with Unit as the resumed value; the body never suspends and
        // always returns Unit.
        return ((SongsLoadCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        SongsSelectionFragment fragment = this.fragment;

        ((ProgressBar) fragment.getBinding().secondIcon).setVisibility(View.GONE);

        // A null song list leaves selectedSongs null, which the check below treats as empty.
        ArrayList songsCopy = this.songs != null ? app.collections.ListUtils.toMutableList((Collection) this.songs) : null;
        fragment.selectedSongs = songsCopy;

        SongsSelectionFragment fragment2 = this.fragment;
        SongsSelectionAdapter songsSelectionAdapter = fragment2.adapter;
        if (songsSelectionAdapter != null) {
            if (songsCopy != null) {
                // The adapter's two fields and selectedSongs all refer to the one copied list
                // object.
                songsSelectionAdapter.originalItems = songsCopy;
                songsSelectionAdapter.items = songsCopy;
                songsSelectionAdapter.notifyDataSetChanged();
            }
        }

        SongsSelectionFragment fragment3 = this.fragment;
        List<MusicItem> songList = this.songs;

        Collection selected = fragment3.selectedSongs;
        // The check reads the stored copy, which holds the same elements as this.songs.
        boolean listFilled = selected != null && !selected.isEmpty();

        if (listFilled) {
            LinearLayout linearLayout = (LinearLayout) fragment3.getBinding().menuView;
            linearLayout.setVisibility(View.GONE);

            StringBuilder sb = new StringBuilder();
            TextView textView = (TextView) fragment3.getBinding().thumbnailView;

            String tracksLabel = fragment3.getString(R.string.tracks);
            // The count comes from the original list, so 20 songs give the tracks label followed
            // by (20).
            Integer sizeValue = songList != null ? songList.size() : null;

            StringBuilder countBuilder = new StringBuilder("(");
            countBuilder.append(sizeValue);
            countBuilder.append(")");

            sb.append(tracksLabel);
            sb.append(" ");
            sb.append(countBuilder.toString());
            String headerText = sb.toString();

            textView.setText(headerText);
        } else {
            // With no songs the menu view is shown, and the header text keeps whatever it held
            // before.
            LinearLayout linearLayout = (LinearLayout) fragment3.getBinding().menuView;
            linearLayout.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
