/*
 * Hands out trimmed, non-blank input lines one at a time, taking queued pending lines first and
 * then reading from a BufferedReader. hasNextLine fills a one-line lookahead held in nextLine, and
 * nextLine() returns and clears it, so repeated hasNextLine calls consume nothing.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Queue;

/** Reads newline-separated lines incrementally. */
public final class LineReader {
    public final Object reader;
    public Object nextLine;
    public final Object pendingLines;

    public LineReader(LinearLayout reader, ImageView nextLine, LinearLayout pendingLines) {
        this.reader = reader;
        this.nextLine = nextLine;
        this.pendingLines = pendingLines;
    }

    /** Returns true if this has another line of input. */
    public final boolean hasNextLine() throws IOException {
        // A held lookahead means an earlier call already found a line; returning early keeps it
        // from being replaced.
        if ((String) nextLine != null) {
            return true;
        }
        if (!((Queue) pendingLines).isEmpty()) {
            // Queued lines are returned as they are, without the trim and blank check that lines
            // from the reader get.
            nextLine = Objects.requireNonNull((String) ((Queue) pendingLines).poll());
            return true;
        }
        while (true) {
            String line = ((BufferedReader) reader).readLine();
            nextLine = line;
            if (line == null) {
                return false;
            }
            // Whitespace-only lines are skipped and kept lines are trimmed: for lines "  a ", "
            // ", "b" the caller sees "a" and then "b".
            line = line.trim();
            nextLine = line;
            if (!line.isEmpty()) {
                return true;
            }
        }
    }

    /**
     * Returns the next line of input.
     *
     * @throws java.util.NoSuchElementException if {@link #hasNextLine()} would return false
     */
    public final String nextLine() throws IOException {
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        String result = (String) nextLine;
        // Clearing the lookahead makes the next hasNextLine fetch a fresh line instead of
        // returning this one again.
        nextLine = null;
        return result;
    }

    /**
     * nextLine starts null, so the first hasNextLine call drains pendingLines before it reads from
     * reader.
     */
    public LineReader(ArrayDeque pendingLines, BufferedReader reader) {
        this.pendingLines = pendingLines;
        this.reader = reader;
    }
}
