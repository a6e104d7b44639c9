package app.ui;

import app.callbacks.UnitCallback;
import app.lang.UnitValue;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.SplashActivity;

/**
 * Both method values navigate to targetActivity. SplashClickListener creates it with value 1.
 */
public final class SplashNavigator implements UnitCallback {
    public final int $method;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity, int i) {
        this.$method = i;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        SplashActivity splashActivity = this.activity;
        // The branches are identical, so any $method gives the same navigation.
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
