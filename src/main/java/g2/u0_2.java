package g2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the names its subclasses override: a() is getItemCount, c(position)
 * getItemViewType, f(holder, position) onBindViewHolder, g(parent, viewType) onCreateViewHolder,
 * and d() notifyDataSetChanged.
 */
public abstract class u0_2 extends RecyclerView.Adapter<u1_2> {

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(u1_2 holder, int position);

    /**
     * RecyclerView creates view holders with itself as the parent.
     */
    public abstract u1_2 g(RecyclerView parent, int viewType);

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
    public void onBindViewHolder(u1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final u1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
