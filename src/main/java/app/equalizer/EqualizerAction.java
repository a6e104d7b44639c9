/*
 * Wraps one of two navigation steps as a Function0, chosen by actionId, so a single class serves
 * both callbacks.
 */
package app.equalizer;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

/**
 * actionId 0 returns the fragment's NavController. Any other value calls popBackStack() on the lazily
 * created binding.
 */
public final class EqualizerAction implements Function0 {
    public final int actionId;
    public final PlayerEqualizerFragment fragment;

    public EqualizerAction(PlayerEqualizerFragment playerEqualizerFragment, int i) {
        this.actionId = i;
        this.fragment = playerEqualizerFragment;
    }

    @Override // app.callbacks.UnitCallback
    public final Object invoke() {
        PlayerEqualizerFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                int i = PlayerEqualizerFragment.ACCENT_COLOR;
                return NavHostFragment.findNavController(fragment);
            default:
                int i2 = PlayerEqualizerFragment.ACCENT_COLOR;
                ((NavController) fragment.lazyBinding.getValue()).popBackStack();
                // popBackStack's own result is discarded, and TRUE is returned either way.
                return Boolean.TRUE;
        }
    }
}
