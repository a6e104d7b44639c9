/*
 * Decides whether to show an app-open ad when the whole process comes back to the foreground.
 * fetchAd starts a load whose callback stores the ad and its load time. The process-level onResume
 * then shows that ad on the activity last started or resumed. It skips the ad during a permission
 * flow, while an interstitial or another app-open ad is on screen, or when the ad is missing or
 * too old. The static flags are shared with the show callbacks, which set and clear them.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.util.PlaybackState2;

/**
 * Registers for activity callbacks and with the process lifecycle; onResume shows the loaded app-open ad when
 * the checks below allow it.
 */
public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by AppOpenFullScreenCallback when the ad is shown and cleared on dismissal; while it is
     * true, onResume shows nothing.
     */
    public static boolean isAppOpenShowing;
    /**
     * Held true by InterstitialFullScreenCallback while an interstitial is on screen, so onResume
     * never stacks an app-open ad on top of it.
     */
    public static boolean isInterstitialShowing;
    /**
     * When true, the next onResume only resets it to false and shows nothing, so coming back from
     * a permission flow skips a single ad.
     */
    public static boolean isTakingPermission;
    /** Set when the video viewer is paused. */
    public static boolean activityPaused;
    public final Application application;
    public final String adUnitId;
    public final boolean enabled;
    /**
     * Set by onActivityStarted and onActivityResumed and cleared by onActivityDestroyed; onResume
     * shows no ad while it is null.
     */
    public Activity currentActivity;
    /**
     * Filled by AppOpenLoadCallback along with loadTime, and nulled on dismissal so the same ad is
     * not shown twice.
     */
    public nd_2 appOpenAd;
    public AppOpenLoadCallback loadCallback;
    public long loadTime;

    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.enabled = true;
        application.registerActivityLifecycleCallbacks(this);
        // Paired with removeObserver(this) in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (isTakingPermission) {
            isTakingPermission = false;
            Log.d("AppOpenManager", "Taking Permission");
        } else {
            if (!isInterstitialShowing) {
                if (isAppOpenShowing || !isAdAvailable()) {
                    Log.d("AppOpenManager", "Can not show ad.");
                } else {
                    Log.d("AppOpenManager", "Will show ad.");
                    nd_2 nd2FullScreenContentCallback =  appOpenAd;
                    AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(this);
                    if (nd2FullScreenContentCallback != null) {
                        // A new AppOpenFullScreenCallback bound to this manager is stored on the
                        // ad before the show call below, so the flags and the reload follow this
                        // showing.
                        nd2FullScreenContentCallback.b.J = fullScreenCallback;
                    }

                    if (this.currentActivity != null && nd2FullScreenContentCallback != null) {
                        nd2FullScreenContentCallback.b(this.currentActivity);
                    }
                }
            }

            Log.d("AppOpenManager", "onResume");
        }
    }

    /**
     * Requests an app-open ad; AppOpenLoadCallback keeps it once it has loaded.
     */
    public final void fetchAd() {
        this.loadCallback = new AppOpenLoadCallback(this);
        AppOpenAd.load(this.application, this.adUnitId, new AdRequest.Builder().build(), this.loadCallback);
    }

    // A loaded ad counts as available for four hours
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; an ad loaded at time T stops counting once the clock
        // reaches T + 14400000.
        return (appOpenAd != null) && (new Date().getTime() - loadTime) < 14400000;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        dg1.q(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dg1.q(activity, "activity");
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dg1.q(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dg1.q(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        dg1.q(activity, "activity");
        dg1.q(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dg1.q(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dg1.q(activity, "activity");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        dg1.q(owner, "owner");
        Log.d("AppOpenManager", "onDestroy");
        PlaybackState2.playbackStateHolder = null;
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("appOpenManager", "onStart");
    }
}
