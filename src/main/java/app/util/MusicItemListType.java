package app.util;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import com.google.gson.reflect.TypeToken;

/** Type tag for {@code List<MusicItem>}. */
public final class MusicItemListType extends TypeToken<List<MusicItem>> {
}
