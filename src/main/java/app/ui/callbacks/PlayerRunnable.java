/*
 * Deferred task for the player screen. Type 0 does nothing, and any other type pops the navigation
 * back stack.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayerFragment;

public final class PlayerRunnable implements Runnable {
    public final int type;
    public final PlayerFragment fragment;

    public PlayerRunnable(PlayerFragment playerFragment, int i) {
        this.type = i;
        this.fragment = playerFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        PlayerFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int visits = PlayerFragment.visitCount;
                return;
            }
            default: {
                int visits = PlayerFragment.visitCount;
                // Any exception from the pop is caught and ignored, so running this task never
                // lets that exception escape.
                try {
                    ((androidx.navigation.NavController) fragment.lazyHelper.getValue()).popBackStack();
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
