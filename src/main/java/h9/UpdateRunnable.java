package h9;

import java.util.Locale;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

/**
 * The trimmer's refresh loop (kind 3): every 100 ms it shows the selection's start and end times
 * and, while recording, the recorded length, then posts itself again until the activity finishes.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final AudioTrimmerActivity activity;

    public UpdateRunnable(int kind, AudioTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity activity = this.activity;
        activity.startPositionView.setText(activity.formatTimeAt(activity.startPos));
        activity.endPositionView.setText(activity.formatTimeAt(activity.endPos));
        if (activity.isRecording) {
            int minutes = (int) (activity.recordSeconds / 60.0);
            activity.recordTimeView.setText(String.format(Locale.US, "%02d:%05.2f", minutes, (float) (activity.recordSeconds - minutes * 60)));
        }
        if (!activity.isFinishing()) {
            activity.handler.postDelayed(this, 100);
        }
    }
}
