package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import musicplayer.mp3player.audioplayer.mp3.musicapp.Host;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Trim, from a song's options: the trimmer loads the song and shows its waveform, the end marker is
 * dragged, and saving writes the selected frames to a new file that is added to the MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTrimmerActivityTest {

    @Test
    public void savingASelectionWritesTheCutAndAddsItToTheMediaStore() throws Exception {
        Host.install();
        // A 20 s song: 8 kHz mono 16-bit, 157 frames of 1024 samples.
        File song = Host.song(1, "Morning", "Album", "Artist", "Music", 20000);
        // The device's decoder: the extractor hands out the WAV's PCM and the raw decoder passes it on.
        byte[] wav = Files.readAllBytes(song.toPath());
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 20_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), format, Arrays.copyOfRange(wav, 44, wav.length));
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        // What a song's options menu (Trim) sends.
        Intent trim = new Intent(RuntimeEnvironment.getApplication(), AudioTrimmerActivity.class).putExtra("path", song.getPath());
        AudioTrimmerActivity trimmer = Robolectric.buildActivity(AudioTrimmerActivity.class, trim).setup().get();
        for (int i = 0; i < 200 && trimmer.maxPos == 0; i++) {
            Host.settle(trimmer, 50);
        }
        assertEquals(View.VISIBLE, trimmer.waveformView.getVisibility());
        assertEquals(157, trimmer.maxPos);
        // The first 15 s are selected: frames 0 to 117.
        assertEquals(117, trimmer.endPos);

        // Crop shows the markers; the end marker is dragged 39 frames left, to frame 78.
        trimmer.findViewById(R.id.txtAudioCrop).performClick();
        drag(trimmer.endMarker, 500, 461);
        trimmer.findViewById(R.id.txtAudioDone).performClick();
        trimmer.findViewById(R.id.txtAudioUpload).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.enterNameEt)).setText("Morning cut");
        dialog.findViewById(R.id.commitBtn).performClick();
        for (int i = 0; i < 200 && Host.audio.size() < 2; i++) {
            Host.settle(50);
        }

        // 78 frames of 1024 samples, 2 bytes each, after the 44-byte header; 78 frames last 9984 ms.
        assertEquals(2, Host.audio.size());
        Map<String, Object> row = Host.audio.get(1);
        File cut = new File((String) row.get("_data"));
        assertTrue(cut + " was not written", cut.isFile());
        assertEquals(44 + 78 * 1024 * 2, cut.length());
        assertEquals(cut.length(), row.get("_size"));
        assertEquals("Morning cut", row.get("title"));
        assertEquals(9984, row.get("duration"));
    }

    private static void drag(View marker, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
    }
}
