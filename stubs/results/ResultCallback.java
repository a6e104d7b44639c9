// Stand-in for UMP's load-failure listener of loadAndShowConsentFormIfRequired: it hands the error
// on to the app's OnConsentFormDismissedListener, as the UMP library does.
package results;

import android.util.Log;

import app.consent.ConsentInfo;
import consent.FormCallback;
import consent.FormError;

public final class ResultCallback implements FormCallback {
    private final Object dismissedListener;

    public ResultCallback(int kind, Object dismissedListener) {
        this.dismissedListener = dismissedListener;
    }

    @Override
    public void onFailure(FormError error) {
        Log.w("UserMessagingPlatform", "Consent form not shown: " + error.message);
        ((ConsentInfo.OnConsentFormDismissedListener) dismissedListener).onConsentFormDismissed(error);
    }
}
