/*
 * One class serves two separate jobs depending on the constructor used. The database constructor
 * builds Room's insert, update and delete adapters and a play-count statement for the MusicItems
 * table. insertAll and deleteMusicItem each run in their own transaction, getAllSongs reads
 * through a DatabaseTask, and bindMusicItem fills the 24 columns shared by the insert and update
 * statements. The no-argument constructor serves the three inflate methods, each of which finds
 * one row layout's child views, throws naming the missing id if any is absent, and stores the
 * views in that layout's Object fields.
 */
package app.albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.db.DatabaseTask;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Shared holder: built with the database it is the MusicItems DAO; built by one of the inflate
 * methods it holds the views of one list row (album, video folder or playlist row), which readers
 * cast to their view types.
 */
public final class MusicItemDao {
    public RoomDatabase database;
    /**
     * Stored as Object and cast to the adapter type at each use; set only by the database
     * constructor.
     */
    public Object insertionAdapter;
    public Object updateAdapter;
    public Object deletionAdapter;
    public Object playCountStatement;

    /**
     * Row views are set only by the inflate methods. Each layout fills its own subset and the
     * other fields stay null, so a reader must use the fields of the layout it inflated.
     */
    public Object root;
    public Object titleView;
    public Object subtitleView;
    public Object container;
    public Object iconView;
    public Object folderIconView;
    public Object artworkView;
    public Object titleText;
    public Object countText;
    public Object background;
    public Object menuIcon;
    public Object artImage;
    public Object folderName;
    public Object videoCount;
    public Object folderSetting;
    public Object bottomLine;
    public Object folderIcon;

    /**
     * Leaves database and the adapters null; only the row inflaters use it.
     */
    public MusicItemDao() {
    }

