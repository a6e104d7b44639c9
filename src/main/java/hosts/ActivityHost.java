package hosts;

/**
 * Makes the spans for matched emoji.
 */
public final class ActivityHost {
}
