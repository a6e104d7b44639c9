package se;

/**
 * Owner of the trimmer's WaveformView, set with WaveformView.setListener. The activity that
 * implements it drives the view's offset and selection itself, so the type declares nothing.
 */
public interface WaveformListener {
}
