package app.util;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/** Song waiting to be put at the head of the dashboard's playlist; cleared when it is put there. */
public abstract class AppGlobals {
    public static MusicItem pendingSong;
}
