/*
 * Runtime exception pairing an integer callback identifier with the failure it wraps; getCause
 * returns the cause given to the constructor.
 */
package app.database;

import com.google.android.gms.internal.ads.cg1;

public final class CallbackException extends RuntimeException {
  public final int callbackName;
  public final Throwable cause;

  public CallbackException(int callbackName, Throwable cause) {
    super(cause);
    cg1.q(callbackName, "callbackName");
    this.callbackName = callbackName;
    this.cause = cause;
  }

  @Override
  public final Throwable getCause() {
    return this.cause;
  }
}
