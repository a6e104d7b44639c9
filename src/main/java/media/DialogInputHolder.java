package media;

import android.app.Application;

import java.util.List;

/**
 * The videos repository the application holds: the video folders found on the device (items), the
 * folder-name column of the video query (displayNameColumn), and the viewer's queue (videos and
 * their mediaItems).
 */
public final class DialogInputHolder {
    public Application application;
    public List items;
    public String displayNameColumn;
    public List videos;
    public List<com.google.android.exoplayer2.MediaItem> mediaItems;
}
