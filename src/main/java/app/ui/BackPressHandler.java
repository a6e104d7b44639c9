/*
 * Runs one of several dashboard actions chosen by caseId, and each branch returns Unit.INSTANCE.
 * Case 0 handles a back press, case 1 shows an interstitial ad before exiting or exits at once,
 * cases 2 and 3 exit, and any other id clears the activity's adLoader. When nothing else is left
 * to undo, case 0 ends in an exit dialog whose Yes button receives a case-1 handler through
 * ChooserClickListener. Case 1 in turn stores a case-2 handler in AdManager.dismissCallback before
 * showing the cached ad, so the path from back press to exit passes through three instances of
 * this class.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.AdManager;
import app.ads.AdLoader;
import app.util.CancelClickListener;
import app.util.ChooserClickListener;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so instances can be passed wherever a no-argument Kotlin lambda is
 * expected; the int picks the behaviour at invoke time.
 */
public final class BackPressHandler implements Function0 {
    /**
     * Selects the switch branch: 0, 1, 2 and 3 have their own handling, and every other value
     * takes the default branch that nulls adLoader.
     */
    public final int caseId;
    /**
     * The activity whose binding, view model and ad fields each branch reads or writes.
     */
    public final DashboardActivity activity;

    public BackPressHandler(final DashboardActivity activity, final int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final DashboardActivity dashboard = this.activity;
        final Unit instance = Unit.INSTANCE;
        switch (this.caseId) {
            // With this reference dropped, case 1 has no activity-level ad to fall back on, so a
            // later exit goes straight to exitApp unless AdManager.cachedAd is set.
            default: {
                dashboard.adLoader = null;
                return instance;
            }
            case 0: {
                final NavHostFragment navHostFragment = dashboard.navHostFragment;
                androidx.navigation.NavController navController;
                androidx.navigation.NavDestination destination;
                // A missing NavHostFragment or a null controller leaves destination null instead
                // of throwing.
                if (navHostFragment != null && (navController = navHostFragment.getNavController()) != null) {
                    destination = navController.getCurrentDestination();
                }
                else {
                    destination = null;
                }
                // Boxed so that having no destination can be told apart from a real id. A null id
                // fails both the videos and favorites tests below and also skips the popBackStack
                // step.
                Integer destinationId = null;
                if (destination != null) {
                    destinationId = destination.getId();
                }
                Log.d("handleOnBackPressed", "currentDestinationId: " + destinationId);
                Log.d("handleOnBackPressed", "handleOnBackPressed: dashboard");
                // 8388611 is Gravity.START
                // Back-press order: close an open drawer, then dismiss now-playing or folders,
                // then clear non-empty text, then send videos or favorites to home, then step back
                // from a selection, and only then ask to exit.
                if (((DrawerLayout) dashboard.getBinding().drawerLayout).isDrawerOpen(8388611)) {
                    ((DrawerLayout) dashboard.getBinding().drawerLayout).closeDrawers();
                }
                else {
                    // Now playing and folders are checked before the search text, so while either
                    // is TRUE a back press only resets them and leaves typed text alone.
                    final Object value = dashboard.getMainViewModel().getLazyNowPlaying().getValue();
                    final Boolean isTrue = Boolean.TRUE;
                    if (!dg1.c(value, isTrue) && !dg1.c(dashboard.getMainViewModel().getLazyFolders().getValue(), isTrue)) {
                        final CharSequence text = ((EditText) dashboard.getBinding().searchEditText).getText();
                        // Only zero-length text falls through to navigation; for example, a single
                        // space counts as text and is cleared rather than navigating.
                        if (text.length() > 0) {
                            ((EditText) dashboard.getBinding().searchEditText).setText("");
                            ((EditText) dashboard.getBinding().searchEditText).clearFocus();
                        }
                        else if ((destinationId == null || destinationId.intValue() != R.id.videos)
                                && (destinationId == null || destinationId.intValue() != R.id.favorites)) {
                            // A screen opened over the home tabs (a playlist, the player) goes
                            // back to the screen it was opened from.
                            if (destinationId != null && destinationId.intValue() != R.id.home
                                    && dashboard.navController != null && dashboard.navController.popBackStack()) {
                                // Returns only when popBackStack reports that a screen was
                                // actually popped; a false result falls through to the selection
                                // and exit checks.
                                return instance;
                            }
                            // An index of 0 or less counts as no selection; any positive index
                            // posts TRUE to the lazyTracks live data instead of offering exit.
                            if (dashboard.getMainViewModel().selectedIndex > 0) {
                                ((androidx.lifecycle.MutableLiveData) dashboard.getMainViewModel().lazyTracks.getValue()).postValue(isTrue);
                            }
                            else {
                                // Created up front but run only if the user taps Yes, which moves
                                // on to the ad-then-exit path of case 1.
                                final BackPressHandler backPressHandler = new BackPressHandler(dashboard, 1);
                                try {
                                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard);
                                    builder.setMessage(dashboard.getString(R.string.are_you_sure_you_want_to_exit));
                                    // Being cancelable lets back or an outside tap dismiss the
                                    // dialog without either button, keeping the app open.
                                    builder.setCancelable(true);
                                    final String string = dashboard.getString(R.string.yes);
                                    final ChooserClickListener chooserClickListener = new ChooserClickListener(backPressHandler, 0);
                                    builder.setPositiveButton(string, chooserClickListener);
                                    final String string2 = dashboard.getString(R.string.no);
                                    // The No button's listener is built with id 0 and gets no
                                    // reference to the activity.
                                    final CancelClickListener cancelClickListener = new CancelClickListener(0);
                                    builder.setNegativeButton(string2, cancelClickListener);
                                    final androidx.appcompat.app.AlertDialog create = builder.create();
                                    // The title is set on the created dialog rather than through
                                    // the builder, before show.
                                    create.setTitle(dashboard.getString(R.string.exit));
                                    create.show();
                                }
                                catch (final Exception exception) {
                                    // Any exception while building or showing the dialog is caught
                                    // here, so this back press ends with the app still open.
                                    cg1.v("settingPermissionDialog: ", exception, "settingPermission");
                                }
                            }
                        }
                        else {
                            ((BottomNavigationView) dashboard.getBinding().bottomNavigation).setSelectedItemId(R.id.home);
                        }
                    }
                    else {
                        // Reached when now playing or folders was TRUE; both are reset to FALSE
                        // together even if only one was set.
                        final androidx.lifecycle.MutableLiveData nowPlaying = dashboard.getMainViewModel().getLazyNowPlaying();
                        final Boolean isFalse = Boolean.FALSE;
                        // setValue writes synchronously, so this path must run on the main thread,
                        // unlike the postValue used for lazyTracks above.
                        nowPlaying.setValue(isFalse);
                        dashboard.getMainViewModel().getLazyFolders().setValue(isFalse);
                    }
                }
                return instance;
            }
            case 1: {
                // The shared cached ad is preferred over the activity's own adLoader, and only the
                // shared one gets a dismiss callback set here.
                final com.google.android.gms.ads.interstitial.InterstitialAd cachedAd = AdManager.cachedAd;
                if (cachedAd != null) {
                    final boolean openedWithFile = DashboardActivity.openedWithFile;
                    // Stored before showInterstitial is called, so the exit handler is already in
                    // place by the time the ad is shown.
                    AdManager.dismissCallback = new BackPressHandler(dashboard, 2);
                    AdLoader.showInterstitial(dashboard, cachedAd);
                }
                else {
                    final com.google.android.gms.ads.interstitial.InterstitialAd ad = dashboard.adLoader;
                    if (ad != null) {
                        // No dismiss callback is stored on this path, and exitApp is not called
                        // here.
                        AdLoader.showInterstitial(dashboard, ad);
                    }
                    else {
                        // With neither ad available, the app exits at once.
                        dashboard.exitApp();
                    }
                }
                return instance;
            }
            case 2: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                // Cases 2 and 3 do the same thing: call exitApp and return.
                dashboard.exitApp();
                return instance;
            }
            case 3: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                dashboard.exitApp();
                return instance;
            }
        }
    }
}
