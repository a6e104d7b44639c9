package source;

import com.google.android.exoplayer2.Format;

import app.media.parse.FactoryDispatcher;

/**
 * A group of tracks that present the same content in different formats; length is the number of
 * formats.
 */
public final class PlaylistObserver implements media.Bundleable {
    public static final FactoryDispatcher FACTORY = new FactoryDispatcher();

    public final String id;
    public final Format[] formats;
    public final int length;

    public PlaylistObserver(String id, Format[] formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException("A track group needs at least one format");
        }
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
