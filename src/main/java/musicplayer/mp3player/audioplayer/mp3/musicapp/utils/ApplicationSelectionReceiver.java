/*
 * Logs the action of each broadcast it receives (null when the intent is null), then calls
 * postValue(true) on the shared PlaybackState2.isPlaying value.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.LogHelper;

import app.util.PlaybackState2;

public final class ApplicationSelectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logMessage("onReceive: ", intent != null ? intent.getAction() : null, "sendEmailFeedback");
        PlaybackState2.isPlaying.postValue(true);
    }
}
