/*
 * Reacts to values pushed at a PlaylistFragment; caseIndex decides what the single invoke argument
 * is and what to do with it. Depending on the index, it filters the adapter by search text or
 * refreshes the leading All entry from the view model's playlist. It can also install a new
 * playlist list with a Most Played entry and a count header, or recolour the screen on a theme
 * change. The remaining branches create a playlist from a typed name or attach a PlaylistObserver
 * to a LiveData. Every branch works on the fragment's playlists, adapter or binding and returns
 * Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.ui.ActionLambda;
import app.adapter.PlaylistAdapter;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import app.util.AppUtilsKt;
import app.viewmodel.MusicViewModel;

public final class PlaylistFragmentHandler implements Function1 {
    /**
     * Branch selector for invoke. Values 0 to 3, 6 and 7 have their own branches, and every other
     * value, 4 and 5 included, falls to the default LiveData branch.
     */
    public final int caseIndex;
    public final PlaylistFragment fragment;

    public PlaylistFragmentHandler(PlaylistFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        PlaylistFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                CharSequence it = (CharSequence) input;
                PlaylistAdapter playlistAdapter = fragment.adapter;
                if (playlistAdapter != null) {
                    // With no adapter or filter yet, the text is dropped rather than kept for
                    // later.
                    Filter filter = playlistAdapter.itemFilter;
                    if (filter != null) {
                        filter.filter(it);
                    }
                }
                return unit;
            }
            case 1: {
                MusicItem song = (MusicItem) input;
                int state = PlaylistFragment.INITIAL_STATE;
                PlayListItem playListItem = null;
                // The All entry's count is the size of the view model's current playlist value. If
                // that value is null, no entry is built and slot 0 is left as it is.
                List list = (List) fragment.getViewModel().playlist.getValue();
                if (list != null) {
                    Integer num = list.size();
                    PlayListItem playListItem2 = new PlayListItem("All", fragment.getString(R.string.all_songs_are_collected_in_the_playlist), num.intValue(), null, null);
                    playListItem = playListItem2;
                }
                List playlists = fragment.playlists;
                // Slot 0 is replaced only when the list already has an element, so set(0) stays in
                // range, and only the first row is redrawn.
                if (playlists != null && !playlists.isEmpty()) {
                    if (playListItem != null) {
                        List list3 = fragment.playlists;
                        if (list3 != null) {
                            list3.set(0, playListItem);
                        }
                    }
                    RecyclerView.Adapter listAdapter4 = fragment.adapter;
                    if (listAdapter4 != null) {
                        listAdapter4.notifyItemRangeChanged(0, 1, null);
                    }
                }
                return unit;
            }
            case 2: {
                // The incoming list itself is stored, so the insert below also changes the
                // caller's list.
                fragment.playlists = (List) input;
                Log.d("playListFragment", "setObserver: playList");
                PlayListItem mostPlayedPlaylist = null;
                List list = (List) fragment.getViewModel().mostPlayedSongs.getValue();
                if (list != null) {
                    int size = list.size();
                    // Most Played is sized from the view model's mostPlayedSongs value. It goes in
                    // at index 1, right after the first entry, and only when at least one entry
                    // exists. Three playlists become four, and the header reads the playlist
                    // string plus " (4)".
                    mostPlayedPlaylist = new PlayListItem("Most Played", "Most Played", size, null, null);
                }
                if (mostPlayedPlaylist != null) {
                    List list5 = fragment.playlists;
                    if (list5 != null && list5.size() > 0) {
                        list5.add(1, mostPlayedPlaylist);
                    }
                }

                ((TextView) fragment.getBinding().playlistCount).setText(fragment.getString(R.string.playlist) + " (" + (fragment.playlists != null ? Integer.valueOf(fragment.playlists.size()) : null) + ")");
                androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The block passed along with the view-lifecycle scope and the IO dispatcher calls
                // runProgressJobDelayed for this fragment.
                dg1.N(scope, Dispatchers.getIO(), null, (blockScope, blockContinuation) -> DelayedLaunchCoroutineKt.runProgressJobDelayed(fragment, blockContinuation), 2);

                List playlists = fragment.playlists;
                // The no-item view is shown for a null or empty list. It is checked after the Most
                // Played insert, so a list with one entry counts as non-empty.
                if (playlists != null && !playlists.isEmpty()) {
                    Log.d("playlistCount", "initViews: " + (fragment.playlists != null ? Integer.valueOf(fragment.playlists.size()) : null));
                    ((LinearLayout) fragment.getBinding().tvNoItemFound).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) fragment.getBinding().tvNoItemFound).setVisibility(View.VISIBLE);
                }
                return unit;
            }
            case 3: {
                ThemeItem it2 = (ThemeItem) input;
                int state = PlaylistFragment.INITIAL_STATE;
                // A theme change recolours the title and then redraws all rows with
                // notifyDataSetChanged.
                fragment.applyTitleColor();
                RecyclerView.Adapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 6: {
                String name = (String) input;
                int state = PlaylistFragment.INITIAL_STATE;
                dg1.q(name, "name");
                // A new playlist starts with an empty description and a count of 0, and goes to
                // loadPlaylist together with ActionLambda variant 9 for this fragment. An empty
                // name shows a toast instead.
                if (name.length() > 0) {
                    PlayListItem playListItem = new PlayListItem(name, "", 0, null, null);
                    MusicViewModel viewModel = fragment.getViewModel();
                    ActionLambda playlistAction = new ActionLambda(fragment, playListItem, 9);
                    viewModel.loadPlaylist(playListItem, playlistAction);
                } else {
                    Context context = fragment.requireContext();
                    String string = fragment.getString(R.string.playlist_name_must_not_be_empty);
                    dg1.p(string, "getString(...)");
                    AppUtilsKt.showToast(context, string);
                }
                return unit;
            }
            case 7: {
                androidx.lifecycle.LiveData it3 = (androidx.lifecycle.LiveData) input;
                int state = PlaylistFragment.INITIAL_STATE;
                // A null LiveData is ignored. Otherwise it is observed through the fragment's view
                // lifecycle owner, with PlaylistObserver variant 0 here and variant 1 in the
                // default branch.
                if (it3 != null) {
                    AppUtilsKt.observeLiveData(it3, fragment.getViewLifecycleOwner(), new PlaylistObserver(fragment, 0));
                }
                return unit;
            }
            default: {
                androidx.lifecycle.LiveData it4 = (androidx.lifecycle.LiveData) input;
                int state = PlaylistFragment.INITIAL_STATE;
                if (it4 != null) {
                    AppUtilsKt.observeLiveData(it4, fragment.getViewLifecycleOwner(), new PlaylistObserver(fragment, 1));
                }
                return unit;
            }
        }
    }
}
