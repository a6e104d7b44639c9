/*
 * Wraps one SongAdapter row. The constructor hands the binding's root, cast to ConstraintLayout,
 * to the base holder, and keeps the adapter and the MultiLayoutBinding for binding rows.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.recycler.BaseViewHolder;

import app.databinding.MultiLayoutBinding;

public final class ItemViewHolder extends BaseViewHolder{
    public static final int VIEW_TYPE_ITEM = 0;

    public final SongAdapter adapter;
    public final MultiLayoutBinding binding;

    public ItemViewHolder(SongAdapter adapter, MultiLayoutBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
