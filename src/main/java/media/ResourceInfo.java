package media;

import android.net.Uri;
import android.os.Bundle;

import app.media.parse.q_2;

/**
 * What a media item was requested with: a media URI, a search query and extras.
 */
public final class ResourceInfo implements Bundleable {
    public static final String KEY_URI = "0";
    public static final String KEY_TEXT = "1";
    public static final String KEY_EXTRAS = "2";

    public static final ResourceInfo EMPTY = new ResourceInfo(new q_2(22));

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    public ResourceInfo(q_2 builder) {
        this.mediaUri = builder.K;
        this.searchQuery = builder.L;
        this.extras = builder.M;
    }
}
