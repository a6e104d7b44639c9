/*
 * Row holder for MusicAdapter built from a MultiLayoutBinding. The binding's root view, cast to
 * ConstraintLayout, becomes the item view, and the adapter and binding are kept so bind code can
 * reach the row's views.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MultiLayoutBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final MusicAdapter adapter;
    public final MultiLayoutBinding config;

    public LayoutViewHolder(MusicAdapter adapter, MultiLayoutBinding multiLayoutBinding) {
        super(rootLayout(multiLayoutBinding));

        this.adapter = adapter;
        this.config = multiLayoutBinding;
    }

    private static ConstraintLayout rootLayout(MultiLayoutBinding binding) {
        ConstraintLayout layout;
        int i = binding.layoutId;
        if (i != 1) {
            layout = (ConstraintLayout) binding.rootView;
        } else {
            layout = (ConstraintLayout) binding.rootView;
        }
        return layout;
    }
}
