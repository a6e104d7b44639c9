/*
 * Holds a single final reference to a QueueListFragment and has no behavior of its own.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;

public final class QueueListHolder {
    public final QueueListFragment fragment;

    public QueueListHolder(QueueListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
