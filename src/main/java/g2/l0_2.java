package g2;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * ListAdapter under the names its subclasses use: d is its AsyncListDiffer and m(list) is
 * submitList. It builds the differ the way androidx ListAdapter does.
 */
public abstract class l0_2 extends u0_2 {
    public final AsyncListDiffer d;

    public l0_2(DiffUtil.ItemCallback diffCallback) {
        this.d = new AsyncListDiffer(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder(diffCallback).build());
    }

    @Override
    public int a() {
        return this.d.getCurrentList().size();
    }

    public void m(List list) {
        this.d.submitList(list);
    }

    /** m(list) under ListAdapter's own name. */
    public void submitList(List list) {
        m(list);
    }
}
