// Stand-in for a part of Firebase measurement (Firebase can't be had here): its service client. It is never connected
// here, so conditional properties come back empty.
package app.analytics;

import java.util.List;

import com.google.android.gms.internal.measurement.y0_2;

public final class MeasurementService {
    public final Connection connection = null;
    private final Logger logger = new Logger();
    private final Dispatcher dispatcher = new Dispatcher();

    public final void initialize() {
    }

    public final void checkReady() {
    }

    public final RequestInfo buildRequestInfo(boolean forUpload) {
        return new RequestInfo();
    }

    public final void runTask(Runnable task) {
        task.run();
    }

    public final void disconnect() {
    }

    public final Logger logger() {
        return this.logger;
    }

    public final Dispatcher dispatcher() {
        return this.dispatcher;
    }

    public interface Connection {
        List getConditionalProperties(String origin, String name, RequestInfo requestInfo) throws android.os.RemoteException;
    }

    public static final class Dispatcher {
        public final void dispatchResult(y0_2 receiver, List result) {
        }
    }
}
