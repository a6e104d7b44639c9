// Stand-in for the Google Mobile Ads internal initialisation-complete callback (a remote
// interface): told the adapter states once initialisation is done.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface gm {
    void F2(List<?> adapterStatuses) throws RemoteException;
}
