/*
 * Lets the user load an audio file, view its waveform, drag start and end markers to pick a range,
 * play that range, check its length and open a dialog to save it under a name. All positions
 * (startPos, endPos, maxPos, waveformOffset) are waveform pixels at the current zoom level, and
 * maxPos is set in onSoundFileLoaded, so clamping and marker layout only make sense after a file
 * is loaded. updateDisplay is the single place that turns this shared state into view positions:
 * it follows the play head, animates the scroll and lays out the markers and labels. onCreate
 * posts updateRunnable and starts loading the file named by the "path" intent extra, and the click
 * handler changes the state that updateDisplay then draws.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.LoadCallback;

import app.ui.AudioFileLoader;
import app.ui.DeferredAction;
import app.ui.FileLoaderThread;
import app.ui.LocaleBaseActivity;

import h9.UpdateRunnable;

import java.io.File;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.trimmer.MarkerView;
import musicplayer.mp3player.audioplayer.mp3.musicapp.trimmer.WaveformView;

import q3.PlaybackThread;

import se.AudioFile;
import se.AudioPlayer;
import se.MarkerListener;
import se.WaveformListener;

import app.util.DismissDialogClickListener;
import app.util.InputConfirmClickListener;
import app.util.ShowKeyboardRunnable;

import app.analytics.PlaybackCallback;
import app.analytics.RecordCallback;

import yc.SaveCallback;

public class AudioTrimmerActivity extends LocaleBaseActivity implements View.OnClickListener, MarkerListener, WaveformListener {
    /**
     * Used as plain zero: a stopped fling velocity, the lower clamp bound and a zero post delay.
     */
    public static final int DEFAULT_FLAG = 0;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public WaveformView waveformView;
    public boolean soundLoaded;
    public float density;
    /**
     * Last waveform pixel at the current zoom level, read from levelLengths; upper bound for
     * positions and scrolling.
     */
    public int maxPos;
    /**
     * Selection start and end in waveform pixels; copied into the waveform on every updateDisplay
     * call.
     */
    public int startPos;
    public int endPos;
    /**
     * Tracks whether each marker is shown, so alpha is changed only when it crosses the left edge
     * of the view.
     */
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    /**
     * Pixel insets scaled by screen density in onCreate, used to align markers and labels with
     * selection edges.
     */
    public int startMarkerPadLeft;
    public int endMarkerPadLeft;
    public int startMarkerPadX;
    public int endMarkerPadX;
    public int startMarkerTop;
    public int endMarkerTop;
    public int markerTextTop;
    public int bottomOffset;
    /**
     * Scroll target in pixels; updateDisplay moves waveformOffset toward it a step at a time.
     */
    public int offsetGoal;
    public int waveformOffset;
    /**
     * Set to -1 after a load to mark no touch in progress.
     */
    public float touchStart;
    public int touchStartOffset;
    /**
     * While true, clampOffset ignores requests and updateDisplay does not scroll.
     */
    public boolean isSeeking;
    // Marker drag and key state, kept here by MarkerView.
    public int touchInitialStartPos;
    public int touchInitialEndPos;
    public boolean keyDown;
    public int lastPlayPos;
    public int playbackOffset;
    public boolean isPlaying = false;
    /**
     * End of playback in milliseconds, compared in updateDisplay against the play position
     * computed from the AudioTrack head.
     */
    public int playEndFrame;
    public int markerDragStart;
    public AudioFile soundFileForPlayer;
    public File audioFile;
    public long loadStartTime;
    public long recordStartTime;
    public boolean isLoading;
    public AudioPlayer audioPlayer;
    public TextView recordButton;
    public AudioFile soundFile;
    public float zoomLevel;
    public boolean recordingToggled = false;
    public boolean isRecording;
    public double recordSeconds;
    public ImageView cancelButton;
    public TextView uploadButton;
    public TextView startPositionView;
    public TextView endPositionView;
    public LinearLayout captureLayout;
    public TextView recordTimeView;
    public RelativeLayout editLayout;
    public TextView recordTimeUpdateView;
    public TextView resetButton;
    public TextView doneButton;
    public TextView playButton;
    public TextView cropButton;
    public int viewWidth;
    /**
     * Fling velocity; updateDisplay scrolls by a thirtieth of it per call and shrinks it by 80
     * toward zero.
     */
    public int offsetVelocity;
    public Handler handler;
    /**
     * Posted 100 ms after onCreate.
     */
    public final UpdateRunnable updateRunnable = new UpdateRunnable(3, this);
    public ProgressDialog progressDialog;
    // Shown while a trimmed file is saved and added to the media store.
    public View mSavingProgress;

    /**
     * Shows a loaded file and resets touch and scroll state before choosing a selection. loadType
     * 1 selects the whole file; any other value selects the first 15 seconds, cut at maxPos.
     */
    public final void onSoundFileLoaded(AudioFile loadedFile, int loadType) {
        waveformView.setVisibility(View.VISIBLE);
        waveformView.setSoundFile(loadedFile);
        // Drops cached heights so the redraw works from the new file.
        waveformView.cachedHeights = null;
        waveformView.textPaint.setTextSize((int) (density * 12.0F));
        waveformView.invalidate();
        // maxPos must be set here before the selection is clamped below.
        maxPos = waveformView.levelLengths[waveformView.zoomLevel];

        touchStart = -1;
        touchStartOffset = -1;
        isSeeking = false;

        waveformOffset = 0;
        offsetGoal = 0;
        offsetVelocity = DEFAULT_FLAG;

        // Default selection covers the first 15 seconds
        startPos = waveformView.secondsToPixels(0.0);
        endPos = waveformView.secondsToPixels(15.0);
        // A 10 second file gives secondsToPixels(15) past maxPos, so the selection ends at the
        // last pixel.
        if (endPos > maxPos)
            endPos = maxPos;
        if (loadType == 1) {
            // Select the whole file
            startPos = waveformView.secondsToPixels(0.0);
            endPos = waveformView.secondsToPixels(waveformView.pixelsToSeconds(maxPos));
        }
        if (waveformView != null && waveformView.initialized) {

            // Shows total length as minutes and seconds, e.g. 125.5 s gives minutes 2 and
            // remainder 5.5, printed "02:05.50".
            double seconds = waveformView.pixelsToSeconds(maxPos);
            int minutes = (int) (seconds / 60.0);
            recordTimeUpdateView.setText(String.format(Locale.US, "%02d:%05.2f", minutes, (float) (seconds - minutes * 60)));
        }
        updateDisplay();
    }

    /**
     * Formats a pixel position as seconds with two decimals and at least two integer digits;
     * returns an empty string until the waveform is initialized.
     */
    public final String formatTimeAt(int pixels) {
        if (waveformView != null) {
            if (waveformView.initialized) {
                double seconds = waveformView.pixelsToSeconds(pixels);
                int sec = (int) (seconds);
                // Rounds the fraction to hundredths; 7.3 s gives sec 7 and mSec 30, printed
                // "07.30".
                int mSec = (int) ((seconds - sec) * 100 + 0.5);
                // Rounding can reach 100: 3.996 s gives mSec 100, so it rolls over to sec 4, mSec
                // 0, printed "04.00".
                if (mSec >= 100) {
                    sec++;
                    mSec -= 100;
                    if (mSec < 10)
                        mSec *= 10;
                }
                // Hundredths below ten get a padding zero, so 12.05 s prints "12.05" rather than
                // "12.5".
                if (mSec < 10) {
                    return sec < 10 ? "0" + sec + ".0" + mSec : sec + ".0" + mSec;

                } else {

                    return sec < 10 ? "0" + sec + "." + mSec : sec + "." + mSec;
                }
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Synchronized with updateDisplay and the play toggle so the playing flag and the AudioTrack
     * state change together. Pauses rather than stops the track, then hides the play cursor with
     * -1.
     */
    public final synchronized void stopPlayback() {
        playButton.setBackgroundResource(R.drawable.player_play_icon_theme_1);

        if (audioPlayer != null && audioPlayer.isPlaying()) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.audioTrack.pause();
            }
        }
        waveformView.setPlayback(-1);
        isPlaying = false;
    }

    /**
     * Records the file and the load start time in milliseconds, shows a progress dialog the user
     * cannot cancel, and starts AudioFileLoader on its own thread with a LoadCallback; the flag
     * argument is passed straight to the loader.
     */
    public final void loadAudioFile(String filePath, Boolean file) {
        audioFile = new File(filePath);
        loadStartTime = System.nanoTime() / 1000000;
        isLoading = true;

        progressDialog = new ProgressDialog(AudioTrimmerActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        LoadCallback loadCallback = new LoadCallback(5, this);
        AudioFileLoader loader = new AudioFileLoader(AudioTrimmerActivity.this, loadCallback, file);
        loader.start();
    }

    /**
     * Sets the scroll target, kept within the waveform bounds
     *
     * @param offset requested waveform scroll offset
     */
    public final void clampOffset(int offset) {
        // Requests during a touch seek are dropped so scrolling does not fight the finger.
        if (isSeeking) {
            return;
        }
        offsetGoal = offset;
        // Keeps the view centre on the waveform: with maxPos 1000 and viewWidth 400 the target is
        // capped at 800.
        if (offsetGoal + viewWidth / 2 > maxPos)
            offsetGoal = maxPos - viewWidth / 2;
        // Applied after the upper cap, so a waveform shorter than half the view ends with a target
        // of 0.
        if (offsetGoal < 0)
            offsetGoal = 0;
    }

    /**
     * Keeps a position between 0 and the end of the waveform
     *
     * @param pos position in pixels
     */
    public final int clampPosition(int pos) {
        if (pos < 0)
            return DEFAULT_FLAG;
        if (pos > maxPos)
            return maxPos;
        return pos;
    }

    /**
     * Follows playback, scrolls the waveform and repositions the markers and their labels
     */
    public final synchronized void updateDisplay() {
        if (isPlaying) {
            AudioPlayer audioPlayer = this.audioPlayer;
            int delay = audioPlayer.playbackStart;
            // Play position in milliseconds: (playbackStart + head position) times 1000 /
            // sampleRate, e.g. 88200 at 44100 Hz gives 2000 ms.
            int position = (int) (((double) (delay + audioPlayer.audioTrack.getPlaybackHeadPosition())) * (1000.0 / ((double) audioPlayer.sampleRate)));
            // Turns milliseconds into waveform pixels, rounded: 2000 ms at 44100 Hz, zoom factor 1
            // and 1024 samples per frame gives 86.13, so 86.
            int playbackWaveFormPos = (int) ((position * 1.0 * waveformView.sampleRate *
                    waveformView.zoomFactors[waveformView.zoomLevel] / (waveformView.samplesPerFrame * 1000.0)) + 0.5);

            waveformView.setPlayback(playbackWaveFormPos);
            Log.e("mWidth >> ", "" + viewWidth);
            // Aims the scroll so the play head sits at the centre of the view.
            clampOffset((int) (playbackWaveFormPos - (viewWidth / 2)));
            // Playback stops on the first update at or past the selection end.
            if (position >= playEndFrame) {
                stopPlayback();
            }
        }
        if (!isSeeking) {
            // Fling branch: velocity 500 moves 16 pixels and drops to 420; once it is within ±80
            // it becomes zero.
            if (offsetVelocity != DEFAULT_FLAG) {
                int offset = offsetVelocity / 30;
                if (offsetVelocity > 80) {
                    offsetVelocity -= 80;
                } else if (offsetVelocity < -80) {
                    offsetVelocity += 80;
                } else {
                    offsetVelocity = DEFAULT_FLAG;
                }
                waveformOffset += offset;
                // Reaching either end stops the fling at once instead of letting it press against
                // the bound.
                if (waveformOffset + viewWidth / 2 > maxPos) {
                    waveformOffset = maxPos - viewWidth / 2;
                    offsetVelocity = DEFAULT_FLAG;
                }
                if (waveformOffset < 0) {
                    waveformOffset = DEFAULT_FLAG;
                    offsetVelocity = DEFAULT_FLAG;
                }
                // The goal follows the fling so the easing branch does not pull the view back
                // afterwards.
                offsetGoal = waveformOffset;
            } else {
                // Easing branch moves a tenth of the gap, at least one pixel: a gap of 55 moves 5,
                // 7 moves 1, -25 moves -2.
                int difference = offsetGoal - waveformOffset;
                int water = 0;
                if (difference > 10) {
                    water = difference / 10;
                } else if (difference > 0) {
                    water = 1;
                } else if (difference < -10) {
                    water = difference / 10;
                } else if (difference < 0) {
                    water = -1;
                }
                waveformOffset += water;
            }
        }
        // Pushes selection and scroll into the waveform, which redraws from them.
        waveformView.selectionStart = startPos;
        waveformView.selectionEnd = endPos;
        waveformView.offset = waveformOffset;
        waveformView.invalidate();
        // Content descriptions carry each marker's time for accessibility services.
        startMarker.setContentDescription(" Start Marker" + formatTimeAt(startPos));
        endMarker.setContentDescription(" End Marker" + formatTimeAt(endPos));
        // Start marker x within the view. While any part of it is on screen and it was hidden,
        // DeferredAction with code 0 is posted; once it is fully off the left edge it and its
        // label are hidden by alpha and pinned at 0.
        int markerLeftInset = startPos - waveformOffset - startMarkerPadLeft;
        if (markerLeftInset + startMarker.getWidth() >= 0) {
            if (!startMarkerVisible) {
                handler.postDelayed(new DeferredAction(this, 0), DEFAULT_FLAG);
            }
        } else {
            if (startMarkerVisible) {
                startMarker.setAlpha(0);
                startPositionView.setAlpha(0);
                startMarkerVisible = false;
            }
            markerLeftInset = 0;
        }
        // Start label x, also pinned at 0 once it would leave the left edge.
        int startMarkerRightInset = startPos - waveformOffset - startMarkerPadX;
        if (startMarkerRightInset + startMarker.getWidth() < 0) {
            startMarkerRightInset = 0;
        }

        // End marker is placed by its right side, so its width is subtracted from endPos;
        // DeferredAction code 1 is posted when it was hidden.
        int markerRightInset = endPos - waveformOffset - endMarker.getWidth() + endMarkerPadLeft;
        if (markerRightInset + endMarker.getWidth() >= 0) {
            if (!endMarkerVisible) {
                handler.postDelayed(new DeferredAction(this, 1), DEFAULT_FLAG);
            }
        } else {
            if (endMarkerVisible) {
                endMarker.setAlpha(0);
                endMarkerVisible = false;
            }
            markerRightInset = 0;
        }
        // End label x, likewise aligned by its right side and pinned at 0 past the left edge.
        int endMarkerRightInset = endPos - waveformOffset - endPositionView.getWidth() + endMarkerPadX;
        if (endMarkerRightInset + endMarker.getWidth() < 0) {
            endMarkerRightInset = 0;
        }

        // Each view gets a fresh LayoutParams: the left margin sets x, and the top margin puts
        // markers below the waveform's vertical middle; right and bottom margins are the negated
        // view size.
        RelativeLayout.LayoutParams startMarkerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        startMarkerLayoutParams.setMargins(markerLeftInset, waveformView.getMeasuredHeight() / 2 + startMarkerTop, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(startMarkerLayoutParams);
        RelativeLayout.LayoutParams startLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        startLayoutParams.setMargins(startMarkerRightInset, markerTextTop, -startPositionView.getWidth(), -startPositionView.getHeight());
        startPositionView.setLayoutParams(startLayoutParams);
        RelativeLayout.LayoutParams endMarkerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        endMarkerLayoutParams.setMargins(markerRightInset, waveformView.getMeasuredHeight() / 2 + endMarkerTop, -endMarker.getWidth(), -endMarker.getHeight());
        endMarker.setLayoutParams(endMarkerLayoutParams);
        RelativeLayout.LayoutParams endLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // bottomOffset is negative (-40 dp), so the end label sits 40 dp lower than the waveform
        // height minus its own height.
        endLayoutParams.setMargins(endMarkerRightInset, waveformView.getMeasuredHeight() - endPositionView.getHeight() - this.bottomOffset, -endPositionView.getWidth(), -endPositionView.getHeight());
        endPositionView.setLayoutParams(endLayoutParams);
    }

    @Override
    public void onClick(View view) {
        // Record toggles: starting runs FileLoaderThread with a RecordCallback and notes the start
        // time in milliseconds; stopping only clears the two flags.
        if (view == recordButton) {
            if (!recordingToggled) {
                recordingToggled = true;
                recordButton.setBackgroundResource(R.drawable.ic_stop_btn1);
                recordTimeView.setVisibility(View.VISIBLE);
                RecordCallback recordCallback = new RecordCallback(17, this);
                new FileLoaderThread(AudioTrimmerActivity.this, recordCallback).start();
                recordStartTime = System.nanoTime() / 1000000;
                isRecording = true;
            } else {
                recordingToggled = false;
                isRecording = false;
            }

        } else if (view == cancelButton) {
            finish();
        } else if (view == playButton) {
            // The icon is switched before the locked block, from the playing state seen at that
            // moment.
            if (!isPlaying) {
                playButton.setBackgroundResource(R.drawable.player_pause_icon_theme_1);
            } else {
                playButton.setBackgroundResource(R.drawable.player_play_icon_theme_1);
            }
            int startPosition = startPos;
            // Locking this keeps the start and stop steps from interleaving with updateDisplay.
            synchronized (this) {
                if (isPlaying) {
                    stopPlayback();
                } else {
                    if (audioPlayer == null) {
                        return;
                    }
                    try {
                        int displayedSample = startPosition;
                        // Playback starts at startPos converted to milliseconds.
                        int startFrame = waveformView.pixelsToMillisecs(displayedSample);

                        // As the start is startPos, the end is endPos, except when startPos lies
                        // past endPos; then playback runs to the end of the waveform.
                        if (displayedSample < startPos) {
                            playEndFrame = waveformView.pixelsToMillisecs(startPos);
                        } else if (displayedSample > endPos) {
                            playEndFrame = waveformView.pixelsToMillisecs(maxPos);
                        } else {
                            playEndFrame = waveformView.pixelsToMillisecs(endPos);
                        }

                        PlaybackCallback playbackCallback = new PlaybackCallback(19, this);
                        audioPlayer.onCompletionListener = playbackCallback;

                        // Set before seeking so the updateDisplay call below already follows the
                        // play head.
                        isPlaying = true;
                        audioPlayer.seekTo(startFrame);

                        // If the player is idle, it is marked playing, the AudioTrack is flushed
                        // of queued data and started, and a new PlaybackThread is started for it.
                        if (!audioPlayer.isPlaying()) {
                            audioPlayer.playing = true;
                            AudioTrack audioTrack = audioPlayer.audioTrack;
                            audioTrack.flush();
                            audioTrack.play();
                            audioPlayer.playbackThread = new PlaybackThread(audioPlayer);
                            audioPlayer.playbackThread.start();
                        }

                        updateDisplay();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (view == doneButton) {
            // Length of the selection in seconds must be above 0 and at most 60: 0 s or 75 s shows
            // a toast, 30 s goes on.
            double startPosition = waveformView.pixelsToSeconds(startPos);
            double endPosition = waveformView.pixelsToSeconds(endPos);
            double trimSeconds = endPosition - startPosition;
            if (trimSeconds <= 0.0) {
                Toast.makeText(this, "Trim seconds should be greater than 0 seconds", Toast.LENGTH_SHORT).show();
            } else if (trimSeconds > 60) {
                Toast.makeText(this, "Trim seconds should be less than 1 minute", Toast.LENGTH_SHORT).show();
            } else {
                if (isPlaying) {
                    stopPlayback();
                }

                // A valid range stops playback and hides the done button, both markers and their
                // labels.
                doneButton.setVisibility(View.GONE);

                startMarker.setVisibility(View.INVISIBLE);
                endMarker.setVisibility(View.INVISIBLE);
                startPositionView.setVisibility(View.INVISIBLE);
                endPositionView.setVisibility(View.INVISIBLE);

            }

        } else if (view == resetButton) {

            // Reset stops and releases the current player, builds a new AudioPlayer over soundFile
            // and reloads with type 1 so the whole file is selected.
            waveformView.setIsDrawBorder(true);
            if (audioPlayer != null) {
                stopPlayback();
                audioPlayer.stop();
                audioPlayer.audioTrack.release();
            }
            audioPlayer = new AudioPlayer(soundFile);
            onSoundFileLoaded(soundFile, 1);

        } else if (view == cropButton) {
            // Crop hides its own button and shows the markers and labels over a recolored
            // waveform.
            cropButton.setVisibility(View.GONE);
            waveformView.setIsDrawBorder(true);
            waveformView.setBackgroundColor(getResources().getColor(R.color.colorWaveformBg));
            startMarker.setVisibility(View.VISIBLE);
            endMarker.setVisibility(View.VISIBLE);
            startPositionView.setVisibility(View.VISIBLE);
            endPositionView.setVisibility(View.VISIBLE);
        } else if (view == uploadButton) {
            // Save dialog: the confirm button passes the typed name and the dialog to
            // InputConfirmClickListener with a SaveCallback; the cancel button dismisses it. Any
            // exception while building it is caught and no dialog is shown.
            SaveCallback saveCallback = new SaveCallback(4,this);
            try {
                Dialog    dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.save_audio_dialog);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Get inputs and set callback
                EditText nameInput = dialog.findViewById(R.id.enterNameEt);
                TextView commitButton = dialog.findViewById(R.id.commitBtn);
                commitButton.setOnClickListener(new InputConfirmClickListener(nameInput, saveCallback, dialog, 0));

                TextView cancelButton = dialog.findViewById(R.id.cancelBtn);
                cancelButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));

                // Set custom width for the dialog
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); // 80% of screen width
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    window1.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                }

                dialog.show();

                // Show the keyboard shortly after the dialog opens
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ShowKeyboardRunnable(nameInput,this, 0),
                        500
                );
            }catch (Exception ignored){}
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_trim);
        handler = new Handler();
        cancelButton = findViewById(R.id.txtAudioCancel);
        uploadButton = findViewById(R.id.txtAudioUpload);
        startPositionView = findViewById(R.id.txtStartPosition);
        endPositionView = findViewById(R.id.txtEndPosition);
        captureLayout = findViewById(R.id.llAudioCapture);
        recordButton = findViewById(R.id.txtAudioRecord);
        recordTimeView = findViewById(R.id.txtAudioRecordTime);
        editLayout = findViewById(R.id.rlAudioEdit);
        startMarker = findViewById(R.id.markerStart);
        endMarker = findViewById(R.id.markerEnd);
        waveformView = findViewById(R.id.audioWaveform);
        recordTimeUpdateView = findViewById(R.id.txtAudioRecordTimeUpdate);
        resetButton = findViewById(R.id.txtAudioReset);
        doneButton = findViewById(R.id.txtAudioDone);
        playButton = findViewById(R.id.txtAudioPlay);
        cropButton = findViewById(R.id.txtAudioCrop);
        mSavingProgress = findViewById(R.id.savingProgress);
        // No file is loaded yet; the waveform gets one only once loading succeeds.
        soundFile = null;
        soundLoaded = false;
        waveformView.setListener(this);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        // Both markers start fully opaque, so their visible flags start true to match.
        startMarkerVisible = true;
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // At density 2.0 this gives 35, 39, 12, 40, -2, 38 and -80 pixels.
        startMarkerPadLeft = (int) (17.5 * density);
        endMarkerPadLeft = (int) (19.5 * density);
        startMarkerTop = (int) (6 * density);
        endMarkerTop = startMarkerTop;
        startMarkerPadX = (int) (20 * density);
        markerTextTop = (int) (-1 * density);
        endMarkerPadX = (int) (19 * density);
        bottomOffset = (int) (-40 * density);
        cancelButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        // Starts periodic updates 100 ms after creation.
        handler.postDelayed(updateRunnable, 100);
        String path = getIntent().getStringExtra("path");
        // Without a "path" extra nothing is loaded.
        if (path != null) {
            loadAudioFile(path, false);
        }
    }

    @Override
    public final void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.stop();
            audioPlayer.audioTrack.release();
        }
        super.onDestroy();
    }
}
