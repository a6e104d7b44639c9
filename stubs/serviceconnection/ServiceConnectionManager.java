// Stand-in for the Play Core internal connection to the Play Store's update service; requests are
// posted to its handler. There is no Play Store here, so the stand-in update service holds none.
package serviceconnection;

import android.os.Handler;
import android.os.Looper;

public final class ServiceConnectionManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
