package ub;

/**
 * Base of the soft keyboard controllers; each call does nothing unless a controller for the
 * running platform overrides it.
 */
public abstract class ActivityHost {

    public void showKeyboard() {
    }

    public void hideKeyboard() {
    }
}
