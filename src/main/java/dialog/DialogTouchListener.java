/*
 * Touch listener for a dialog's window view. Touches inside the content view pass through; touches
 * outside it become events the dialog handles as outside touches.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    /**
     * The system's scaled window touch slop, used on older platforms to place the substitute event
     * just beyond it.
     */
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // The content rectangle is offset by the left and top insets given at construction.
        int left = insetLeft + content.getLeft();
        int top = insetTop + content.getTop();
        float x = event.getX();
        float y = event.getY();
        if (new RectF(left, top, content.getWidth() + left, content.getHeight() + top).contains(x, y)) {
            return false;
        }
        // Touches outside the content view are handed to the dialog as outside touches.
        MotionEvent move = MotionEvent.obtain(event);
        // ACTION_UP (1) becomes ACTION_OUTSIDE (4) on the copy; other actions keep theirs.
        if (event.getAction() == 1) {
            move.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the copy becomes ACTION_DOWN at a point one past the slop above and
            // left of the origin, e.g. slop 8 gives (-9, -9).
            move.setAction(0);
            move.setLocation(-touchSlop - 1, (-touchSlop) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(move);
    }
}
