/*
 * Base for components that must be initialized exactly once before use. The constructor and
 * initialize each bump a counter on the owner, one counting creations and one counting
 * initializations.
 */
package app.analytics;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(MeasurementContext host) {
        super(host);
        owner.componentsCreated++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize throws, initialized stays false and the counter is not bumped, so
        // initialize can be called again. Its boolean result is not checked.
        onInitialize();
        owner.componentsInitialized++;
        initialized = true;
    }

    public abstract boolean onInitialize();
}
