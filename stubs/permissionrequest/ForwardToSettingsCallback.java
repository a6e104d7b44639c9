// Stand-in for the bundled permission helper's forward-to-settings callback: told which
// permissions were denied for good, with the scope to send the user to the app's settings from.
package permissionrequest;

import java.util.List;

import f3.DeniedScope;

public interface ForwardToSettingsCallback {
    void onForwardToSettings(DeniedScope scope, List<String> deniedList);
}
