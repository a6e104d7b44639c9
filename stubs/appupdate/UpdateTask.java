// Stand-in for the Play in-app update library's remote task: kind 1 asks the update service to
// complete an update, kind 2 runs a kind-1 task on the service connection. With no Play Store
// here, a request fails with ERROR_PLAY_STORE_NOT_FOUND.
package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

public final class UpdateTask implements Runnable {
    private final Object target;
    private final TaskCompletionSource source;
    private final Object argument;
    private final int kind;

    public UpdateTask(Object target, TaskCompletionSource source, TaskCompletionSource resultSource, Object argument, int kind) {
        this.target = target;
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) argument).run();
            return;
        }
        UpdateService.LOGGER.info("completeUpdate(%s): no update service here", argument);
        source.trySetException(new InstallException(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND));
    }
}
