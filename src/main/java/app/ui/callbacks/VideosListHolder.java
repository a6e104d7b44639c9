/*
 * Holds a VideosListFragment reference; the shown code stores it and reads nothing from it.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;

public final class VideosListHolder {
    public final VideosListFragment fragment;

    public VideosListHolder(VideosListFragment fragment) {
        this.fragment = fragment;
    }
}
