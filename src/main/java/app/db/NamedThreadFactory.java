/*
 * Thread factory whose behaviour is set by the constructor used. The int constructor names threads
 * with a fixed prefix and a counter that starts at 1. The no-argument constructor delegates
 * creation to the JDK default factory and then renames each thread.
 */
package app.db;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Holds either the AtomicInteger counter or the delegate ThreadFactory, depending on mode.
     * newThread casts it to match.
     */
    public final Object state;
    public final int mode;

    public NamedThreadFactory() {
        this.mode = 2;
        this.state = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(int unused) {
        this.mode = 0;
        this.state = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                // getAndIncrement makes the first thread #1 and the next #2, and it keeps the
                // numbers unique even when threads are created concurrently.
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) this.state).getAndIncrement());
            }
            case 1: {
                return new Thread(runnable, String.format("firebase-installations-executor-%d", ((AtomicInteger) this.state).getAndIncrement()));
            }
        }

        // Mode 2, and every mode other than 0 and 1, reaches this point. All threads made this way
        // get the same name.
        Thread thread = ((ThreadFactory) this.state).newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
