package handlers;

import android.util.Log;

/**
 * Posted by the trimmer's recording thread when the recording gave no sound (kind 1): logs it.
 */
public final class PostedTask implements Runnable {
    public final int kind;

    public PostedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.e(" >> ", "No sound was recorded");
    }
}
