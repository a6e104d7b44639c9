/*
 * Converts the trimmer's start and end marker positions, held in pixels, into frame indexes and a
 * length in milliseconds through the waveform view. It then shows a spinner dialog and the
 * activity's saving progress view. Last, it starts a RingtoneSaver with the typed name and those
 * numbers.
 */
package yc;

import android.app.ProgressDialog;
import android.view.View;

import app.ui.RingtoneSaver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.trimmer.WaveformView;

/**
 * Saves the trimmer's selection under the name typed in the save dialog (kind 4): shows the saving
 * progress and starts a RingtoneSaver for the selected frames, with the length in milliseconds.
 */
public final class SaveCallback implements Function1<Object, Unit> {
    public final int kind;
    public final AudioTrimmerActivity activity;

    public SaveCallback(int kind, AudioTrimmerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object name) {
        AudioTrimmerActivity activity = this.activity;
        WaveformView waveformView = activity.waveformView;
        double startTime = waveformView.pixelsToSeconds(activity.startPos);
        double endTime = waveformView.pixelsToSeconds(activity.endPos);
        // Seconds become frames, rounded to the nearest frame by adding 0.5 before the int cast.
        // At 1.2 s, 44100 Hz and 1024 samples per frame, 51.68 + 0.5 gives frame 52.
        int startFrame = (int) (startTime * waveformView.sampleRate / waveformView.samplesPerFrame + 0.5);
        int endFrame = (int) (endTime * waveformView.sampleRate / waveformView.samplesPerFrame + 0.5);
        // The length comes from the millisecond positions of the two markers, not from the rounded
        // frames, so it can differ slightly from the frame span.
        int duration = waveformView.pixelsToMillisecs(activity.endPos) - waveformView.pixelsToMillisecs(activity.startPos);

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setTitle("Saving ...");
        activity.progressDialog.setIndeterminate(true);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        activity.mSavingProgress.setVisibility(View.VISIBLE);

        new RingtoneSaver(activity, (String) name, startFrame, endFrame, duration).start();
        return Unit.INSTANCE;
    }
}
