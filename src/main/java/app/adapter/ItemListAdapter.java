package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import s2.e_2;

public final class ItemListAdapter extends e_2 {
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
	public final int a() {
        // Every view type reports the size of items.
        switch (viewType) {
            case 0:
            default:
                return this.items.size();
        }
    }

	/**
	 * Each page is the fragment at its position in items.
	 */
	@Override
	public final Fragment createFragment(int position) {
		return (Fragment) this.items.get(position);
	}
}
