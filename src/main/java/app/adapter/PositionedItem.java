package app.adapter;

import g2.w_2;

public final class PositionedItem extends w_2 {
	public final int position;

	/**
	 * Position is fixed at construction because the field is final.
	 */
	public PositionedItem(int position) {
		this.position = position;
	}
}
