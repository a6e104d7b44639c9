/*
 * Row holder for a list-name item: ListItemHolderArgs supplies the row root as itemView and its
 * listName TextView, which is kept in nameView for binding.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;

import androidx.recyclerview.widget.RecyclerView;
import app.listitems.ListItemHolderArgs;

public final class ListNameViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public ListNameViewHolder(ListItemHolderArgs args) {
        super(args.root);
        TextView textView = args.listName;
        dg1.p(textView, "listName");
        this.nameView = textView;
    }
}
