package app.navigation;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.internal.ads.dg1;

import java.lang.ref.WeakReference;

import t1.f_2;
import t1.h0_2;
import t1.l0_2;
import t1.r_2;
import t1.y_2;

import t9.l_2;

public final class NavigationDestinationListener implements r_2 {
    public final WeakReference<l_2> viewRef;
    public final y_2 controller;

    /**
     * The controller arrives as l0_2 but is stored and used as y_2.
     */
    public NavigationDestinationListener(WeakReference viewRef, l0_2 controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public final void a(y_2 controller, h0_2 destination) {
        dg1.q(controller, "controller");
        dg1.q(destination, "destination");
        // The view is weakly held. Once it is collected, this listener removes itself from the
        // controller's p list and stops.
        l_2 view = this.viewRef.get();
        if (view == null) {
            y_2 navController = this.controller;
            navController.getClass();
            navController.p.remove(this);
            return;
        }
        // Destinations of type f_2 leave the menu untouched.
        if (destination instanceof f_2) {
            return;
        }
        Menu originalMenu = view.getMenu();
        dg1.p(originalMenu, "view.menu");
        int size = originalMenu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = originalMenu.getItem(i);
            dg1.l(item, "getItem(index)");
            // Matching items are checked. Items that do not match are not unchecked here.
            if (com.bumptech.glide.f_2.n(item.getItemId(), destination)) {
                item.setChecked(true);
            }
        }
    }
}
