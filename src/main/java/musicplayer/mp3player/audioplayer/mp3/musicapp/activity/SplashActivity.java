/*
 * Runs the app's start screen. It builds the layout by hand and themes the background, icon, title
 * and button from ThemeResources.theme. When a network is available it also starts ad setup, mutes
 * ad audio, requests a splash interstitial and, while the start flow is unfinished, a language
 * native ad. On a first start it shows the privacy row; otherwise a SplashCountDownTimer runs for
 * 8 or 2 seconds. navigateAfterSplash either shows a loaded interstitial or opens LanguageActivity
 * or DashboardActivity, depending on the shared "isStartFlowDone" preference. The splashTimer
 * field is shared by onCreate, navigateAfterSplash and onDestroy, and the last two cancel it.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.zn;

import d7.q_2;

import initialization.InitCompleteListener;

import app.ads.AdLoader;

import app.ui.SplashAnimationListener;
import app.ui.SplashClickListener;
import app.ui.SplashConsentCallback;
import app.ui.SplashCountDownTimer;
import app.ui.SplashNavigator;
import app.ui.LocaleBaseActivity;

import databinding.ActivityLanguageBinding;

import k7.a3_2;
import k7.k2_2;
import k7.l2_2;
import k7.m2_2;

import app.ads.AdManager;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

import app.util.AnalyticsHelper;
import app.util.AppUtilsKt;
import app.util.ThemeResources;

import androidx.viewbinding.ViewBindings;

import app.ads.AdPlacement;
import app.dispatch2.UiActionRunner;
import app.adconfig.AdConfig;
import app.startup.SwitchInvoker;

public final class SplashActivity extends LocaleBaseActivity {

    public static final int STABILITY = 0;
    public static final int INITIAL_FLAG = 0;

    /**
     * Set only on the non-first-start path in onCreate, so it can stay null; each reader checks
     * for null before cancelling it.
     */
    public SplashCountDownTimer splashTimer;
    /**
     * Assigned once in onCreate from the views found there; read through getBinding, which does
     * not return null.
     */
    public ActivityLanguageBinding binding;
    /**
     * Overwritten in navigateAfterSplash right before the Intent is built, so the
     * DashboardActivity default matters only if the field is read earlier.
     */
    public Class targetActivity = DashboardActivity.class;

    /**
     * Returns the binding created in onCreate. If it is still null, dg1.j0 is called with the
     * field name and then throw null runs, which in Java raises a NullPointerException, so calling
     * this before onCreate binds the views fails instead of returning null.
     */
    public final ActivityLanguageBinding getBinding() {
        ActivityLanguageBinding activityLanguageBinding = this.binding;
        if (activityLanguageBinding != null) {
            return activityLanguageBinding;
        }
        dg1.j0("binding");
        throw null;
    }

    /**
     * A null class does nothing at all: no ad, no preference write, no new activity.
     */
    public final void navigateAfterSplash(Class cls) {
        if (cls != null) {
            // A loaded interstitial takes priority. The countdown is cancelled so it stops running
            // while the ad is shown, and the method returns without starting an activity or
            // clearing "firstStart".
            if (AdManager.interstitialAd != null) {
                CountDownTimer countDownTimer = this.splashTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                AdLoader.showInterstitial(this, AdManager.interstitialAd);
                return;
            }

            // Missing preferences count as an unfinished start flow: null prefs, or an absent or
            // false "isStartFlowDone", routes to LanguageActivity; only a stored true leads to
            // DashboardActivity.
            SharedPreferences prefs = AppUtilsKt.prefs;
            if (prefs == null || !prefs.getBoolean("isStartFlowDone", false)) {
                this.targetActivity = LanguageActivity.class;
            } else {
                this.targetActivity = DashboardActivity.class;
            }

            Intent intent = new Intent(this, this.targetActivity);
            intent.putExtra("fromSplash", true);

            // Writing "firstStart" as false is what sends the next onCreate down the timer branch
            // instead of the privacy row; with null prefs nothing is written. apply() saves the
            // change asynchronously.
            SharedPreferences prefsForEditor = AppUtilsKt.prefs;
            SharedPreferences.Editor editor = prefsForEditor != null ? prefsForEditor.edit() : null;
            if (editor != null) {
                editor.putBoolean("firstStart", false);
            }
            if (editor != null) {
                editor.apply();
            }

            startActivity(intent);

            // Finishing removes the splash screen from the back stack, so Back from the target
            // screen does not return here.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and each required child is looked up in turn. i
        // always holds the id currently being looked up, so when a lookup returns null, control
        // falls through to the error at the end with that id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int i = R.id.letsStartBtn;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.letsStartBtn);
        if (appCompatButton != null) {
            // The root is passed twice to the binding, once as rootView and once as rootLayout;
            // both are used later.
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            i = R.id.privacyLay;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.privacyLay);
            if (linearLayout != null) {
                i = R.id.privacyPolicy;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacyPolicy);
                if (textView != null) {
                    i = R.id.splashIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.splashIcon);
                    if (imageView != null) {
                        i = R.id.splashTitle;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.splashTitle);
                        if (imageView2 != null) {
                            this.binding = new ActivityLanguageBinding(relativeLayout, appCompatButton, relativeLayout, linearLayout, textView, imageView, imageView2);
                            // Status bar styling is applied only when a Window is present.
                            setContentView((RelativeLayout) getBinding().rootView);
                            Window window = getWindow();
                            if (window != null) {
                                AppUtilsKt.applyStatusBarStyle(this, window);
                            }

                            AnalyticsHelper.getInstance(this).logScreenView("Splash_screen");

                            int themeId = ThemeResources.theme;

                            // The background drawable comes from the same themeId that picks the
                            // icon, title and button colour below.
                            int bgId = ThemeResources.getThemeImageDrawable(themeId);
                            ((RelativeLayout) getBinding().rootLayout).setBackgroundResource(bgId);

                            int splashIconDrawable = R.drawable.splash_icon_theme_1;

                            // Themes 2 to 10 each get their own splash icon. Theme 1 and any other
                            // value, for example 0 or 11, fall to the default and get
                            // splash_icon_theme_1.
                            switch (themeId) {
                                case 2:
                                    splashIconDrawable = R.drawable.splash_icon_theme_2;
                                    break;
                                case 3:
                                    splashIconDrawable = R.drawable.splash_icon_theme_3;
                                    break;
                                case 4:
                                    splashIconDrawable = R.drawable.splash_icon_theme_4;
                                    break;
                                case 5:
                                    splashIconDrawable = R.drawable.splash_icon_theme_5;
                                    break;
                                case 6:
                                    splashIconDrawable = R.drawable.splash_icon_theme_6;
                                    break;
                                case 7:
                                    splashIconDrawable = R.drawable.splash_icon_theme_7;
                                    break;
                                case 8:
                                    splashIconDrawable = R.drawable.splash_icon_theme_8;
                                    break;
                                case 9:
                                    splashIconDrawable = R.drawable.splash_icon_theme_9;
                                    break;
                                case 10:
                                    splashIconDrawable = R.drawable.splash_icon_theme_10;
                                    break;
                                default:
                                    splashIconDrawable = R.drawable.splash_icon_theme_1;
                                    break;
                            }

                            ((ImageView) getBinding().splashIcon).setImageResource(splashIconDrawable);

                            // Only theme 1 uses splash_text_theme_1; every other theme, for
                            // example 3 or 10, shows splash_text_theme_2.
                            int textDrawable = themeId == 1 ? R.drawable.splash_text_theme_1
                                    : R.drawable.splash_text_theme_2;
                            ((ImageView) getBinding().splashTitle).setImageResource(textDrawable);

                            AppCompatButton letsStartBtn = (AppCompatButton) getBinding().letsStartBtn;
                            dg1.p(letsStartBtn, "letsStartBtn");
                            // The start button is tinted with the icon colour of the current
                            // theme.
                            AppUtilsKt.setBackgroundColor(this, ThemeResources.getThemeIconColor(themeId),
                                    letsStartBtn);

                            // Network state is checked here and again when the timer length is
                            // chosen, so the two checks can disagree if connectivity changes in
                            // between.
                            if (AppUtilsKt.isNetworkAvailable(this)) {

                                // Initialize the Mobile Ads SDK, then mute ad audio
                                InitCompleteListener initCompleteListener = new InitCompleteListener();
                                // Guards against repeated starts. Under the lock on field a, flag
                                // c means a start is already under way, so the listener is only
                                // queued on b. Flag d means it has already finished, so d() is
                                // called and the listener is not added. Otherwise c is set and the
                                // listener is queued before the setup work below runs.
                                m2_2 mobileAds = m2_2.e();
                                // The labelled block lets both early cases skip all the setup work
                                // with a single break.
                                initialize: {
                                    synchronized (mobileAds.a) {
                                        if (mobileAds.c) {
                                            mobileAds.b.add(initCompleteListener);
                                            break initialize;
                                        }
                                        if (mobileAds.d) {
                                            mobileAds.d();
                                            break initialize;
                                        }
                                        mobileAds.c = true;
                                        mobileAds.b.add(initCompleteListener);
                                    }
                                    // Setup calls run under a second lock, on e; the lock on a has
                                    // already been released by this point.
                                    synchronized (mobileAds.e) {
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            // A RemoteException from these calls is logged and the
                                            // method carries on. The request-configuration call
                                            // has its own catch, so its failure does not skip the
                                            // initialisation-thread choice below.
                                            mobileAds.c(this);
                                            mobileAds.f.G3(new l2_2(mobileAds));
                                            mobileAds.f.Q0(new zn());
                                            q_2 requestConfiguration = mobileAds.g;
                                            // The request configuration is sent only when a or b
                                            // differs from -1; with both at -1 the call is
                                            // skipped.
                                            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                                                try {
                                                    if (false) {
                                                        throw (RemoteException) null;
                                                    }
                                                    mobileAds.f.l2(new a3_2(requestConfiguration));
                                                } catch (RemoteException e) {
                                                    o7.j_2.V("Unable to set request configuration parcel.", e);
                                                }
                                            }
                                        } catch (RemoteException e) {
                                            o7.j_2.Z("MobileAdsSettingManager initialization failed", e);
                                        }
                                        ih.a(this);
                                        // Chooses where the final start runs. When ki.a and the
                                        // ih.Ka flag are both true, it runs on o7.b_2.a with mode
                                        // 0. When ki.b and the flag are true, it runs on o7.b_2.b
                                        // with mode 1. In every other case mobileAds.b(this) runs
                                        // here on the calling thread.
                                        runInit: {
                                            if ((Boolean) ki.a.l()) {
                                                ah flag = ih.Ka;
                                                if ((Boolean) k7.q_2.d.c.a(flag)) {
                                                    o7.j_2.N("Initializing on bg thread");
                                                    o7.b_2.a.execute(new k2_2(mobileAds, this, 0));
                                                    break runInit;
                                                }
                                            }
                                            if ((Boolean) ki.b.l()) {
                                                ah flag = ih.Ka;
                                                if ((Boolean) k7.q_2.d.c.a(flag)) {
                                                    o7.b_2.b.execute(new k2_2(mobileAds, this, 1));
                                                } else {
                                                    o7.j_2.N("Initializing on calling thread");
                                                    mobileAds.b(this);
                                                }
                                            } else {
                                                o7.j_2.N("Initializing on calling thread");
                                                mobileAds.b(this);
                                            }
                                        }
                                    }
                                }
                                // Muting depends on field f, which the step above is expected to
                                // set. checkState throws IllegalStateException when f is null, so
                                // this step has to follow initialisation.
                                m2_2 mobileAdsForMute = m2_2.e();
                                synchronized (mobileAdsForMute.e) {
                                    Preconditions.checkState(mobileAdsForMute.f != null,
                                            "MobileAds.initialize() must be called prior to setting app muted state.");
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        mobileAdsForMute.f.V4(true);
                                    } catch (RemoteException e) {
                                        o7.j_2.V("Unable to set app mute state.", e);
                                    }
                                }

                                // The interstitial load uses the application context, not the
                                // activity. SplashNavigator wrapped in UiActionRunner and
                                // SwitchInvoker are passed as its callbacks, and a
                                // "SplashInt_request" analytics event is logged first.
                                Context context = getApplicationContext();
                                dg1.p(context, "getApplicationContext(...)");
                                SplashNavigator splashNavigator = new SplashNavigator(this, 0);
                                String tag = "requestInterstitial";
                                Log.d(tag, "requestInterstitial splash");
                                AnalyticsHelper.getInstance(context).logScreenView("SplashInt_" + "request");
                                String adUnit = context.getString(R.string.am_splash_int);
                                dg1.p(adUnit, "getString(...)");
                                UiActionRunner uiActionRunner = new UiActionRunner(context, splashNavigator, 3);
                                SwitchInvoker adLoadListener = new SwitchInvoker(7);
                                AdLoader.loadInterstitial(context, adUnit, adLoadListener, uiActionRunner);

                                // The language native ad is requested only while the start flow is
                                // unfinished, the same condition that makes navigateAfterSplash
                                // open LanguageActivity.
                                SharedPreferences prefs = AppUtilsKt.prefs;
                                if (prefs == null || !prefs.getBoolean("isStartFlowDone", false)) {
                                    SplashConsentCallback requestCompletedCallback = new SplashConsentCallback(this, 1);
                                    AdConfig.requestAd(AdPlacement.LANGUAGE_NATIVE, requestCompletedCallback);
                                }

                            } else {

                                // Offline, no ad work happens; only this analytics event is logged
                                // before the first-start check.
                                AnalyticsHelper.getInstance(this).logScreenView("Splash_noInternet");
                            }

                            SharedPreferences prefs = AppUtilsKt.prefs;
                            // Unlike navigateAfterSplash, null prefs here mean "not a first start"
                            // and lead to the timer. With prefs present, an absent "firstStart"
                            // key counts as a first start and shows the privacy row.
                            if (prefs != null && prefs.getBoolean("firstStart", true)) {

                                AnalyticsHelper.getInstance(this).logScreenView("Fo_SplashScreen");
                                ((LinearLayout) getBinding().privacyLay).setVisibility(View.VISIBLE);
                            } else {
                                // For example, online gives an 8000 ms countdown and offline gives
                                // 2000 ms.
                                long millisFuture = AppUtilsKt.isNetworkAvailable(this) ? 8000L : 2000L;
                                this.splashTimer = new SplashCountDownTimer(millisFuture, this);
                                this.splashTimer.start();
                            }

                            // Both click listeners are set on both paths; index 0 is used for the
                            // start button and 1 for the privacy policy text.
                            letsStartBtn.setOnClickListener(new SplashClickListener(this, 0));
                            ((TextView) getBinding().privacyPolicy).setOnClickListener(new SplashClickListener(this, 1));

                            SplashConsentCallback onConsentResult = new SplashConsentCallback(this, 0);
                            // On API 33 and above the audio permission set is checked, on older
                            // versions the storage set; the result goes to SplashConsentCallback
                            // with index 0.
                            AppUtilsKt.checkPermissionsGranted(this,
                                    Build.VERSION.SDK_INT >= 33 ? AppUtilsKt.audioPermissions : AppUtilsKt.storagePermissions,
                                    onConsentResult);

                            // The animations are chained through their listeners. move_up starts
                            // on the icon, its listener is built with bounce_back, and
                            // bounce_back's listener is built with enter_right_title, so each
                            // listener holds the next animation in the chain.
                            Animation move_up_anim = AnimationUtils.loadAnimation(this, R.anim.move_up);
                            Animation bounce_up_anim = AnimationUtils.loadAnimation(this, R.anim.bounce_back);
                            Animation move_right_anim = AnimationUtils.loadAnimation(this, R.anim.enter_right_title);

                            SplashAnimationListener animationListener = new SplashAnimationListener(this, bounce_up_anim, 0);
                            move_up_anim.setAnimationListener(animationListener);

                            animationListener = new SplashAnimationListener(this, move_right_anim, 1);
                            bounce_up_anim.setAnimationListener(animationListener);

                            ((ImageView) getBinding().splashIcon).startAnimation(move_up_anim);

                            // Returning here skips the missing-view error below, which is reached
                            // only when a lookup failed.
                            return;
                        }
                    }
                }
            }
        }

        // Builds the message from the resource name of the id left in i; for example, a layout
        // without privacyPolicy gives "Missing required view with ID: " followed by that view's
        // resource name.
        String errorMsg = "Missing required view with ID: ";
        Resources resources = inflate.getResources();
        String idstr = resources.getResourceName(i);
        throw new NullPointerException(errorMsg.concat(idstr));
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it does not keep running after the
        // activity is destroyed; when it was never created, nothing is cancelled.
        CountDownTimer countDownTimer = this.splashTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
