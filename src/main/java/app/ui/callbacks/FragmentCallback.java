/*
 * Callbacks for the add-to-playlist dialog: one class with four behaviours, chosen by a switch
 * value fixed at construction. Value 1 subscribes to a LiveData with the fragment's view lifecycle
 * owner, and values 0 and 2 only cast their list and return. Any other value stores the delivered
 * playlists on the fragment, removes those the current request type may not use, and binds the
 * rest to the recycler view through a new ThemePlaylistAdapter. Each branch returns Unit.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import java.util.Iterator;
import java.util.List;

import binding.AlbumItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import app.ui.LiveDataObserver;
import app.ui.ThemePlaylistAdapter;
import app.util.AppUtilsKt;

public final class FragmentCallback implements Function1 {
    /**
     * Fixed per instance; selects which branch invoke runs, and any value other than 0, 1 or 2
     * reaches the filtering branch.
     */
    public final int $switch_field;
    public final AddToPlayListDialogFragment this$0;

    public FragmentCallback(AddToPlayListDialogFragment addToPlayListDialogFragment, int switchField) {
        this.$switch_field = switchField;
        this.this$0 = addToPlayListDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switch_field) {
            case 0:
                List list = (List) obj;
                int listStable = AddToPlayListDialogFragment.$stable;
                dg1.q(list, "list");
                this.this$0.getClass();
                return Unit.INSTANCE;
            case 1:
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
                int liveDataStable = AddToPlayListDialogFragment.$stable;
                // A null LiveData is skipped, so nothing is observed and no error is raised.
                if (liveData != null) {
                    AppUtilsKt.observeLiveData(liveData, this.this$0.getViewLifecycleOwner(), new LiveDataObserver(1, this.this$0));
                }
                return Unit.INSTANCE;
            case 2:
                // The list is cast only; nothing is refreshed in this branch.
                List unusedList = (List) obj;
                int refreshStable = AddToPlayListDialogFragment.$stable;
                this.this$0.getClass();
                return Unit.INSTANCE;
            default:
                AddToPlayListDialogFragment addToPlayListDialogFragment = this.this$0;
                List newItems = (List) obj;
                // The list is stored before filtering, and the removals below act on this same
                // object, so the fragment's items end up filtered.
                addToPlayListDialogFragment.items = newItems;
                // A null list leaves the iterator null, which skips filtering; items is then null
                // too, which skips the adapter setup.
                Iterator it = null;
                if (newItems != null) {
                    Iterator listIterator = newItems.iterator();
                    if (listIterator != null) {
                        it = listIterator;
                    } else {
                        it = null;
                    }
                }
                if (it != null) {
                    // Drop the playlists that cannot be chosen for the current kind of request.
                    while (it.hasNext()) {
                        PlayListItem playListItem = (PlayListItem) it.next();
                        String type = addToPlayListDialogFragment.type;
                        // Each case number is the hashCode of the string compared inside it, so a
                        // matching hash still needs equals to confirm it; a type matching no case
                        // removes nothing.
                        switch (type.hashCode()) {
                            // For single, album and playlistSongs requests, both Recently Played
                            // and Favourite are dropped; for multiple, only Recently Played is.
                            case -902265784:
                                if (!type.equals("single")) {
                                    break;
                                } else if (!dg1.c(playListItem.getName(), "Recently Played") && !dg1.c(playListItem.getName(), "Favourite")) {
                                    break;
                                } else {
                                    // Removing through the iterator avoids the
                                    // ConcurrentModificationException that removing from the list
                                    // directly would raise during iteration.
                                    it.remove();
                                    break;
                                }
                            case 92896879:
                                if (!type.equals("album")) {
                                    break;
                                } else if (!dg1.c(playListItem.getName(), "Recently Played") && !dg1.c(playListItem.getName(), "Favourite")) {
                                    break;
                                } else {
                                    it.remove();
                                    break;
                                }
                            case 653829648:
                                if (!type.equals("multiple")) {
                                    break;
                                } else if (!dg1.c(playListItem.getName(), "Recently Played")) {
                                    break;
                                } else {
                                    it.remove();
                                    break;
                                }
                            case 805408588:
                                if (!type.equals("playlistSongs")) {
                                    break;
                                } else if (!dg1.c(playListItem.getName(), "Recently Played") && !dg1.c(playListItem.getName(), "Favourite")) {
                                    // For playlistSongs, the playlist currently shown is also
                                    // removed, compared by name; with no current playlist, the
                                    // name is compared against null.
                                    String name = playListItem.getName();
                                    PlayListItem currentPlaylist = addToPlayListDialogFragment.playListItem;
                                    if (!dg1.c(name, currentPlaylist != null ? currentPlaylist.getName() : null)) {
                                        break;
                                    } else {
                                        it.remove();
                                        break;
                                    }
                                } else {
                                    it.remove();
                                    break;
                                }
                        }
                    }
                }
                List<PlayListItem> currentItems = addToPlayListDialogFragment.items;
                if (currentItems != null) {
                    // The adapter is built over the filtered list and kept on the fragment before
                    // it is attached.
                    addToPlayListDialogFragment.adapter = new ThemePlaylistAdapter(addToPlayListDialogFragment, currentItems);
                    AlbumItemBinding albumItemBinding = addToPlayListDialogFragment.binding;
                    dg1.m(albumItemBinding);
                    ((RecyclerView) albumItemBinding.recyclerView).setHasFixedSize(true);
                    AlbumItemBinding albumItemBinding2 = addToPlayListDialogFragment.binding;
                    dg1.m(albumItemBinding2);
                    RecyclerView recyclerView = (RecyclerView) albumItemBinding2.recyclerView;
                    addToPlayListDialogFragment.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(addToPlayListDialogFragment.getContext()));
                    AlbumItemBinding albumItemBinding3 = addToPlayListDialogFragment.binding;
                    dg1.m(albumItemBinding3);
                    ((RecyclerView) albumItemBinding3.recyclerView).setAdapter(addToPlayListDialogFragment.adapter);
                }
                return Unit.INSTANCE;
        }
    }
}
