/*
 * Renders an audio file's loudness as vertical columns and maps between pixels and time.
 * setSoundFile must run before anything is drawn: it copies the sample rate and frame size, scales
 * every frame gain by the largest one, and sets a single zoom factor of 1.0. onDraw computes the
 * column heights once from the measured height and reuses them, then draws the visible slice, the
 * border and five-second labels. setPlayback and the public position fields take effect only on
 * the next redraw; setIsDrawBorder is the only setter here that invalidates.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import se.AudioFile;
import se.WaveformListener;

/**
 * Draws an AudioFile's frame gains as a waveform, one column per pixel from offset on, with the
 * selection between selectionStart and selectionEnd and the playback position marked. Positions
 * are pixels at the current zoom: a pixel stands for samplesPerFrame / zoomFactors[zoomLevel]
 * samples.
 */
public class WaveformView extends View {

    public WaveformListener listener;
    public AudioFile soundFile;
    /**
     * False until setSoundFile runs. onDraw returns without drawing before then.
     */
    public boolean initialized;
    public int sampleRate;
    public int samplesPerFrame;
    public double[] zoomFactors;
    public int zoomLevel;
    // Waveform length in pixels at each zoom level.
    public int[] levelLengths;
    // Column heights at the current zoom, from 0 to half the view height; null until drawn.
    public int[] cachedHeights;
    /**
     * Each frame's gain divided by the largest gain. For example, gains 10, 40 and 20 become 0.25,
     * 1.0 and 0.5.
     */
    public double[] normalizedGains;
    /**
     * First waveform pixel drawn at the view's left edge. A negative offset leaves that many blank
     * columns on the left.
     */
    public int offset;
    /**
     * The selection is half-open: selectionStart is painted as selected, selectionEnd is not.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Set to -1 in the constructor, which matches no pixel, so no playback line appears until
     * setPlayback is called.
     */
    public int playbackPos;
    public boolean drawBorder;
    public final Paint linePaint;
    public final Paint selectedLinePaint;
    public final Paint playbackPaint;
    public final Paint borderPaint;
    public final Paint textPaint;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setColor(Color.rgb(136, 136, 136));
        selectedLinePaint = new Paint();
        selectedLinePaint.setAntiAlias(false);
        selectedLinePaint.setColor(Color.rgb(255, 152, 0));
        playbackPaint = new Paint();
        playbackPaint.setAntiAlias(false);
        playbackPaint.setColor(Color.WHITE);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.rgb(255, 152, 0));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12f);
        playbackPos = -1;
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(AudioFile soundFile) {
        this.soundFile = soundFile;
        sampleRate = soundFile.sampleRate;
        samplesPerFrame = AudioFile.SAMPLES_PER_FRAME;
        int numFrames = soundFile.numFrames;
        // Gains are scaled so the loudest frame fills the height.
        int maxGain = 1;
        // Because max starts at 1, an all-silent file divides by 1 and gives all zeros instead of
        // NaN.
        for (int gain : soundFile.frameGains) {
            if (gain > maxGain) {
                maxGain = gain;
            }
        }
        // numFrames must not exceed frameGains.length, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        normalizedGains = new double[numFrames];
        for (int i = 0; i < numFrames; i++) {
            normalizedGains[i] = soundFile.frameGains[i] / (double) maxGain;
        }
        // One zoom level: a pixel for each frame.
        zoomFactors = new double[]{1.0};
        zoomLevel = 0;
        levelLengths = new int[zoomFactors.length];
        for (int i = 0; i < zoomFactors.length; i++) {
            levelLengths[i] = (int) (numFrames * zoomFactors[i]);
        }
        // Dropping the cache makes the next onDraw recompute the heights for the new file.
        cachedHeights = null;
        initialized = true;
    }

    /**
     * Does not invalidate; the line moves on the next redraw.
     */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public void setIsDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
        invalidate();
    }

    /**
     * Rounds to the nearest pixel. For example, with zoom 1.0, rate 44100 and 1152 samples per
     * frame, 10 s gives 441000 / 1152 = 382.8, and adding 0.5 truncates to 383.
     */
    public int secondsToPixels(double seconds) {
        return (int) (zoomFactors[zoomLevel] * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    /**
     * The inverse, without rounding: with the same numbers, 383 px gives 383 × 1152 / 44100 ≈
     * 10.005 s.
     */
    public double pixelsToSeconds(int pixels) {
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactors[zoomLevel]);
    }

    /**
     * pixelsToSeconds scaled by 1000 and rounded to the nearest value: with the same numbers, 383
     * px gives 10004.9, then 10005 ms.
     */
    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * (1000.0 * samplesPerFrame) / (sampleRate * zoomFactors[zoomLevel]) + 0.5);
    }

    private void computeHeights() {
        // The minus 1 leaves room for the extra pixel onDraw adds below center. The cache keeps
        // the height measured at the first draw.
        int halfHeight = getMeasuredHeight() / 2 - 1;
        int length = levelLengths[zoomLevel];
        double factor = zoomFactors[zoomLevel];
        cachedHeights = new int[length];
        for (int x = 0; x < length; x++) {
            // Clamped to the last frame so rounding near the end never indexes past the gains.
            int frame = Math.min(normalizedGains.length - 1, (int) (x / factor));
            cachedHeights[x] = (int) (normalizedGains[frame] * halfHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized) {
            return;
        }
        if (cachedHeights == null) {
            computeHeights();
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int center = height / 2;
        int start = offset;
        // Capped at the view width. When offset is at or past the end, count is zero or negative
        // and no column is drawn.
        int count = Math.min(cachedHeights.length - start, width);
        for (int i = 0; i < count; i++) {
            int x = start + i;
            if (x < 0) {
                continue;
            }
            Paint paint = x >= selectionStart && x < selectionEnd ? selectedLinePaint : linePaint;
            int columnHeight = cachedHeights[x];
            // The column spans center − h to center + 1 + h, so a silent column is still drawn as
            // a one-pixel line.
            canvas.drawLine(i, center - columnHeight, i, center + 1 + columnHeight, paint);
            // Drawn after the column, so the playback line sits on top of it.
            if (x == playbackPos) {
                canvas.drawLine(i, 0, i, height, playbackPaint);
            }
        }
        if (drawBorder) {
            canvas.drawRect(1, 1, width - 1, height - 1, borderPaint);
        }
        // A time mark every five seconds along the top edge.
        double secondsPerPixel = pixelsToSeconds(1);
        for (int i = 0; i < count; i++) {
            int x = start + i;
            double seconds = x * secondsPerPixel;
            if ((int) seconds % 5 == 0 && (int) ((x - 1) * secondsPerPixel) != (int) seconds) {
                int whole = (int) seconds;
                // Locale.US keeps the digits ASCII. The format is minutes:seconds, so 65 s reads
                // 1:05.
                String label = String.format(java.util.Locale.US, "%d:%02d", whole / 60, whole % 60);
                // Centered on the column by half the text width. Using the text size as the
                // baseline places the label along the top edge.
                canvas.drawText(label, i - textPaint.measureText(label) / 2, textPaint.getTextSize(), textPaint);
            }
        }
    }
}
