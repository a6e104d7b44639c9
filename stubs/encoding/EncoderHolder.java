// Stand-in for a part of Firebase Crashlytics (can't be had here): the holder of its report encoder.
package encoding;

public final class EncoderHolder {
    public static final EncoderHolder INSTANCE = new EncoderHolder();
}
