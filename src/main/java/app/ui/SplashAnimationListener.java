/*
 * Chains splash animations by listening to one animation and, when it ends, starting the stored
 * next animation on a splash view. In mode 0 it drives the icon, making it visible when the
 * observed animation starts and starting the next animation on it when that ends. Any other number
 * makes the title visible and starts the next animation on it when the observed one ends.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final int $method;
    public final Animation animation;
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity splashActivity, Animation animation, int i) {
        this.$method = i;
        this.activity = splashActivity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.$method) {
            case 0:
                dg1.q(animation, "animation");
                ((ImageView) this.activity.getBinding().splashIcon).startAnimation(this.animation);
                break;
            default:
                dg1.q(animation, "animation");
                ((ImageView) this.activity.getBinding().splashTitle).setVisibility(View.VISIBLE);
                ((ImageView) this.activity.getBinding().splashTitle).startAnimation(this.animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeats cause no view changes in either mode.
        switch (this.$method) {
            case 0:
                dg1.q(animation, "animation");
                break;
            default:
                dg1.q(animation, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only mode 0 changes a view at start. In the other mode the title is made visible only
        // when the observed animation ends.
        switch (this.$method) {
            case 0:
                dg1.q(animation, "animation");
                ((ImageView) this.activity.getBinding().splashIcon).setVisibility(View.VISIBLE);
                break;
            default:
                dg1.q(animation, "animation");
                break;
        }
    }
}
