/*
 * Uses the dashboard activity's consent information to decide which ConsentRunnable runs on the UI
 * thread with the stored callback. Variant 1 runs when ads may be requested, and variant 2 runs
 * otherwise.
 */
package app.ui;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import kotlin.jvm.functions.Function1;
import app.consent.ConsentInfo;

public final class ConsentChecker {
    public final DashboardActivity activity;

    public final Function1 callback;

    public ConsentChecker(DashboardActivity activity, Function1 function) {
        this.activity = activity;
        this.callback = function;
    }

    public final void checkConsent() {
        DashboardActivity activity = this.activity;
        ConsentInfo consentInformation = activity.consentInformation;
        // A missing consentInformation is reported through dg1.j0 with the field name, and throw
        // null then raises a NullPointerException. So consentInformation must be set before
        // checkConsent is called.
        if (consentInformation == null) {
            dg1.j0("consentInformation");
            throw null;
        }
        consentInformation.store.value.get();
        ConsentInfo consentInfo = activity.consentInformation;
        if(consentInfo == null) {
            dg1.j0("consentInformation");
            throw null;
        }
        boolean canLoadAds = consentInfo.canRequestAds();
        Function1 function = this.callback;
        if (canLoadAds) {
            activity.runOnUiThread(new ConsentRunnable(activity, function, 1));
        } else {
            activity.runOnUiThread(new ConsentRunnable(activity, function, 2));
        }

    }


}
