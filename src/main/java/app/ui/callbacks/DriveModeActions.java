package app.ui.callbacks;

import app.callbacks.UnitCallback;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;
import t1.y_2;
import w2.l0_2;

/**
 * Parameterless callbacks of {@link DriveModeFragment}; {@code kind} selects which one runs.
 */
public final class DriveModeActions implements UnitCallback {
    public final int kind;
    public final DriveModeFragment fragment;

    public DriveModeActions(DriveModeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        DriveModeFragment fragment = this.fragment;
        // Kind 0 returns whatever l0_2.c gives for the context. Any other kind calls q() and
        // always reports TRUE.
        switch (kind) {
            case 0: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                return l0_2.c(fragment.requireActivity());
            }
            default: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                ((y_2) fragment.bindingLazy.getValue()).q();
                return Boolean.TRUE;
            }
        }
    }
}
