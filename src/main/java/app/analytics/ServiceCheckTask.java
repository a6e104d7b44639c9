/*
 * Runs one of two checks on the measurement service, chosen by taskType. Type 0 disconnects the
 * service if it is connected, logging inactivity as the reason. Any other value only logs a
 * warning that tasks have been queued for a long time.
 */
package app.analytics;

public final class ServiceCheckTask extends ConsentRunnable {
    public final int taskType;
    public final MeasurementService service;

    public ServiceCheckTask(MeasurementService service, TaskCallback callback, int which) {
        super(callback);
        this.taskType = which;
        this.service = service;
    }

    @Override
    public final void execute() {
        int i = this.taskType;
        MeasurementService measurementService = this.service;
        switch (i) {
            case 0:
                measurementService.checkOnWorkerThread();
                // A service that is not connected is left alone, and nothing is logged.
                if (measurementService.isConnected()) {
                    measurementService.logger().verbose.log("Inactivity, disconnecting from the service");
                    measurementService.disconnect();
                    return;
                }
                return;
            default:
                measurementService.logger().warning.log("Tasks have been queued for a long time");
                return;
        }
    }
}
