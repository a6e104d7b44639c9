/*
 * Runnable whose work depends on taskType. Type 0 initialises the EmojiHolder singleton inside a
 * named trace section, and skips init when no instance exists yet. Any other type only calls
 * incrementAndGet on n5_2.j.
 */
package app.emoji;

import android.os.Trace;

import com.google.android.gms.internal.measurement.n5_2;

public final class EmojiInitTask implements Runnable {
    public final int taskType;

    public EmojiInitTask(int i) {
        this.taskType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                try {
                    int i = androidx.core.os.TraceCompat.id;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiHolder.instance != null) {
                        EmojiHolder.get().init();
                    }
                    return;
                } finally {
                    int i2 = androidx.core.os.TraceCompat.id;
                    Trace.endSection();
                }
            default:
                n5_2.j.incrementAndGet();
                return;
        }
    }
}
