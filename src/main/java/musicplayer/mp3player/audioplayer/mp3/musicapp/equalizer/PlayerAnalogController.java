/*
 * Draws a circular knob for one audio effect and turns touch drags into a level from 1 to 19,
 * which it applies to a bass boost, preset reverb or virtualizer. The dial is split into 24
 * segments of 15 degrees, numbered clockwise from straight below the centre. Only segments 3 to 21
 * hold dots, which leaves a gap at the bottom. onDraw stores the centre that onTouchEvent later
 * uses to turn a touch point into a segment, so touches before the first draw measure from (0, 0).
 * Each touch event first pushes the current level to the effect chosen by the EqualizerTarget
 * listener, then moves the level with the drag and redraws.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.BassBoost;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.equalizer.EqualizerTarget;
import app.equalizer.EqualizerStore;
import app.equalizer.OnProgressChangedListener;

public class PlayerAnalogController extends View {

    /**
     * Must be an EqualizerTarget. onTouchEvent casts it without a check, so with a null or other
     * listener every touch throws.
     */
    public OnProgressChangedListener listener;
    /**
     * Segment index 0..23 of the previous touch sample, compared with currentSegment on each move
     * to count how many steps the finger travelled.
     */
    public float lastSegment = 0;
    public float currentSegment = 0;
    /**
     * Centre of the dial, written by onDraw and read by onTouchEvent to find the angle of each
     * touch.
     */
    public float centerX = 0;
    public float centerY = 0;
    /**
     * Internal level in dial segments, kept between 3 and 21 by the touch code. Callers see it
     * minus 2, so the starting 3 is level 1.
     */
    private float progress = 3;
    public int lineColor;
    public String label;
    public int progressColor;

    public final Paint textPaint = new Paint();
    public final Paint progressPaint;
    public final Paint dialPaint;
    public final Paint linePaint;

    public PlayerAnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Text
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(33);
        textPaint.setFakeBoldText(false);
        // Centre alignment makes the x passed to drawText the middle of the label, so the label
        // sits under the dial centre.
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Dial
        dialPaint = new Paint();
        dialPaint.setColor(Color.parseColor("#222222"));
        dialPaint.setStyle(Paint.Style.FILL);

        // Progress
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FF375F"));
        progressPaint.setStyle(Paint.Style.FILL);

        // Line
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF375F"));
        linePaint.setStrokeWidth(7);
        label = "Label";
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Center
        centerX = canvas.getWidth() / 2;
        // Both halves are integer divisions before widening to float, so a 301 px wide canvas
        // gives a centre x of 150, not 150.5.
        centerY = canvas.getHeight() / 2;

        // Radius
        int radius = (int) (Math.min(centerX, centerY) * 0.90625f);


        // Draw background circles

        for(int i = (int) Math.max(3, progress); i < 22; i++) {

            // Progress up to the segment
            float segment = (float) i / 24;

            // Calculate the xy corrdinates with sine and cosine
            float x = centerX + (float) (Math.sin(Math.PI * 2 * (1.0 - segment)) * (radius));
            // At segment i the angle is 2π(1 − i/24). For i = 12 that is π, which puts the dot
            // straight above the centre; i = 3 and i = 21 land lower left and lower right.
            float y = centerY + (float) (Math.cos(Math.PI * 2 * (1.0 - segment)) * (radius));

            // Draw inner circles lines
            dialPaint.setColor(Color.parseColor("#3B494E"));
            // Grey dots from the current level up to 21. The dot at the level itself is drawn here
            // too and is then covered by the progress loop below.
            canvas.drawCircle(x , y, (float)radius / 15, dialPaint);
        }

        // Draw progress circles
        for(int i = 3 ; i <= Math.min(progress, 21); i++){

            // Progress up to the segment
            float segment = (float) i / 24;

            // Calculate the xy corrdinates with sine and cosine
            float x = centerX + (float) (Math.sin(Math.PI * 2 * (1.0 - segment)) * (radius));
            // Filled dots from segment 3 up to the level. They are drawn after the grey ones, so
            // they sit on top.
            float y = centerY + (float) (Math.cos(Math.PI * 2 * (1.0 - segment)) * (radius));

            // Draw inner circles lines
            canvas.drawCircle(x , y, (float)radius /  15, progressPaint);
        }
        // A dark disk at 0.867 of the radius and a grey disk at 0.733 on top of it form the knob
        // face inside the ring of dots. dialPaint's colour is switched between the two, so the
        // order of these steps matters.
        dialPaint.setColor(Color.parseColor("#11111A"));
        float dRadius = 0.8666667f * radius;
        canvas.drawCircle(centerX, centerY, dRadius , dialPaint);
        dialPaint.setColor(Color.parseColor("#3B494E"));
        dRadius = 0.73333335f*radius;
        canvas.drawCircle(centerX , centerY, dRadius , dialPaint);


        // Background Text
        canvas.drawText(label, centerX, centerY + (float) (radius*1.1) , textPaint);


        // Needle at the current progress, from 40% to 60% of the radius
        double angle = Math.PI * 2 * (1.0 - progress / 24);
        // Same angle formula as the dots, applied to the float level. At level 10 (progress 12)
        // the needle points straight up.
        float x1 = centerX + (float) (Math.sin(angle) * (0.4f * radius));
        float y1 = centerY + (float) (Math.cos(angle) * (0.4f * radius));
        float x2 = centerX + (float) (Math.sin(angle) * (0.6f * radius));
        float y2 = centerY + (float) (Math.cos(angle) * (0.6f * radius));

        canvas.drawLine(x1, y1, x2, y2, linePaint);
    }
    // SETTER / GETTER / EVENTS ---------------------------------------------------------------------

    @Override
    public final boolean onTouchEvent(MotionEvent event){


        // Precondition: the listener must be an EqualizerTarget, set before the first
        // touch.
        OnProgressChangedListener tempListener = this.listener;
        // Level 1..19 as callers see it, taken before this event moves the dial. The effect
        // therefore receives the value left by the previous event.
        final int newProgress = (int) (this.progress - 2);

        // Apply the current level to the effect this dial controls
        EqualizerTarget handler = (EqualizerTarget) tempListener;
        // actionId picks the effect: 0 is the bass boost, 1 the preset reverb, and any other value
        // the virtualizer.
        int type = handler.actionId;
        PlayerEqualizerFragment fragment = handler.fragment;
        switch (type) {
            case 0: {
                // Level times 52 gives 52 to 988, within the bass boost's 0..1000 strength range;
                // level 10, for example, gives 520. The static value is set even if the effect
                // call throws, while state.maxLevel is set only when no exception occurs.
                short strength = EqualizerStore.maxLevel = (short) (newProgress * 52);
                try {
                    BassBoost bassBoost = fragment.getBassBoost();
                    if (bassBoost != null) {
                        bassBoost.setStrength(strength);
                    }
                    EqualizerStore.state.maxLevel = EqualizerStore.maxLevel;
                } catch (Exception ignored) {
                    // The effect may already be released
                }
                break;
            }
            case 1: {
                // Integer division maps the 19 levels onto reverb presets 0 to 6: levels 1 to 3
                // give 0, level 10 gives 3, and level 19 gives 6. Both stored copies are written
                // before the effect is touched.
                short preset = (short) (newProgress * 6 / 19);
                EqualizerStore.minLevel = preset;
                EqualizerStore.state.minLevel = preset;
                try {
                    PresetReverb presetReverb = fragment.getPresetReverb();
                    if (presetReverb != null) {
                        presetReverb.setPreset(preset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The fragment receives the raw level, not the preset number.
                fragment.setReverbPreset(newProgress);
                break;
            }
            default: {
                // Level times 100 gives 100..1900, capped at the virtualizer maximum of 1000.
                short strength = EqualizerStore.reverbPreset = (short) Math.min((int) (newProgress * 100.0F), 1000);
                // Level 7 gives 700, and every level from 10 up gives 1000. The static copy is
                // always set, but state.reverbPreset is set only when a virtualizer exists and
                // accepts the value.
                Virtualizer virtualizer = fragment.getVirtualizer();
                if (virtualizer != null) {
                    try {
                        virtualizer.setStrength(strength);
                        EqualizerStore.state.reverbPreset = EqualizerStore.reverbPreset;
                    } catch (Exception ignored) {
                        // The effect may already be released
                    }
                }
                break;
            }
        }

        // atan2 on screen coordinates grows clockwise, and subtracting 90 puts 0 degrees straight
        // below the centre, so segment numbers match the dot indices drawn above. A touch directly
        // left of the centre, for example, gives 90 degrees, which is segment 6.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Start detecting
            float degrees = (float) (Math.atan2(event.getY() - centerY, event.getX() - centerX) * 180 / Math.PI) - 90;

            lastSegment = (degrees < 0) ? 360 + degrees : degrees;
            lastSegment = (float) Math.floor(lastSegment / 15);
            // Min (3)
            // Max (21)

            return true;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Start detecting
            float degrees = (float) (Math.atan2(event.getY() - centerY, event.getX() - centerX) * 180 / Math.PI) - 90;

            currentSegment = (degrees < 0) ? 360 + degrees : degrees;
            currentSegment = (float) Math.floor(currentSegment / 15);
            // dif counts the segments crossed since the last sample; moving from segment 5 to 7
            // gives +2.
            float dif = currentSegment - lastSegment;

            // Crossing from segment 23 to 0 clockwise through the bottom counts as one step up
            // instead of a jump of −23. The next branch handles the reverse direction.
            if (currentSegment == 0 && lastSegment == 23) {

                progress += 1f;

                // Check Max Value
                if (progress > 21) {
                    progress = 21f;
                }

                lastSegment = currentSegment;

            } else if (currentSegment == 23 && lastSegment == 0) {

                progress -= 1;

                // Check Min Value
                if (progress < 3) {
                    progress = 3f;
                }

                lastSegment = currentSegment;

            } else {

                // A larger jump, such as from 22 to 1 when samples skip segments, gives −21 and is
                // clamped to 3.
                progress += dif;


                // Clamp between 3 and 21
                if (progress > 21) {
                    progress = 21f;
                }
                if (progress < 3) {
                    progress = 3f;
                }

                // Updating lastSegment on every move makes each step count only once.
                lastSegment = currentSegment;
            }
            String tempStr = String.valueOf(progress);

            // invalidate only schedules a redraw. The effect receives this new level at the top of
            // the next touch event.
            invalidate();

            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Consuming UP ends the gesture. Actions other than down, move and up fall through to
            // View's default handling.
            return true;

        }

        return super.onTouchEvent(event);
    }
    public void setOnProgressChangedListener(OnProgressChangedListener p) {
        this.listener = p;
    }

    public String getLabel(){
        return label;
    }
    public int getLineColor(){
        return lineColor;
    }
    public int getProgress() {
        // Converts the internal 3..21 range to the 1..19 level that the effects use.
        return (int) (progress - 2);
    }
    public int getProgressColor(){
        return progressColor;
    }

    public void setLabel(String l){
        label = l;
    }
    public void setLineColor(int c){
        lineColor = c;
        // The paint must be updated as well, because onDraw reads colours only from the paints.
        linePaint.setColor(c);
    }
    public void setProgress(int value){
        // Adds the same offset of 2. No clamp or invalidate happens here, so callers pass 1..19
        // and trigger any redraw themselves.
        progress = value + 2;
    }
    public void setProgressColor(int c){
        progressColor = c;
        progressPaint.setColor(c);
    }
}
