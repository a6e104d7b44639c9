package audio;

/**
 * Progress listener of a sound file being decoded or recorded (se.AudioFile.create).
 */
public interface AudioData {
    /**
     * Called from the decoding or recording thread. While decoding, the value is the fraction of
     * the file read so far (0 to 1); while recording, it is the number of seconds recorded.
     * Returning false stops the work: a decode then gives up, and a recording ends there.
     */
    boolean reportProgress(double progress);
}
