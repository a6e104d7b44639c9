package media;

/**
 * A media item, known by its id; NONE is the empty item.
 */
public final class PlaybackMetadata implements Bundleable {
    public static final String KEY_ID = "0";

    public static final PlaybackMetadata NONE = new PlaybackMetadata("");

    public static final BundleableCreator CREATOR = bundle -> new PlaybackMetadata(bundle.getString(KEY_ID, ""));

    public final String mediaId;

    public PlaybackMetadata(String mediaId) {
        this.mediaId = mediaId;
    }
}
