package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * actionType 0 passes the item and its position. Any other value also passes the icon view from
 * the binding.
 */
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
            com.bumptech.glide.e_2 requestManager = adapter.requestManager;
            if (requestManager != null) {
                // The position is -1 when the holder is not attached to a RecyclerView.
                requestManager.o(item, holder.getAbsoluteAdapterPosition());
            }
            break;
        }
        // Nothing happens when the adapter has no request manager.
        default: {
            SongAdapter adapter = host;
            com.bumptech.glide.e_2 requestManager = adapter.requestManager;
            if (requestManager != null) {
                ImageView favouriteIcon = (ImageView) holder.binding.favouriteButton;
                dg1.p(favouriteIcon, "favouriteIcon");
                requestManager.l(item, favouriteIcon, holder.getAbsoluteAdapterPosition());
            }
            break;
        }
    }
}
}
