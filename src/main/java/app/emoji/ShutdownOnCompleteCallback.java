package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the result to the delegate, then always shuts the executor down, even if the delegate
 * throws.
 */
public final class ShutdownOnCompleteCallback extends init.InitCallback {
    public final ThreadPoolExecutor executor;
    public final init.InitCallback delegate;

    public ShutdownOnCompleteCallback(init.InitCallback initCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = initCallback;
        this.executor = threadPoolExecutor;
    }

    @Override // init.InitCallback
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override // init.InitCallback
    public final void onSuccess(ui.AdItemBinding adItemBinding) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(adItemBinding);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
