/*
 * Runs the app's ad load callbacks against the ads SDK under Robolectric, where each request gets
 * no ad and ends in its failure branch. Each test clears the log, starts a load, then idles the
 * main looper so the SDK's answer is delivered. It then checks what the callback leaves behind: a
 * native loader log line, the interstitial's failure counter, or AppOpenManager's empty ad slot
 * and its refusal to show on resume.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Ad requests with the app's own load callbacks end in their failure paths: there is no ad server here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdFailurePathTest {

    @Test
    public void nativeAdRequestReachesTheAppsFailurePath() {
        ShadowLog.clear();
        AdLoader adLoader = new AdLoader.Builder(RuntimeEnvironment.getApplication(), "native-unit")
                .withAdListener(new NativeAdLoadCallback())
                .build();

        // Asks for up to 3 native ads. The loader stays in its loading state until the main looper
        // runs.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
        assertTrue(adLoader.isLoading());
        // The answer comes on the main thread, as the ads SDK gives it.
        assertTrue(ShadowLog.getLogsForTag("loadNativeAdd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adLoader.isLoading());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("loadNativeAdd");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("loadNativeAdd: "));
        // The logged error carries code 3 and the text "No fill." as the SDK formats it. Each
        // check prints the whole message when it fails.
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"Code\": 3"));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("No fill."));
    }

    @Test
    public void interstitialRequestRunsTheAppsFailureCallbackOnly() {
        ShadowLog.clear();
        // The counters are kept in an array and a list so the anonymous callbacks can change them.
        // The first function counts failures and the second collects any ad that loads.
        final int[] failures = {0};
        final List<Object> loaded = new ArrayList<>();
        InterstitialLoadCallback callback = new InterstitialLoadCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                failures[0]++;
                return Unit.INSTANCE;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object ad) {
                loaded.add(ad);
                return Unit.INSTANCE;
            }
        });

        InterstitialAd.load(RuntimeEnvironment.getApplication(), "interstitial-unit", new AdRequest.Builder().build(), callback);
        // Still zero before idling, which shows the failure arrives later through the looper and
        // not inside load.
        assertEquals(0, failures[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures[0]);
        assertTrue(loaded.isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("loadInterstitialAd");
        assertEquals(1, logs.size());
        assertEquals("onAdFailedToLoad: No fill.", logs.get(0).msg);
    }

    @Test
    public void appOpenManagerFetchTakesItsFailurePath() {
        ShadowLog.clear();
        // These flags are static and outlive other tests in the same JVM, so they are reset to
        // false before the manager is built.
        AppOpenManager.isTakingPermission = false;
        AppOpenManager.isInterstitialShowing = false;
        AppOpenManager.isAppOpenShowing = false;
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication(), "app-open-unit");

        manager.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();

        // AppOpenLoadCallback's failure path: no ad kept, no load time, nothing available.
        assertNull(manager.appOpenAd);
        assertEquals(0L, manager.loadTime);
        assertFalse(manager.isAdAvailable());
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        assertTrue(messages.toString(), messages.contains("failed to load"));
        assertFalse(messages.toString(), messages.contains("ad is load"));

        // On the next resume there is no ad to show, and the app goes on.
        manager.onResume(ProcessLifecycleOwner.get());
        // The list is refilled from the whole log for the tag, which was not cleared, so earlier
        // lines are still there. Only whether the show messages are present matters.
        messages.clear();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        assertTrue(messages.toString(), messages.contains("Can not show ad."));
        assertFalse(messages.toString(), messages.contains("Will show ad."));
    }
}
