/*
 * Row holder whose item view is the root of a MusicItemDao binding, cast to ConstraintLayout; it
 * keeps that binding and its AlbumAdapter for later use.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.albums.MusicItemDao;

import androidx.recyclerview.widget.RecyclerView;

public final class DriveModeHolder extends RecyclerView.ViewHolder {

	public static final int DEFAULT_TYPE = 0;
	public final AlbumAdapter adapter;
	public final MusicItemDao binding;

	public DriveModeHolder(AlbumAdapter adapter, MusicItemDao binding) {
		super((ConstraintLayout) binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
