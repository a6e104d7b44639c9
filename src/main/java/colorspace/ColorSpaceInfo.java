package colorspace;

import media.Bundleable;

/**
 * Audio attributes: content type, flags, usage, allowed capture policy and spatialization
 * behaviour.
 */
public final class ColorSpaceInfo implements Bundleable {
    public static final String KEY_FIRST_VALUE = "0";
    public static final String KEY_SECOND_VALUE = "1";
    public static final String KEY_THIRD_VALUE = "2";
    public static final String KEY_FOURTH_VALUE = "3";
    public static final String KEY_FIFTH_VALUE = "4";

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public ColorSpaceInfo(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
