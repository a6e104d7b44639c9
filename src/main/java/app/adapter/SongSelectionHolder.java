/*
 * Row holder for the song selection list; its item view is the binding's root view.
 */
package app.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentBinding;

import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class SongSelectionHolder extends RecyclerView.ViewHolder {

	public final SongsSelectionAdapter adapter;
	public final FragmentBinding binding;

	public SongSelectionHolder(SongsSelectionAdapter adapter, FragmentBinding binding) {
		super(binding.rootView());
		this.adapter = adapter;
		this.binding = binding;
	}

	/**
	 * Sets the row background from the song's selected flag on every call, in both directions, so
	 * a recycled row never keeps the colour of the song it showed before; it runs on each bind and
	 * on each selection tap.
	 */
	public final void updateSelectionBackground(MusicItem song) {
		boolean selected = song.isSelected();
		View itemView = this.itemView;
		FragmentBinding binding = this.binding;
		if (selected) {
			((ConstraintLayout) binding.rootLayout).setBackgroundColor(itemView.getContext().getColor(R.color.multiple_selection_color));
		} else {
			((ConstraintLayout) binding.rootLayout).setBackgroundColor(itemView.getContext().getColor(R.color.full_transparent));
		}
	}
}
