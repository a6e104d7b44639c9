/*
 * Computes when the next retry may run: a delay that grows with the attempt count, added to the
 * current time. The constructor sets attempt to 1 and computes nextTime once, so a changed attempt
 * needs another computeNextTime call to take effect.
 */
package app.analytics;

import com.google.android.gms.common.util.DefaultClock;

public final class RetryTimer {
    public int attempt;
    public final MeasurementContext host;
    public long nextTime;

    public RetryTimer(MeasurementContext host) {
        this.host = host;
        this.attempt = 1;
        this.nextTime = computeNextTime();
    }

    // Doubles the base delay once per earlier attempt, capped at the maximum delay.
    public final long computeNextTime() {
        MeasurementContext host = this.host;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(host);
        long longValue = (Long) FlagConstants.retryBaseDelay.get(null);
        long longValue2 = (Long) FlagConstants.retryMaxDelay.get(null);
        // Example with base 1000 and maximum 8000: attempt 1 gives 1000. Attempt 4 doubles to
        // 2000, 4000, then 8000 and stops there. Attempt 10 still gives 8000, because the loop
        // breaks at the cap, which also stops the shift from overflowing.
        for (int i = 1; i < this.attempt; i++) {
            longValue <<= 1;
            if (longValue >= longValue2) {
                break;
            }
        }
        ((DefaultClock) host.clock()).getClass();
        // The clock above is only null-checked; the time itself comes from
        // System.currentTimeMillis.
        long currentTimeMillis = System.currentTimeMillis();
        return Math.min(longValue, longValue2) + currentTimeMillis;
    }
}
