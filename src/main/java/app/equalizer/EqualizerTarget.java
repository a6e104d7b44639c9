/*
 * Pairs a fragment with an actionId for the progress-change interface, holding both values fixed
 * from the constructor and declaring no methods.
 */
package app.equalizer;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

public final class EqualizerTarget implements OnProgressChangedListener {
    public final int actionId;
    public final PlayerEqualizerFragment fragment;

    public EqualizerTarget(PlayerEqualizerFragment playerEqualizerFragment, int i) {
        this.actionId = i;
        this.fragment = playerEqualizerFragment;
    }
}
