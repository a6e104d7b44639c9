// Stand-in for the executor Firebase Messaging runs a topic subscription's continuation on (Play
// services TaskExecutors.MAIN_THREAD): it posts to the main thread.
package app.notifications;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MessagingChannel implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
