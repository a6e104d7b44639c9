/*
 * DiffUtil callback whose single int, fixed at construction, picks which item kind it compares, so
 * one class can serve lists of several kinds. Identity is checked per kind by a key field, while
 * content equality falls back to the items' own equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import java.util.Objects;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PositionedItem extends ItemCallback {
	public final int position;

	public PositionedItem(int position) {
		this.position = position;
	}

	/**
	 * The same entry, by kind: 0 albums by id and name, 1 songs by path, 2 folders by path,
	 * 3 playlists by name, 4 videos by path.
	 */
	@Override
	public final boolean areItemsTheSame(Object oldItem, Object newItem) {
		// The items are cast to the kind picked here, so this callback must only be given lists of
		// that kind; any value above 3 is treated as videos. Example: albums with the same id but
		// the names "A" and "B" count as different items.
		switch (this.position) {
			case 0:
				return ((AlbumItem) oldItem).getAlbumId() == ((AlbumItem) newItem).getAlbumId()
						&& Objects.equals(((AlbumItem) oldItem).getAlbumName(), ((AlbumItem) newItem).getAlbumName());
			case 1:
				return Objects.equals(((MusicItem) oldItem).getPath(), ((MusicItem) newItem).getPath());
			case 2:
				return Objects.equals(((FolderItem) oldItem).getFolderPath(), ((FolderItem) newItem).getFolderPath());
			case 3:
				return Objects.equals(((PlayListItem) oldItem).getName(), ((PlayListItem) newItem).getName());
			default:
				return Objects.equals(((VideoItem) oldItem).getPath(), ((VideoItem) newItem).getPath());
		}
	}

	@Override
	public final boolean areContentsTheSame(Object oldItem, Object newItem) {
		return oldItem.equals(newItem);
	}
}
