package y9;

/**
 * Base of the system bar controllers; each call does nothing unless a controller for the running
 * platform overrides it.
 */
public abstract class DatabaseLock {

    public void hideSystemBars() {
    }

    public void showBars(int types) {
    }

    public void setLightStatusBars(boolean light) {
    }

    public void setLightNavigationBars(boolean light) {
    }

    public void setImmersiveStickyMode() {
    }
}
