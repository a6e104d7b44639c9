/*
 * Toggles a song's selection when its row or its checkbox is tapped, and ends selection mode once
 * nothing is ticked. Mode 0 serves the row itself and mode 1 its checkbox. Both flip the selected
 * flag on the MusicItem, recolour the row through the holder, then ask the adapter for its
 * selected count.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.ui.callbacks.SongsSelectionHolder;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class SongSelectClickListener implements View.OnClickListener {

	public final int mode;
	public final SongsSelectionAdapter adapter;
	public final SongSelectionHolder holder;
	public final MusicItem song;

	public SongSelectClickListener(MusicItem song, SongSelectionHolder holder, SongsSelectionAdapter adapter, int mode) {
		this.mode = mode;
		this.song = song;
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
        int mode = this.mode;
        SongsSelectionAdapter adapter = this.adapter;
        SongSelectionHolder holder = this.holder;
        MusicItem song = this.song;
        switch (mode) {
            // A row tap does not touch the checkbox, so its checked state is set here to match; a
            // checkbox tap has already toggled itself, so the default branch skips this step.
            case 0:
                song.setSelected(!song.isSelected());
                ((CheckBox) holder.binding.checkBox).setChecked(song.isSelected());
                holder.updateSelectionBackground(song);
                SongsSelectionHolder listener = adapter.listener;
                // When the count drops to 0, for example after unticking the only ticked song, the
                // fragment's view model gets selection mode false.
                if (listener != null && adapter.getSelectedCount() < 1) {
                    int defaultType = SongsSelectionFragment.DEFAULT_TYPE;
                    SongsSelectionFragment fragment = listener.fragment;
                    fragment.getViewModel().getSelectionMode().setValue(false);
                }
                return;
            default:
                song.setSelected(!song.isSelected());
                holder.updateSelectionBackground(song);
                listener = adapter.listener;
                if (listener != null && adapter.getSelectedCount() < 1) {
                    int defaultType = SongsSelectionFragment.DEFAULT_TYPE;
                    SongsSelectionFragment fragment = listener.fragment;
                    fragment.getViewModel().getSelectionMode().setValue(false);
                }
                return;
        }
    }
}
