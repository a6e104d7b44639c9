/*
 * A Function0 for SongsSelectionFragment whose kind picks the result. Kind 0 returns the
 * fragment's NavController. The other kinds reset the now-playing flag to false and pop the back
 * stack through the controller held in lazyArgs, returning true for kind 1 and Unit otherwise.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;
import kotlin.jvm.functions.Function0;

public final class SongsSelectionAction implements Function0 {
    public final int kind;
    public final SongsSelectionFragment fragment;

    public SongsSelectionAction(SongsSelectionFragment songsSelectionFragment, int i) {
        this.kind = i;
        this.fragment = songsSelectionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SongsSelectionFragment songsSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SongsSelectionFragment.DEFAULT_INDEX;
                return NavHostFragment.findNavController(songsSelectionFragment);
            case 1:
                int i3 = SongsSelectionFragment.DEFAULT_INDEX;
                // lazyArgs is cast to NavController, so it must hold one. popBackStack runs only
                // after the flag has been cleared.
                songsSelectionFragment.getViewModel().getLazyNowPlaying().setValue(Boolean.FALSE);
                ((androidx.navigation.NavController) songsSelectionFragment.lazyArgs.getValue()).popBackStack();
                return Boolean.TRUE;
            default:
                int i4 = SongsSelectionFragment.DEFAULT_INDEX;
                songsSelectionFragment.getViewModel().getLazyNowPlaying().setValue(Boolean.FALSE);
                ((androidx.navigation.NavController) songsSelectionFragment.lazyArgs.getValue()).popBackStack();
                // Same steps as kind 1; only the returned value differs, Unit instead of a
                // Boolean.
                return kotlin.Unit.INSTANCE;
        }
    }
}
