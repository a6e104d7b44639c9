/*
 * Row holder for an album item: the binding's root, cast to ConstraintLayout, becomes the item
 * view, and the adapter and binding stay reachable for binding code.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.AlbumItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumHolder extends RecyclerView.ViewHolder {

	public final AlbumAdapter adapter;
	public final AlbumItemBinding binding;

	public AlbumHolder(AlbumAdapter adapter, AlbumItemBinding binding) {
		super((ConstraintLayout) binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
