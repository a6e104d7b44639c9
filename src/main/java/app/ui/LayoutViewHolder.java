/*
 * Holds one row of ThemePlaylistAdapter, using the LinearLayout from lineReader.reader as the item
 * view and keeping references to the adapter and the binding.
 */
package app.ui;

import android.widget.LinearLayout;

import app.recycler.BaseViewHolder;

import app.databinding.LineReader;

public final class LayoutViewHolder extends BaseViewHolder {
    public static final int TYPE_ITEM = 0;
    public final ThemePlaylistAdapter adapter;
    public final LineReader binding;

    public LayoutViewHolder(ThemePlaylistAdapter themePlaylistAdapter, LineReader lineReader) {
        super((LinearLayout) lineReader.reader);
        this.adapter = themePlaylistAdapter;
        this.binding = lineReader;
    }
}
