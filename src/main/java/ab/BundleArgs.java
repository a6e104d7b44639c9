package ab;

import android.os.Bundle;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/** Typed reads of the dialogs' Parcelable arguments, for API 33 and above. */
public abstract class BundleArgs {

    /** The "musicItem" argument of the ringtone dialog. */
    public static MusicItem C(Bundle bundle) {
        return bundle.getParcelable("musicItem", MusicItem.class);
    }

    public static MusicItem getMusicItem(Bundle bundle, String key) {
        return bundle.getParcelable(key, MusicItem.class);
    }

    public static AlbumItem getAlbumItem(Bundle bundle, String key) {
        return bundle.getParcelable(key, AlbumItem.class);
    }

    public static PlayListItem getPlayListItem(Bundle bundle, String key) {
        return bundle.getParcelable(key, PlayListItem.class);
    }
}
