package se;

/**
 * Owner of the trimmer's MarkerViews. MarkerView hands every touch, key and focus event straight to
 * the AudioTrimmerActivity that implements this, so the type declares nothing of its own.
 */
public interface MarkerListener {
}
