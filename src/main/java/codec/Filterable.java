package codec;

/**
 * Scores a codec; a higher score is preferred.
 */
public interface Filterable {
    int getPriority(Object item);
}
