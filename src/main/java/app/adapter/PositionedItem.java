package app.adapter;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class PositionedItem extends ItemCallback {
	public final int position;

	/**
	 * Position is fixed at construction because the field is final.
	 */
	public PositionedItem(int position) {
		this.position = position;
	}
}
