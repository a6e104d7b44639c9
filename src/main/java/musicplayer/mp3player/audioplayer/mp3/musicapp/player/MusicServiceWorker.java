/*
 * WorkManager worker that starts MusicService as a foreground service and marks the start intent
 * when its input data carries a "widget" value. It returns success whether or not a service was
 * started, and keeps the context it was built with so getContext can return it.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;

import app.logging.LogHelper;
import androidx.work.WorkerParameters;

import androidx.work.ListenableWorker;

public final class MusicServiceWorker extends Worker {
    private final Context context;

    public MusicServiceWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(this.context, MusicService.class);
        String fromWidget = getInputData().getString("widget");
        LogHelper.log("doWork fromWidget: ", fromWidget, "musicService");
        // Only the presence of the input matters: any non-null value is replaced by the fixed
        // extra value "fromWidget".
        if (fromWidget != null) {
            intent.putExtra("widget", "fromWidget");
        }
        // Below API 26 no service is started, but the same success result is still returned.
        if (Build.VERSION.SDK_INT >= 26) {
            PlatformHelper.startForegroundCompat(this.context, intent);
        }
        return ListenableWorker.Result.success();
    }

    public final Context getContext() {
        return context;
    }
}
