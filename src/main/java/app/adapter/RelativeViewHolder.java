/*
 * Wraps one ad row. The constructor hands the binding's root, cast to RelativeLayout, to the base
 * holder and keeps the binding.
 */
package app.adapter;

import android.widget.RelativeLayout;

import app.recycler.BaseViewHolder;

import app.bindings.AdItemBinding;

public final class RelativeViewHolder extends BaseViewHolder {
    public final AdItemBinding  binding;

    public RelativeViewHolder(AdItemBinding  binding) {
        super((RelativeLayout) binding.rootView);
        this.binding = binding;
    }

}
