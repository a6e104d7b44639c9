package handlers;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.HomeFragment;

/**
 * Observes the home screen's back-to-songs request (kind 6): a true value moves the pager back to
 * its first tab.
 */
public final class SaveCallback implements Function1<Object, Unit> {
    public final int kind;
    public final HomeFragment fragment;

    public SaveCallback(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        if (Boolean.TRUE.equals(value)) {
            ((ViewPager2) this.fragment.getBinding().K).setCurrentItem(0);
        }
        return Unit.INSTANCE;
    }
}
