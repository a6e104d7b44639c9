package app.util;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import reflection.TypeCapture;

/** Type tag for {@code List<MusicItem>}. */
public final class MusicItemListType extends TypeCapture<List<MusicItem>> {
}
