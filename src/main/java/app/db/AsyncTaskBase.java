/*
 * Builds one thread pool, shared by every user of this class, when the class is first loaded.
 */
package app.db;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncTaskBase implements Runnable {
    public static final ThreadPoolExecutor EXECUTOR;

    static {
        NamedThreadFactory namedFactory = new NamedThreadFactory(0);
        LinkedBlockingQueue<Runnable> linkedQueue = new LinkedBlockingQueue<>(10);
        // The pool keeps five core threads. Extra threads, up to 128, start only once the ten-slot
        // queue is full, and they stop after one idle second.
        EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, linkedQueue, namedFactory);
    }
}
