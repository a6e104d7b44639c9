// Stand-in for a part of Firebase measurement (Firebase can't be had here): a result that carries a Bundle.
package app.analytics;

import android.os.Bundle;

public final class BundleResult {
    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
