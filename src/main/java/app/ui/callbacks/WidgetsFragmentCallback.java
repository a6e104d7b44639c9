package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.WidgetsFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Mode 0 navigates up and returns true. Any other mode returns
 * the fragment's NavController, which throws if the fragment is not in a nav host.
 */
public final class WidgetsFragmentCallback implements Function0 {
    public final int switching_field;
    public final WidgetsFragment fragment;

    public WidgetsFragmentCallback(WidgetsFragment widgetsFragment, int mode) {
        this.switching_field = mode;
        this.fragment = widgetsFragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.switching_field;
        WidgetsFragment widgetsFragment = this.fragment;
        switch (mode) {
            case 0:
                ((NavController) widgetsFragment.lifecycleCallback.getValue()).navigateUp();
                return Boolean.TRUE;
            default:
                int defaultTab = WidgetsFragment.DEFAULT_TAB;
                return NavHostFragment.findNavController(widgetsFragment);
        }
    }
}
