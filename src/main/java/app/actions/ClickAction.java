/*
 * One View.OnClickListener shared by several lists. The constructor's kind picks a branch of
 * onClick, and the two Object slots are cast to that branch's types, so a kind paired with the
 * wrong objects fails with ClassCastException at click time. Depending on the branch, the click
 * stores a choice in the shared preferences, updates a song through the view model, navigates, or
 * forwards to a row listener or dialog action, and then redraws what changed.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AlbumAdapter;
import app.adapter.MediaListAdapter;
import app.adapter.MusicAdapter;
import app.adapter.SongAdapter;
import app.ui.ActionLambda;
import app.ui.ThemePlaylistAdapter;
import app.ui.callbacks.AddToPlayListDialogFragment;
import app.ui.callbacks.ArtistsFragment;
import app.ui.callbacks.FragmentHolder;
import app.util.AppUtilsKt;
import app.util.ThemeResources;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Click listener of several lists; kind selects what a click does and what first and second
 * hold: 2 picks a theme (ThemeItem, its adapter), 3 flips a queue song's favourite mark (adapter,
 * song), 4 opens a video folder (adapter, folder), 5 plays a song row (adapter, song), 6 picks a
 * playlist in the add-to-playlist dialog (dialog, playlist), 8 switches the artists list between
 * list and grid (fragment, context).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ClickAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                ThemeItem theme = (ThemeItem) this.first;
                // With no preferences, the theme is still set for this run through ThemeResources,
                // but it is not kept across restarts.
                SharedPreferences prefs = AppUtilsKt.prefs;
                if (prefs != null) {
                    prefs.edit().putInt("theme", theme.getThemeNumber()).apply();
                }
                // The adapter is redrawn after the static theme changes, so rows read the new
                // number when they bind.
                ThemeResources.theme = theme.getThemeNumber();
                ((ThemePlaylistAdapter) this.second).notifyDataSetChanged();
                return;
            }
            case 3: {
                MusicAdapter adapter = (MusicAdapter) this.first;
                MusicItem song = (MusicItem) this.second;
                // The song object is changed in place, then passed to the view model, and the
                // whole list is redrawn so every row showing that song sees the new mark.
                song.setFavourite(!song.isFavourite());
                adapter.playerViewModel.updateSong(song);
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                MediaListAdapter adapter = (MediaListAdapter) this.first;
                FolderItem folder = (FolderItem) this.second;
                // Without a FragmentHolder in cache, the click does nothing.
                FragmentHolder holder = (FragmentHolder) adapter.cache;
                if (holder != null) {
                    Bundle args = new Bundle();
                    // The folder goes to the viewer destination under the key folderItem.
                    args.putParcelable("folderItem", folder);
                    NavHostFragment.findNavController(holder.fragment).navigate(R.id.folderVideosViewer, args);
                }
                return;
            }
            case 5: {
                SongAdapter adapter = (SongAdapter) this.first;
                MusicItem song = (MusicItem) this.second;
                // With no rowListener set, the click is dropped.
                if (adapter.rowListener != null) {
                    adapter.rowListener.onSongClick(song);
                }
                return;
            }
            case 6: {
                // The dialog and the chosen playlist are handed to ActionLambda with kind 4, which
                // is invoked at once.
                new ActionLambda((AddToPlayListDialogFragment) this.first, (PlayListItem) this.second, 4).invoke();
                return;
            }
            // Every kind not listed above, 8 among them, lands here.
            default: {
                ArtistsFragment fragment = (ArtistsFragment) this.first;
                Context context = (Context) this.second;
                SharedPreferences prefs = AppUtilsKt.prefs;
                // The new mode is the opposite of the stored one, and absent preferences or an
                // absent key count as list. So the first click gives grid: stored false, grid
                // true, grid_icon, two columns.
                boolean grid = !(prefs != null && prefs.getBoolean("isGridType", false));
                if (prefs != null) {
                    prefs.edit().putBoolean("isGridType", grid).apply();
                }
                AlbumAdapter adapter = fragment.getArtistAdapter();
                if (adapter != null) {
                    adapter.gridMode = grid;
                }
                fragment.getBinding().listViewType.setImageResource(grid ? R.drawable.grid_icon : R.drawable.list_icon);
                fragment.getBinding().recyclerView.setLayoutManager(grid ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context));
                // Setting the adapter again makes the RecyclerView bind every row anew under the
                // new gridMode and layout manager.
                fragment.getBinding().recyclerView.setAdapter(adapter);
            }
        }
    }
}
