// Stand-in for a part of Firebase measurement (Firebase can't be had here): the callback that receives trigger URIs.
package app.analytics;

import android.os.RemoteException;

import java.util.List;

public interface TriggerUriCallback {
    void onTriggerUris(List uris) throws RemoteException;
}
