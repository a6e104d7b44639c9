package app.albums;

import androidx.room.RoomDatabase;

/**
 * Shared holder: built with the database it is the favourites DAO, whose queries run on database.
 * target, provider and assignments belong to the measurement code that shares this holder.
 */
public final class FavouriteDao {
    public RoomDatabase database;
    public Object target;
    public Object provider;
    public Object assignments;

    public FavouriteDao(RoomDatabase database) {
        this.database = database;
    }
}
