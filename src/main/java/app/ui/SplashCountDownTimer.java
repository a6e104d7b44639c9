/*
 * Keeps the splash screen up until an ad is preloaded or the given time runs out, then navigates
 * to the activity's targetActivity.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import app.ads.AdManager;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(long j, SplashActivity splashActivity) {
        // Ticks every 1000 ms over j ms. With j = 5000 and AdManager.preloadedAd set by the second
        // tick, navigation happens on that tick instead of at finish.
        super(j, 1000L);
        this.activity = splashActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        String tag = "onFinish: isGone";
        SplashActivity activity = this.activity;
        activity.getClass();
        Log.d("CountDownTimer", tag);
        activity.navigateAfterSplash(activity.targetActivity);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        if (AdManager.preloadedAd != null) {
            SplashActivity activity = this.activity;
            activity.navigateAfterSplash(activity.targetActivity);
        }
    }
}
