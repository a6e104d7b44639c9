// Stand-in for UMP's internal consent error; build() gives the com.google.android.ump.FormError
// handed to the app's listeners (here the same object).
package consent;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public FormError build() {
        return this;
    }
}
