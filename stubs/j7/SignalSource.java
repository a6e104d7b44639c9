// Stand-in for a Google Mobile Ads internal loader of request signals. There is no ad service
// here, so there are no signals: it loads an empty bundle.
package j7;

import android.content.Context;
import android.os.Bundle;

public final class SignalSource {
    public Bundle load(Context context) {
        return new Bundle();
    }
}
