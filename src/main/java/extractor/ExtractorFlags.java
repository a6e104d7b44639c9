package extractor;

/**
 * The order in which the default extractors are tried, by file type.
 */
public final class ExtractorFlags {
    public static final int[] DEFAULT_TYPES = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    private ExtractorFlags() {
    }
}
