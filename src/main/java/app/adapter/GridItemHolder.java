package app.adapter;

import app.databinding.FragmentBinding;

import g2.u1_2;

public final class GridItemHolder extends u1_2 {

	public static final int DEFAULT_TYPE = 0;
	public final MediaListAdapter adapter;
	public final FragmentBinding binding;

	public GridItemHolder(MediaListAdapter adapter, FragmentBinding binding) {
		// The binding's root view becomes this holder's item view.
		super(binding.rootView());
		this.adapter = adapter;
		this.binding = binding;
	}
}
