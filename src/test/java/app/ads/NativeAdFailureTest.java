package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** A native ad request with the app's NativeAdLoadCallback ends in the callback's failure path: no ad server here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdFailureTest {

    @Test
    public void nativeAdRequestReachesTheAppsFailurePath() {
        ShadowLog.clear();
        AdLoader adLoader = new AdLoader.Builder(RuntimeEnvironment.getApplication(), "native-unit")
                .withAdListener(new NativeAdLoadCallback())
                .build();

        adLoader.loadAds(new AdRequest.Builder().build(), 3);
        assertTrue(adLoader.isLoading());
        // The answer comes on the main thread, as the ads SDK gives it.
        assertTrue(ShadowLog.getLogsForTag("loadNativeAdd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adLoader.isLoading());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("loadNativeAdd");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("loadNativeAdd: "));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"Code\": 3"));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("No fill."));
    }
}
