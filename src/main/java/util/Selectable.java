package util;

/**
 * Something that ranks items.
 */
public interface Selectable {
}
