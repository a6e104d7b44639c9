package app.recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import g2.l0_2;
import g2.u1_2;

/**
 * The list adapter (l0_2) for subclasses that bind and create holders under the readable names.
 */
public abstract class DiffListAdapter extends l0_2 {

    public DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public abstract void onBindViewHolder(u1_2 holder, int position);

    public abstract u1_2 onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final void f(u1_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final u1_2 g(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
