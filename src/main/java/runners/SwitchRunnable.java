package runners;

import app.ui.FileLoaderThread;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * Posted once the trimmer's recording has been made into a sound (kind 5): the recording becomes
 * the file that is shown, played and saved.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final FileLoaderThread thread;

    public SwitchRunnable(int kind, FileLoaderThread thread) {
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity activity = this.thread.activity;
        activity.soundFileForPlayer = activity.soundFile;
        activity.onSoundFileLoaded(activity.soundFile, 0);
    }
}
