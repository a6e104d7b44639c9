package sink;

import com.google.android.exoplayer2.util.FlagSet;

/**
 * Told, per listener, when an iteration over the listeners has finished, with the events it
 * carried.
 */
public interface Sink {
    void write(Object listener, FlagSet events);
}
