package app.recycler;

import android.view.View;

import g2.u1_2;

/**
 * RecyclerView.ViewHolder under the name the readable adapters use; the same holder type as u1_2.
 */
public class BaseViewHolder extends u1_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
