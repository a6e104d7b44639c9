package converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Room type converter for PlayListItem.allSongs: the song list is stored as one JSON text column.
 * A null list is stored as NULL. RoomDatabase also holds one instance as the lock around its
 * singleton.
 */
public final class DatabaseLock {

    @TypeConverter
    public final String fromMusicItemList(List<MusicItem> songs) {
        if (songs == null) {
            return null;
        }
        return new Gson().toJson(songs);
    }

    @TypeConverter
    public final List<MusicItem> toMusicItemList(String value) {
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, new TypeToken<List<MusicItem>>() {}.getType());
    }
}
