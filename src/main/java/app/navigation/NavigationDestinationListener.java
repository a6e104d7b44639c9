/*
 * Keeps a navigation bar's checked menu item in step with a NavController. On each destination
 * change it checks every menu item whose id matches the new destination or any of that
 * destination's ancestors in the navigation graph. The bar is held only weakly. Once the bar has
 * been collected, the next callback detaches this listener from the stored controller instead of
 * touching a dead view. Floating-window destinations leave the current selection as it was.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.internal.ads.dg1;

import java.lang.ref.WeakReference;

import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;

public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> viewRef;
    public final NavController controller;

    /**
     * The controller arrives as a NavHostController but is stored and used as a NavController.
     */
    public NavigationDestinationListener(WeakReference viewRef, NavHostController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        dg1.q(controller, "controller");
        dg1.q(destination, "destination");
        // The view is weakly held. Once it is collected, this listener removes itself from the
        // controller's listeners and stops.
        NavigationBarView view = this.viewRef.get();
        if (view == null) {
            NavController navController = this.controller;
            // getClass() makes a null stored controller fail here with a NullPointerException
            // before the listener removal is attempted.
            navController.getClass();
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        // Floating-window destinations leave the menu untouched.
        if (destination instanceof FloatingWindow) {
            return;
        }
        Menu originalMenu = view.getMenu();
        dg1.p(originalMenu, "view.menu");
        // The size is read once, so the loop walks exactly the items present when the callback
        // began.
        int size = originalMenu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = originalMenu.getItem(i);
            dg1.l(item, "getItem(index)");
            // getHierarchy yields the destination and then each parent graph. For example, a
            // screen nested inside a graph whose id matches a menu item still checks that item.
            // Items that match nothing are not touched here.
            if (kotlin.sequences.SequencesKt.any(NavDestination.Companion.getHierarchy(destination), d -> d.getId() == item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
