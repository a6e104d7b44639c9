/*
 * Row holder whose item view is the FragmentBinding's rootView(), keeping the binding and the
 * owning MediaListAdapter for later use.
 */
package app.adapter;

import app.databinding.FragmentBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {

	public static final int DEFAULT_TYPE = 0;
	public final MediaListAdapter adapter;
	public final FragmentBinding binding;

	public GridItemHolder(MediaListAdapter adapter, FragmentBinding binding) {
		super(binding.rootView());
		this.adapter = adapter;
		this.binding = binding;
	}
}
