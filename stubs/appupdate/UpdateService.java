// Stand-in for the Play in-app update library's client of the Play Store update service. There is
// no Play Store here: connection stays null, so a request fails with ERROR_PLAY_STORE_NOT_FOUND and
// an update check reports that no update is available.
package appupdate;

import logging.TagLogger;
import serviceconnection.ServiceConnectionManager;

public final class UpdateService {
    public static final TagLogger LOGGER = new TagLogger("AppUpdateService");

    public final ServiceConnectionManager connection = null;
}
