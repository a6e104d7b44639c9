package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.callbacks.AlbumFragment;
import app.ui.callbacks.AlbumListFragment;
import app.ui.callbacks.AllSongsFragment;
import app.ui.callbacks.ArtistsFragment;
import app.ui.callbacks.PlaylistFragment;

public final class ItemListAdapter extends FragmentStateAdapter {
	public final int viewType;
	public List items = new ArrayList();

	public ItemListAdapter(FragmentActivity host, int viewType) {
		super(host);
		this.viewType = viewType;
		// The field initializer already created a list. Every view type except 1 replaces it with
		// a new empty one.
		if (viewType != 1) {
			this.items = new ArrayList();
		}
	}

	@Override
	public final int getItemCount() {
        // Every view type reports the size of items.
        switch (viewType) {
            case 0:
            default:
                return this.items.size();
        }
    }

	/**
	 * The home pager (view type 0) holds the tabs' models, and its pages are the tab screens in
	 * their order: audio, playlist, folder, albums, artist. Other view types hold the fragments.
	 */
	@Override
	public final Fragment createFragment(int position) {
		if (viewType == 0) {
			switch (position) {
				case 0: return new AllSongsFragment();
				case 1: return new PlaylistFragment();
				case 2: return new AlbumFragment();
				case 3: return new AlbumListFragment();
				default: return new ArtistsFragment();
			}
		}
		return (Fragment) this.items.get(position);
	}
}
