/*
 * Wraps one folder row for MediaListAdapter. The constructor hands the row's root, cast to
 * ConstraintLayout, to the base holder, and keeps the adapter and binding for use at bind time.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recycler.BaseViewHolder;

import app.albums.MusicItemDao;

public final class FolderViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE_FOLDER = 0;
    public final MediaListAdapter adapter;
    public final MusicItemDao binding;

    public FolderViewHolder(MediaListAdapter adapter, MusicItemDao binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
