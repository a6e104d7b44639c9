package app.util;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

import com.google.gson.reflect.TypeToken;

/** Type tag for {@code List<AlbumItem>}. */
public final class AlbumListType extends TypeToken<List<AlbumItem>> {
}
