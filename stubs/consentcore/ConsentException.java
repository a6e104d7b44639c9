// Stand-in for UMP's internal consent exception (an error code and message); formError() gives the
// com.google.android.ump.FormError the app's failure listener receives.
package consentcore;

import consent.FormError;

public final class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError formError() {
        return new FormError(code, getMessage()).build();
    }
}
