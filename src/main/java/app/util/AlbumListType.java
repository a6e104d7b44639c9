package app.util;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

import reflection.TypeCapture;

/** Type tag for {@code List<AlbumItem>}. */
public final class AlbumListType extends TypeCapture<List<AlbumItem>> {
}
