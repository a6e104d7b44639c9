/*
 * A Function1 that serves several SongsSelectionFragment observers, with kind choosing the branch.
 * Kind 0 reapplies the theme and redraws the list, and kind 1 filters the list by a query. Kind 2
 * shows or hides the duration view and clears selections when hiding it. Kind 3 redraws when a
 * non-null song arrives. Any other kind logs a song list's size and passes dg1.N the view
 * lifecycle scope, the IO dispatcher and a block that calls loadSongsDelayed with the list.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Filter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.SongsSelectionAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class SongsSelectionCallback implements Function1 {
    public final int kind;
    public final SongsSelectionFragment fragment;

    public SongsSelectionCallback(SongsSelectionFragment songsSelectionFragment, int i) {
        this.kind = i;
        this.fragment = songsSelectionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SongsSelectionFragment songsSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                ThemeItem themeItem = (ThemeItem) obj;
                int i2 = SongsSelectionFragment.DEFAULT_INDEX;
                songsSelectionFragment.applyTheme();
                RecyclerView.Adapter listAdapter = songsSelectionFragment.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            case 1:
                CharSequence charSequence = (CharSequence) obj;
                // If the adapter or its filter is missing, the query is dropped.
                SongsSelectionAdapter songsSelectionAdapter = songsSelectionFragment.adapter;
                if (songsSelectionAdapter != null) {
                    Filter filter = songsSelectionAdapter.songFilter;
                    if (filter != null) {
                        filter.filter(charSequence);
                    }
                }
                return unit;
            case 2:
                Boolean bool = (Boolean) obj;
                int i3 = SongsSelectionFragment.DEFAULT_INDEX;
                // true makes durationView visible (0); false hides it (8).
                if (bool.booleanValue()) {
                    ((ConstraintLayout) songsSelectionFragment.getBinding().durationView).setVisibility(0);
                } else {
                    ((ConstraintLayout) songsSelectionFragment.getBinding().durationView).setVisibility(8);
                    // Leaving selection mode clears every selected song
                    SongsSelectionAdapter songsSelectionAdapter2 = songsSelectionFragment.adapter;
                    if (songsSelectionAdapter2 != null) {
                        // This takes two passes. The selected songs are gathered first, then each
                        // one is set unselected, and a single notifyDataSetChanged redraws all
                        // rows afterwards.
                        Iterable iterable = (Iterable) songsSelectionAdapter2.items;
                        ArrayList arrayList = new ArrayList();
                        for (Object obj2 : iterable) {
                            if (((MusicItem) obj2).isSelected()) {
                                arrayList.add(obj2);
                            }
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((MusicItem) it.next()).setSelected(false);
                        }
                        songsSelectionAdapter2.notifyDataSetChanged();
                    }
                }
                return unit;
            case 3:
                // A null song changes nothing, while any non-null song redraws the whole list.
                if (((MusicItem) obj) != null) {
                    RecyclerView.Adapter listAdapter2 = songsSelectionFragment.adapter;
                    if (listAdapter2 != null) {
                        listAdapter2.notifyDataSetChanged();
                    }
                } else {
                    int i4 = SongsSelectionFragment.DEFAULT_INDEX;
                }
                return unit;
            default:
                List list = (List) obj;
                int i5 = SongsSelectionFragment.DEFAULT_INDEX;
                Log.d("allSongs", "setObserver: " + list.size());
                // The block calls loadSongsDelayed with this fragment and the list. The scope
                // comes from the view lifecycle owner, not from the fragment itself.
                dg1.N(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(songsSelectionFragment.getViewLifecycleOwner()), Dispatchers.getIO(), null, (blockScope, blockContinuation) -> SongsSelectionCoroutineKt.loadSongsDelayed(songsSelectionFragment, list, blockContinuation), 2);
                return unit;
        }
    }
}
