package app.tasks;

import app.adapter.AlbumAdapter;
import app.ui.AudioFileLoader;
import app.ui.DashboardCallback;
import app.ui.callbacks.AlbumListFragment;
import app.ui.callbacks.ArtistsFragment;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Work posted to run a little later; kind selects it: 6 reloads the dashboard's songs after a new
 * audio file appeared, 7 shows the trimmer's waveform once its file has loaded, 8 puts a song at
 * the head of the dashboard's playlist, 9 and 10 filter the albums or artists list by the typed
 * text.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DelayedAction(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public DelayedAction(int kind, Object owner) {
        this(owner, null, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                DashboardActivity dashboard = (DashboardActivity) this.owner;
                dashboard.setStarted(false);
                dashboard.loadSongs("new file");
                return;
            }
            case 7: {
                AudioTrimmerActivity activity = ((AudioFileLoader) this.owner).activity;
                activity.onSoundFileLoaded(activity.soundFileForPlayer, Boolean.TRUE.equals(this.argument) ? 1 : 0);
                return;
            }
            case 8: {
                new DashboardCallback((DashboardActivity) this.owner, 14).invoke(this.argument);
                return;
            }
            case 9: {
                AlbumAdapter adapter = ((AlbumListFragment) this.owner).adapter;
                if (adapter != null) {
                    adapter.getFilter().filter((CharSequence) this.argument);
                }
                return;
            }
            default: {
                AlbumAdapter adapter = ((ArtistsFragment) this.owner).getArtistAdapter();
                if (adapter != null) {
                    adapter.getFilter().filter((CharSequence) this.argument);
                }
            }
        }
    }
}
