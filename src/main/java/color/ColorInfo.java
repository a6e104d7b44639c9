package color;

import media.Bundleable;

/**
 * Key of one stream of a media: its period, group and stream indexes.
 */
public final class ColorInfo implements Bundleable {
    public static final String KEY_FIRST = "0";
    public static final String KEY_SECOND = "1";
    public static final String KEY_THIRD = "2";

    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public ColorInfo(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }
}
