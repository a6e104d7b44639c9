/*
 * Wraps one of three static MusicPlayer tasks as a Runnable, so that a single class can stand for
 * each task. The task is chosen by an integer action that is fixed when the object is built.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

public final class MusicPlayerRunnable implements Runnable {
    public final int action;
    public final MusicPlayer player;

    public MusicPlayerRunnable(MusicPlayer player, int action){
        this.action = action;
        this.player = player;
    }

    @Override
    public final void run(){
        int which = this.action;
        MusicPlayer player = this.player;
        // The action index selects which MusicPlayer task runs
        switch (which) {
            case 0:
                MusicPlayer.runPlayMediaPlayer(player);
                break;
            case 1:
                MusicPlayer.runProgressUpdate(player);
                break;
            // Any action other than 0 or 1, including negative values, falls through to the cut
            // progress update.
            default:
                MusicPlayer.runCutProgressUpdate(player);
        }

    }
}