    public MusicItemDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MusicItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL for an id of 0, so a song not yet stored gets its id
                // from the table, while any other id replaces the row that has it.
                return "INSERT OR REPLACE INTO `MusicItems` (`title`,`trackNumber`,`year`,`duration`,`size`,`dateModified`,`path`,`albumName`,`artistId`,`artistName`,`albumId`,`albumArtUri`,`albumMainArtUri`,`genreName`,`genreId`,`isAdded`,`isFavourite`,`isSelected`,`folderPath`,`type`,`playCount`,`folderName`,`viewType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MusicItem entity) {
                bindMusicItem(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MusicItem>(database) {
            @Override
            public String createQuery() {
                // All 24 columns, id included, take the song's values, and the id is bound a
                // second time as the 25th parameter for the WHERE clause, so the row keeps its
                // key. OR ABORT makes a constraint conflict fail the statement.
                return "UPDATE OR ABORT `MusicItems` SET `title` = ?,`trackNumber` = ?,`year` = ?,`duration` = ?,`size` = ?,`dateModified` = ?,`path` = ?,`albumName` = ?,`artistId` = ?,`artistName` = ?,`albumId` = ?,`albumArtUri` = ?,`albumMainArtUri` = ?,`genreName` = ?,`genreId` = ?,`isAdded` = ?,`isFavourite` = ?,`isSelected` = ?,`folderPath` = ?,`type` = ?,`playCount` = ?,`folderName` = ?,`viewType` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MusicItem entity) {
                bindMusicItem(statement, entity);
                statement.bindLong(25, entity.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MusicItem>(database) {
            @Override
            public String createQuery() {
                // A song whose id has no row deletes nothing and raises no error.
                return "DELETE FROM `MusicItems` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MusicItem entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.playCountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameters in order: the new play count, then the song id.
                return "UPDATE MusicItems SET playCount = ? WHERE id = ?";
            }
        };
    }

    /** Stores the songs in one transaction, replacing rows with the same id. */
    public final void insertAll(List<MusicItem> songs) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertionAdapter).insert(songs);
            // If insert throws, this is skipped and endTransaction rolls back, so either all the
            // songs are stored or none.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Deletes the song's row (found by id) in one transaction. */
    public final void deleteMusicItem(MusicItem song) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.deletionAdapter).handle(song);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Every stored song, read at once. */
    public final List<MusicItem> getAllSongs() {
        this.database.assertNotSuspendingTransaction();
        // DatabaseTask releases the query when it is collected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MusicItems", 0);
        // The task is called at once on this thread, and its result is cast to the song list.
        return (List<MusicItem>) new DatabaseTask(this, query, 11).call();
    }

    /** Binds the 24 columns of a MusicItems row, id last. */
    public static void bindMusicItem(SupportSQLiteStatement statement, MusicItem entity) {
        // title, albumName and artistName are bound with bindString and no null check, so a song
        // needs all three.
        statement.bindString(1, entity.getTitle());
        statement.bindLong(2, entity.getTrackNumber());
        statement.bindLong(3, entity.getYear());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getDateModified());
        bindText(statement, 7, entity.getPath());
        statement.bindString(8, entity.getAlbumName());
        statement.bindLong(9, entity.getArtistId());
        statement.bindString(10, entity.getArtistName());
        statement.bindLong(11, entity.getAlbumId());
        bindText(statement, 12, entity.getAlbumArtUri());
        bindText(statement, 13, entity.getAlbumMainArtUri());
        bindText(statement, 14, entity.getGenreName());
        // genreId and isAdded may be null and are then stored as NULL; true and false become 1 and
        // 0, as for the favourite and selected flags below.
        if (entity.getGenreId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, entity.getGenreId());
        }
        Boolean isAdded = entity.isAdded();
        if (isAdded == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, isAdded ? 1L : 0L);
        }
        statement.bindLong(17, entity.isFavourite() ? 1L : 0L);
        statement.bindLong(18, entity.isSelected() ? 1L : 0L);
        bindText(statement, 19, entity.getFolderPath());
        bindText(statement, 20, entity.getType());
        statement.bindLong(21, entity.getPlayCount());
        bindText(statement, 22, entity.getFolderName());
        bindText(statement, 23, entity.getViewType());
        // Bound last, at 24, to match the id column at the end of the insert list and the nullif
        // placeholder; the update statement binds it again at 25.
        statement.bindLong(24, entity.getId());
    }

    /**
     * Null-tolerant text binding used for every optional string column.
     */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Album or folder row of the albums list (album_list_item). */
    public static MusicItemDao inflateAlbumRow(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached; parent only supplies layout parameters, and the caller attaches the
        // row.
        View view = inflater.inflate(R.layout.album_list_item, parent, false);
        // id keeps the last id looked up, so the throw below names the first missing view.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.optionMenu;
            ImageView optionMenu = ViewBindings.findChildViewById(view, id);
            if (optionMenu == null) {
                break missingId;
            }
            id = R.id.folderIcon;
            ImageView folderIcon = ViewBindings.findChildViewById(view, id);
            if (folderIcon == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(view, id);
            if (bottomLine == null) {
                break missingId;
            }
            MusicItemDao row = new MusicItemDao();
            // The layout's root must be a ConstraintLayout for this cast.
            row.root = (ConstraintLayout) view;
            // Album rows map bottomLine to container and optionMenu to iconView, so readers must
            // use these field names rather than the layout's ids.
            row.container = bottomLine;
            row.titleView = title;
            row.subtitleView = subtitle;
            row.iconView = optionMenu;
            row.folderIconView = folderIcon;
            row.artworkView = thumbnail;
            return row;
        }
        // Reached only by a break, with id still naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Row of the video folders list (folder_item_layout). */
    public static MusicItemDao inflateFolderRow(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.folder_item_layout, parent, false);
        int id;
        missingId: {
            id = R.id.folderName;
            TextView folderName = ViewBindings.findChildViewById(view, id);
            if (folderName == null) {
                break missingId;
            }
            id = R.id.videoCount;
            TextView videoCount = ViewBindings.findChildViewById(view, id);
            if (videoCount == null) {
                break missingId;
            }
            id = R.id.folderSetting;
            ImageView folderSetting = ViewBindings.findChildViewById(view, id);
            if (folderSetting == null) {
                break missingId;
            }
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(view, id);
            if (bottomLine == null) {
                break missingId;
            }
            id = R.id.folderIcon;
            ImageView folderIcon = ViewBindings.findChildViewById(view, id);
            if (folderIcon == null) {
                break missingId;
            }
            // Folder rows use their own fields, named after the layout's ids; container, iconView
            // and the playlist fields stay null.
            MusicItemDao row = new MusicItemDao();
            row.root = (ConstraintLayout) view;
            row.folderName = folderName;
            row.videoCount = videoCount;
            row.folderSetting = folderSetting;
            row.bottomLine = bottomLine;
            row.folderIcon = folderIcon;
            return row;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Row of the playlists list (playlist_item_layout). */
    public static MusicItemDao inflatePlaylistRow(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.playlist_item_layout, parent, false);
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(view, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.artImage;
            ShapeableImageView artImage = ViewBindings.findChildViewById(view, id);
            if (artImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(view, id);
            if (menuIcon == null) {
                break missingId;
            }
            // Playlist rows fill background, artImage, titleText, countText and menuIcon; the
            // album and folder fields stay null.
            MusicItemDao row = new MusicItemDao();
            row.root = (ConstraintLayout) view;
            row.background = background;
            row.artImage = artImage;
            row.titleText = titleText;
            row.countText = countText;
            row.menuIcon = menuIcon;
            return row;
        }
        // getResourceName gives the full package, type and entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
