/*
 * Dispatches a click on kind and casts owner to the one type that kind needs, so each listener
 * must be built with a matching pair; an Activity owner suits every kind outside 5 to 8. Cases 5
 * and 8 open the create-playlist dialog with a handler bound to the owner, and case 6 opens the
 * sorting dialog. Case 7 flips and saves the albums layout, then rebuilds the list.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumAdapter;
import app.dispatch2.UiActionRunner;
import app.util.AppUtilsKt;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;

/**
 * Click listener of several screens; kind selects the action on owner: 4 and 10 close the
 * activity, 5 asks the add-to-playlist dialog for a new playlist's name, 6 shows the favourites'
 * sort options, 7 switches the albums list between list and grid, 8 asks the playlists screen for
 * a new playlist's name.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed Object because its real type depends on kind.
     */
    public final Object owner;

    public ScreenClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                AddToPlayListDialogFragment dialog = (AddToPlayListDialogFragment) this.owner;
                Context context = dialog.requireContext();
                AppUtilsKt.showCreatePlaylistDialog(context, new UiActionRunner(dialog, context, 5));
                return;
            }
            case 6: {
                FavoriteFragment fragment = (FavoriteFragment) this.owner;
                // SwitchLambda kind 3 on the fragment receives the chosen sort as the two-argument
                // callback that showSortingDialog takes.
                AppUtilsKt.showSortingDialog(fragment.requireContext(), (kotlin.jvm.functions.Function2) new app.coroutines.flow.SwitchLambda(3, fragment));
                return;
            }
            case 7: {
                AlbumFragment fragment = (AlbumFragment) this.owner;
                SharedPreferences prefs = AppUtilsKt.prefs;
                // Toggles the stored flag: a saved false or an absent value gives true, and a
                // saved true gives false. With prefs null nothing is read or saved, so every click
                // yields grid.
                boolean grid = !(prefs != null && prefs.getBoolean("isGridType", false));
                if (prefs != null) {
                    prefs.edit().putBoolean("isGridType", grid).apply();
                }
                AlbumAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The adapter learns the mode before it is set again below, so rebound rows
                    // use it.
                    adapter.gridMode = grid;
                }
                Context context = fragment.requireContext();
                ((ImageView) fragment.getBinding().listViewType).setImageResource(grid ? R.drawable.grid_icon : R.drawable.list_icon);
                RecyclerView recyclerView = (RecyclerView) fragment.getBinding().recyclerView;
                // Grid mode uses two columns.
                recyclerView.setLayoutManager(grid ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
                return;
            }
            case 8: {
                PlaylistFragment fragment = (PlaylistFragment) this.owner;
                AppUtilsKt.showCreatePlaylistDialog(fragment.requireContext(), new PlaylistFragmentHandler(fragment, 6));
                return;
            }
            // Every other kind, 4 and 10 included, ends the owner activity.
            default:
                ((Activity) this.owner).finish();
        }
    }
}
