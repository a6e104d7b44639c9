/*
 * Relays Drawable.Callback events according to mode. Mode 0 forwards scheduling calls to a wrapped
 * callback and drops invalidations. Any other mode redirects all three calls to an
 * AnimatedVectorDrawableCompat, so a child drawable's redraws and frame scheduling become the
 * host's own, and the passed drawable is ignored.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DrawableCallbackForwarder implements Drawable.Callback {
    public final int mode;
    public final Object delegate;

    /**
     * This constructor fixes mode at 1, so the instances it builds always take the host branch and
     * delegate must be the host.
     */
    public DrawableCallbackForwarder(AnimatedVectorDrawableCompat host) {
        this.mode = 1;
        this.delegate = host;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        switch (mode) {
            case 0:
                return;
            default:
                ((AnimatedVectorDrawableCompat) delegate).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) delegate;
                // In mode 0 a null delegate is allowed, and the call is then dropped.
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) delegate).scheduleSelf(what, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) delegate;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                }
                return;
            default:
                ((AnimatedVectorDrawableCompat) delegate).unscheduleSelf(what);
                return;
        }
    }
}
