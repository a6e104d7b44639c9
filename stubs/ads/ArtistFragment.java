// Stand-in for the Google Mobile Ads internal ad listener (a remote interface) that the SDK's
// fallback loaders tell of a failed load.
package ads;

import android.os.RemoteException;

public interface ArtistFragment {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
