// Stand-in for UMP's consent-form load-success listener of loadAndShowConsentFormIfRequired (the
// activity and the dismissal listener it would show the form with). No form loads here.
package forms;

import android.app.Activity;

public final class ConsentFormLoader {
    public final Activity activity;
    public final Object dismissedListener;

    public ConsentFormLoader(Activity activity, Object dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }
}
