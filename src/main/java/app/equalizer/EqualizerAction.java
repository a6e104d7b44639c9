package app.equalizer;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

import app.callbacks.UnitCallback;

import t1.y_2;

import w2.l0_2;

/**
 * actionId 0 returns what l0_2.c yields for fragment.requireActivity(). Any other value calls q() on the lazily
 * created binding.
 */
public final class EqualizerAction implements UnitCallback {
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
                return l0_2.c(fragment.requireActivity());
            default:
                int i2 = PlayerEqualizerFragment.ACCENT_COLOR;
                ((y_2) fragment.lazyBinding.getValue()).q();
                // Non-zero ids always report Boolean.TRUE.
                return Boolean.TRUE;
        }
    }
}
