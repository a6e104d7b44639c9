package media;

import android.net.Uri;

/**
 * Values for a {@link MediaDescriptor}, filled in before it is built.
 */
public final class MediaDescriptorBuilder {
    public Uri uri;
    public String title;
    public String subtitle;
    public int track;
    public int total;
    public String artist;
    public String description;
}
