/*
 * Concrete FragmentException that only forwards its fragment and message to the base.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentLifecycleException extends FragmentException{
    public FragmentLifecycleException(Fragment fragment, String msg) {
        super(fragment, msg);

    }
}
