package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Parameterless callbacks of {@link DriveModeFragment}; {@code kind} selects which one runs.
 */
public final class DriveModeActions implements Function0 {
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
        // Kind 0 returns the fragment's NavController. Any other kind calls popBackStack() and
        // always reports TRUE.
        switch (kind) {
            case 0: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                return NavHostFragment.findNavController(fragment);
            }
            default: {
                int theme = DriveModeFragment.DEFAULT_THEME;
                ((NavController) fragment.bindingLazy.getValue()).popBackStack();
                return Boolean.TRUE;
            }
        }
    }
}
