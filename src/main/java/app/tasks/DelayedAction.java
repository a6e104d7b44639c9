package app.tasks;

import java.util.Collections;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Runnable posted with a delay; kind picks the work. Kind 8 (the dashboard's DashboardCallback
 * case 16) plays the given song through the dashboard's view model. Other kinds do nothing here.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public DelayedAction(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 8) {
            MusicItem song = (MusicItem) this.arg;
            ((DashboardActivity) this.owner).mainViewModel.playSong(song, Collections.singletonList(song));
        }
    }
}
