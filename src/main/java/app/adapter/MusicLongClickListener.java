package app.adapter;

import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Marks the item selected and notifies the adapter before the row listener is called.
 */
public final class MusicLongClickListener implements View.OnLongClickListener {
    public final MusicItem item;
    public final SongAdapter host;

    public MusicLongClickListener(MusicItem item, SongAdapter host) {
        this.item = item;
        this.host = host;
    }

    @Override
public final boolean onLongClick(View v) {
    item.setSelected(true);
    SongAdapter adapter = host;
    adapter.notifyDataSetChanged();
    SongListListener rowListener = adapter.rowListener;
    if (rowListener != null) {
        rowListener.onSelectionStart();
    }
    // The long press is consumed, so no tap (playing the row) follows it.
    return true;
}
}
