package protocol;

/**
 * The result a status lookup gives when nothing else applies.
 */
public final class StatusCodes {
    public static final Object DEFAULT_RESULT = new Object();

    private StatusCodes() {
    }
}
