/*
 * Abstract Room database base that registers DatabaseLock as a type converter and holds a
 * DEFAULT_VERSION constant of zero.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB;

import androidx.room.TypeConverters;

import converters.DatabaseLock;

@TypeConverters({DatabaseLock.class})
public abstract class AppDatabase extends androidx.room.RoomDatabase {

    public static final int DEFAULT_VERSION = 0;
}
