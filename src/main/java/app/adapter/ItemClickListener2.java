/*
 * Turns a tap on a SongAdapter row into a call on that adapter's row listener, and actionType
 * picks the call. A value of 0 reports a menu tap. Any other value reports a favourite tap and
 * passes the row's favourite icon view along.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class ItemClickListener2 implements View.OnClickListener {
    
    
    public final int actionType;
    public final SongAdapter host;
    public final MusicItem item;
    public final ItemViewHolder holder;

    public ItemClickListener2(SongAdapter host, MusicItem item, ItemViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

@Override
public final void onClick(View v) {
    switch (actionType) {
        case 0: {
            SongAdapter adapter = host;
            SongListListener rowListener = adapter.rowListener;
            if (rowListener != null) {
                // The position is read when the tap happens, not when the listener was built, so
                // it follows rows that moved after binding. It is RecyclerView.NO_POSITION (-1) if
                // the holder is no longer bound.
                rowListener.onMenuClick(item, holder.getAbsoluteAdapterPosition());
            }
            break;
        }
        // Nothing happens when the adapter has no row listener.
        default: {
            // This branch covers every actionType except 0, not only 1.
            SongAdapter adapter = host;
            SongListListener rowListener = adapter.rowListener;
            if (rowListener != null) {
                ImageView favouriteIcon = (ImageView) holder.binding.favouriteButton;
                dg1.p(favouriteIcon, "favouriteIcon");
                rowListener.onFavouriteClick(item, favouriteIcon, holder.getAbsoluteAdapterPosition());
            }
            break;
        }
    }
}
}
