package f3;

import androidx.room.RoomDatabase;

/** A DAO's handle on the Room database that its queries run against. */
public final class DatabaseHolder {
    public final RoomDatabase database;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
    }
}
