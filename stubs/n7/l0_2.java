// Stand-in for a broadcast receiver inside the Google Mobile Ads SDK, which can't be had here.
package n7;

import android.content.BroadcastReceiver;

public abstract class l0_2 extends BroadcastReceiver {
}
