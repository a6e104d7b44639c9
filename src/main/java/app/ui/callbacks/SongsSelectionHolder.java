/*
 * Holds a reference to a song selection screen and has no behaviour of its own.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;

public final class SongsSelectionHolder {
    public final SongsSelectionFragment fragment;

    public SongsSelectionHolder(SongsSelectionFragment fragment) {
        this.fragment = fragment;
    }
}
