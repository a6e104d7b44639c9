/*
 * Wraps an emoji metadata loader callback so the executor that ran the load is shut down once
 * loading ends. onLoaded and onFailed each forward to the delegate first, then shut the executor
 * down in a finally block. Shutdown therefore happens even when the delegate throws, and the
 * delegate's exception still propagates to the caller.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final ThreadPoolExecutor executor;
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;

    public ShutdownOnCompleteCallback(EmojiCompat.MetadataRepoLoaderCallback initCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = initCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo metadataRepo) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(metadataRepo);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
