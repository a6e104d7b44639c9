package app.fragment;

import ui.BaseFragment;

/**
 * Adds no state, so callers can catch this case by its type alone.
 */
public final class FragmentLifecycleException extends FragmentException{
    public FragmentLifecycleException(BaseFragment fragment, String msg) {
        super(fragment, msg);

    }
}
