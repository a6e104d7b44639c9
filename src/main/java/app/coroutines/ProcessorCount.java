/*
 * Holds the processor count, read once when the class initializes.
 */
package app.coroutines;

public abstract class ProcessorCount {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
