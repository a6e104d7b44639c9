package app.recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import g2.l0_2;

/**
 * The list adapter (l0_2) for subclasses that bind and create holders under the readable names.
 */
public abstract class DiffListAdapter extends l0_2 {

    public DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final void f(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
