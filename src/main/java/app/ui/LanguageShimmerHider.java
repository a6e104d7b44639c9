/*
 * Hides the language screen's shimmer placeholder when invoked and returns Unit.
 * LanguageNativeAdLoader creates it with method 0 and method 1 for its ad listener.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.facebook.shimmer.ShimmerFrameLayout;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.LanguageActivity;

public final class LanguageShimmerHider implements Function0 {
    public final int $method;
    public final LanguageActivity activity;

    public LanguageShimmerHider(LanguageActivity languageActivity, int method) {
        this.$method = method;
        this.activity = languageActivity;
    }

    @Override // app.callbacks.UnitCallback
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        int i = this.$method;
        LanguageActivity activity = this.activity;
        // Both branches do the same work: they set visibility 8 (View.GONE), so the shimmer no
        // longer takes layout space. Any method number other than 0 takes the default branch.
        switch (i) {
            case 0:
                int i2 = LanguageActivity.defaultFlag;
                ((ShimmerFrameLayout) activity.getBinding().shimmer).setVisibility(8);
                return unitValue;
            default:
                int i3 = LanguageActivity.defaultFlag;
                ((ShimmerFrameLayout) activity.getBinding().shimmer).setVisibility(8);
                return unitValue;
        }
    }
}
