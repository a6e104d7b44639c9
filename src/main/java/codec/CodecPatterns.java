package codec;

import java.util.regex.Pattern;

/**
 * Pattern of a codec profile string: an optional non-digit followed by the profile number.
 */
public final class CodecPatterns {
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecPatterns() {
    }
}
