// Stand-in for a Google Mobile Ads internal remote callback told an error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface qs {
    void A(int errorCode) throws RemoteException;
}
