/*
 * A Function0 that holds the activity, dashboard and continuation captured when the dashboard's
 * interstitial was set up, does its work only when invoked, and returns Unit.
 */
package app.adcallbacks;

import android.app.Activity;

import app.ads.AdLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

/**
 * Runs when the dashboard's interstitial closes (kind 1): the shown ad is dropped from the
 * dashboard, then onClosed runs.
 */
public final class AdClosedCallback implements Function0 {
    public final int kind;
    public final Activity activity;
    public final DashboardActivity dashboard;
    public final Function0 onClosed;

    public AdClosedCallback(Activity activity, DashboardActivity dashboard, Function0 onClosed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dashboard = dashboard;
        this.onClosed = onClosed;
    }

    @Override
    public final Object invoke() {
        AdLoader.onAdDismissed(this.activity);
        // Cleared before onClosed runs, so the continuation already sees the dashboard holding no
        // ad.
        this.dashboard.adLoader = null;
        this.onClosed.invoke();
        return Unit.INSTANCE;
    }
}
