package g2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the names its subclasses override: a() is getItemCount, c(position)
 * getItemViewType, f(holder, position) onBindViewHolder, g(parent, viewType) onCreateViewHolder,
 * and d() notifyDataSetChanged.
 */
public abstract class u0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(RecyclerView.ViewHolder holder, int position);

    /**
     * RecyclerView creates view holders with itself as the parent.
     */
    public abstract RecyclerView.ViewHolder g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        f(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
