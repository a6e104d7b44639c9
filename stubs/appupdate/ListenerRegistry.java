// Stand-in for the Play in-app update library's registry of install-state listeners. No install
// state is ever broadcast here, so there is nothing to register with the system.
package appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

import logging.TagLogger;

public final class ListenerRegistry {
    public final TagLogger logger = new TagLogger("AppUpdateListenerRegistry");
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

    public void updateRegistration() {
        logger.info("%d install-state listener(s); no install states are sent here", listeners.size());
    }
}
