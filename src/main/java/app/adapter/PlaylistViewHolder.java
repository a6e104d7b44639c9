/*
 * Holds one playlist row: the binding's root, cast to ConstraintLayout, becomes the itemView, and
 * the adapter and binding are kept for onBindViewHolder to read.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.albums.MusicItemDao;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public final PlaylistAdapter adapter;
    public final MusicItemDao binding;

    public PlaylistViewHolder(PlaylistAdapter adapter, MusicItemDao binding) {
        super((ConstraintLayout) binding.root);

        this.adapter = adapter;
        this.binding = binding;

    }
}
