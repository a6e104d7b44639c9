/*
 * Function0 that sends the splash screen on to activity.targetActivity through navigateAfterSplash
 * and returns Unit. SplashClickListener creates it in mode 1 and passes it to SplashDialogTask.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

public final class SplashNavigator implements Function0 {
    public final int $method;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity, int i) {
        this.$method = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        SplashActivity splashActivity = this.activity;
        // Both modes do the same work, so any method number gives the same navigation.
        switch (this.$method) {
            case 0:
                splashActivity.navigateAfterSplash(splashActivity.targetActivity);
                break;
            default:
                splashActivity.navigateAfterSplash(splashActivity.targetActivity);
                break;
        }
        return unitValue;
    }
}
