// Stand-in for UMP's Runnable that reports a failed consent-info update to the app's
// OnConsentInfoUpdateFailureListener.
package consentcore;

import app.consent.ConsentInfo;

public final class ConsentResultRunnable implements Runnable {
    private final Object failureListener;
    private final ConsentException exception;

    public ConsentResultRunnable(Object failureListener, ConsentException exception, int kind) {
        this.failureListener = failureListener;
        this.exception = exception;
    }

    @Override
    public void run() {
        ((ConsentInfo.OnConsentInfoUpdateFailureListener) failureListener).onConsentInfoUpdateFailure(exception.formError());
    }
}
