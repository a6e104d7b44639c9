package t1;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * NavController.OnDestinationChangedListener for implementations that take the change in
 * a(controller, destination); the arguments are not passed on.
 */
public interface r_2 extends NavController.OnDestinationChangedListener {

    void a(NavController controller, NavDestination destination);

    @Override
    default void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        a(controller, destination);
    }
}
