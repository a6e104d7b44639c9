/*
 * Saves the selected frame range of the activity's loaded audio as an mp3 on a background thread.
 * It picks a folder, builds a file name from the title, finds a name not yet used and writes the
 * frames. It then dismisses the progress dialog and posts a MediaInserter with the title, path,
 * ringtoneType and offset to the activity's handler.
 */
package app.ui;

import android.os.Environment;
import android.util.Log;

import com.google.android.gms.internal.ads.cg1;

import java.io.File;
import java.io.RandomAccessFile;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity;

public final class RingtoneSaver extends Thread {
    public final AudioTrimmerActivity activity;
    public final String title;
    public final int startFrame;
    public final int endFrame;
    public final int ringtoneType;
    public final int offset = 0;

    public RingtoneSaver(AudioTrimmerActivity activity, String title, int startFrame, int endFrame, int ringtoneType) {
        this.activity = activity;
        this.title = title;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.ringtoneType = ringtoneType;
    }

    @Override
    public final void run() {
        AudioTrimmerActivity activity = this.activity;
        int startFrame = this.startFrame;
        int endFrame = this.endFrame;
        int initialState = AudioTrimmerActivity.DEFAULT_FLAG;

        activity.getClass();
        String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath();
        if (!externalStorageDirectory.endsWith("/")) {
            externalStorageDirectory = externalStorageDirectory + "/";
        }
        String externalRootDirectory = externalStorageDirectory + "/Music/" + activity.getString(R.string.app_name) + "/audios/";
        File duplicateFileDirectory = new File(externalRootDirectory);
        // The app's Music subfolder is created if needed. If it still is not a directory, files go
        // straight into the storage root instead.
        duplicateFileDirectory.mkdirs();
        if (duplicateFileDirectory.isDirectory()) {
            externalStorageDirectory = externalRootDirectory;
        }
        String originalFileName = "";
        // Only the letters and digits of the title are kept, so "My Song!" becomes "MySong".
        for (int i = 0; i < this.title.length(); i++) {
            char ch = this.title.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                originalFileName = originalFileName + ch;
            }
        }
        // Try up to 100 numbered names until one is not taken yet
        int index = 0;
        String outPath = null;
        boolean isDuplicateFileExist = false;
        // A name counts as taken when it can be opened for reading, and the first open that throws
        // ends the search. With MySong.mp3 and MySong1.mp3 present, index reaches 2 and
        // MySong2.mp3 is chosen.
        while (!isDuplicateFileExist && index < 100) {
            if (index > 0) {
                outPath = externalStorageDirectory + originalFileName + index + ".mp3";
            } else {
                outPath = externalStorageDirectory + originalFileName + ".mp3";
            }
            try {
                RandomAccessFile test = new RandomAccessFile(new File(outPath), "r");
                test.close();
                index++;
            } catch (Exception e) {
                isDuplicateFileExist = true;
            }
        }
        // If every name through MySong99.mp3 was taken, the loop ends with the last path still
        // set, so the path is cleared here to stop the save.
        if (!isDuplicateFileExist) {
            outPath = null;
        }
        if (outPath == null) {
            Log.e(" >> ", "Unable to find unique filename");
            return;
        }
        File file = new File(outPath);



        try {
            Log.d("saveRingtone", "run: $saveRingtone" + file.getAbsolutePath());
            Log.d("saveRingtone", "run: startFrame" + startFrame);
            Log.d("saveRingtone", "run: endFrame" + endFrame);
            // The third argument is a frame count, not an end frame: startFrame 100 and endFrame
            // 250 write 150 frames.
            activity.soundFileForPlayer.writeFile(file, startFrame, endFrame - startFrame);

        } catch (Exception e) {
            Log.d("saveRingtone", "run: $saveRingtone" + e);
            // A failed write removes any partial file, so no broken mp3 is left at the chosen
            // path.
            if (file.exists()) file.delete();
            cg1.v("run: $saveRingtone", e, "saveRingtone");
        }

        activity.progressDialog.dismiss();
        MediaInserter mediaInserter = new MediaInserter(this, this.title, outPath, this.ringtoneType, this.offset);
        activity.handler.post(mediaInserter);
    }
}
