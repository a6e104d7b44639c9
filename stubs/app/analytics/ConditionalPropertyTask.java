// Stand-in for a part of Firebase measurement (Firebase can't be had here): the task that fetches conditional user
// properties; there are none here.
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyTask implements Runnable {
    public final MeasurementService service;
    public final AtomicReference reference;
    public final String origin;
    public final String name;
    public final RequestInfo requestInfo;

    public ConditionalPropertyTask(MeasurementService service, AtomicReference reference, String origin, String name, RequestInfo requestInfo) {
        this.service = service;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
    }
}
