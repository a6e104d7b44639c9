package app.ui.callbacks;

/** Told the name of the playlist the user entered or picked. */
public interface PlaylistNameListener {
    void onPlaylistNameEntered(String name);
}
