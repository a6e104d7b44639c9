/*
 * Wraps one LanguageAdapter row. The constructor hands the binding's root, cast to
 * ConstraintLayout, to the base holder, and keeps the adapter and binding for onBindViewHolder.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.holders.DialogInputHolder;
import app.recycler.BaseViewHolder;

public final class LanguageViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE_LANGUAGE = 0;
    public final LanguageAdapter adapter;
    public final DialogInputHolder binding;

    public LanguageViewHolder(LanguageAdapter adapter, DialogInputHolder binding) {
        super((ConstraintLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
