/*
 * Focusable image view that serves as the start or end marker of the audio trimmer. It casts its
 * listener to AudioTrimmerActivity, edits that activity's startPos, endPos, offset and touch
 * fields directly, and then calls updateDisplay, so a listener of any other type makes the casts
 * throw ClassCastException. A touch drag moves the marker by the raw screen pixels travelled since
 * touch-down, while a D-pad key steps by an amount that grows as the key repeats. Moving the start
 * marker shifts the end marker by the same amount, so the selection width stays fixed unless a
 * bound clips one side.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import se.MarkerListener;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

import app.ui.DeferredAction;

public class MarkerView extends ImageView {

    /**
     * Null until setListener is called; while it is null, no handler touches the activity.
     */
    public MarkerListener listener;
    /**
     * Counts key-down events since the last key-up and sets the step size in onKeyDown.
     */
    public int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);

        keyRepeatCount = 0;
        listener = null;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
        }
    }

    @Override
    public final void onFocusChanged(
            boolean gainFocus,
            int direction,
            Rect previouslyFocusedRect) {
        if (gainFocus) {
            if (listener != null) {
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                activity.keyDown = false;
                // Center the view on the marker that gained focus
                if (this == activity.startMarker) {
                    // Subtracting half the view width puts the marker at the horizontal centre
                    // before clamping; for example, startPos 500 with viewWidth 400 asks for
                    // offset 300.
                    activity.clampOffset(activity.startPos - activity.viewWidth / 2);
                } else {
                    activity.clampOffset(activity.endPos - activity.viewWidth / 2);
                }
                // Runs DeferredAction with code 2 on the activity's handler 100 ms later, instead
                // of running it inside the focus change.
                activity.handler.postDelayed(new DeferredAction(activity, 2), 100L);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The step grows with the square root of the number of repeated presses
        int speedupCount = 1 + (++keyRepeatCount / 2);
        // The pre-increment counts this press. Counts 1 to 3 give a speedupCount of 1 or 2 and a
        // step of 1, count 6 gives 4 and a step of 2, and count 16 gives 9 and a step of 3. The
        // counter also rises for keys that are not D-pad keys.
        int speedupInc = (int) Math.sqrt(speedupCount);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int savedStart = activity.startPos;
                    activity.startPos = activity.clampPosition(savedStart - speedupInc);
                    // The end moves by the distance the start actually moved (savedStart minus the
                    // clamped start), not by the raw step, so when clamping stops the start, the
                    // end stops with it.
                    activity.endPos = activity.clampPosition(activity.endPos - (savedStart - activity.startPos));
                    activity.clampOffset(activity.startPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                }
                if (this == activity.endMarker) {
                    // When the markers meet, pushing the end left drags the start along, so the
                    // end never moves before the start.
                    if (activity.endPos == activity.startPos) {
                        activity.startPos = activity.clampPosition(activity.startPos - speedupInc);
                        activity.endPos = activity.startPos;
                    } else {
                        activity.endPos = activity.clampPosition(activity.endPos - speedupInc);
                    }
                    activity.clampOffset(activity.endPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                }
                // updateDisplay runs again after the marker branch, and it also runs when this
                // view is neither marker.
                activity.updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                activity.keyDown = true;
                if (this == activity.startMarker) {
                    int savedStart = activity.startPos;
                    // Moves to the right are bounded inline against maxPos instead of through
                    // clampPosition.
                    activity.startPos = savedStart + speedupInc;
                    if (activity.startPos > activity.maxPos) {
                        activity.startPos = activity.maxPos;
                    }
                    // The end is clamped on its own here, so the width can shrink at the right
                    // edge. For example, start 90, end 100, maxPos 100 and step 2 give start 92
                    // and end 100, which narrows the width from 10 to 8.
                    activity.endPos = activity.startPos - savedStart + activity.endPos;
                    if (activity.endPos > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.clampOffset(activity.startPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                }
                if (this == activity.endMarker) {
                    // No check against startPos is needed, because moving the end right can only
                    // widen the selection.
                    activity.endPos += speedupInc;
                    if (activity.endPos > activity.maxPos) {
                        activity.endPos = activity.maxPos;
                    }
                    activity.clampOffset(activity.endPos - activity.viewWidth / 2);
                    activity.updateDisplay();
                }
                activity.updateDisplay();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The centre key is consumed with no effect, so the default handler never sees it.
                return true;
            }
        }
        // Other keys, and any key pressed while no listener is set, go to ImageView's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key resets the repeat counter, so the next press steps by 1 again.
        keyRepeatCount = 0;
        if (listener != null) {
            AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
            activity.keyDown = false;
            activity.updateDisplay();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                if (listener != null) {
                    float rawX = event.getRawX();
                    AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                    activity.isSeeking = true;
                    // Saves the raw X position and both marker positions at touch-down. Each MOVE
                    // event computes the new positions from these saved values rather than from
                    // the previous move, so rounding errors do not add up.
                    activity.touchStart = rawX;
                    activity.touchInitialStartPos = activity.startPos;
                    activity.touchInitialEndPos = activity.endPos;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                    activity.isSeeking = false;
                    if (this == activity.startMarker) {
                        activity.clampOffset(activity.startPos - activity.viewWidth / 2);
                        activity.updateDisplay();
                    } else {
                        activity.clampOffset(activity.endPos - activity.viewWidth / 2);
                        activity.updateDisplay();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    float rawX = event.getRawX();
                    AudioTrimmerActivity activity = (AudioTrimmerActivity) listener;
                    // delta is in raw screen pixels and is used directly as position units; for
                    // example, a 40 px drag right from startPos 100 gives 140 before clamping.
                    float delta = rawX - activity.touchStart;
                    if (this == activity.startMarker) {
                        activity.startPos = activity.clampPosition((int) (activity.touchInitialStartPos + delta));
                        activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                    } else {
                        activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                        // When the end marker is dragged on its own, it cannot cross the start and
                        // is pinned to startPos instead.
                        if (activity.endPos < activity.startPos) {
                            activity.endPos = activity.startPos;
                        }
                    }
                    activity.updateDisplay();
                    return true;
                }
                break;
            default:
                break;
        }
        // Every touch event is reported as consumed, even when no listener is set, so none of them
        // falls through to the views beneath.
        return true;
    }

}
