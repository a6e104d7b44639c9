package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface. Every call goes through transact on the wrapped remote
 * binder, and that binder is also what asBinder returns.
 */
public final class RemoteProxy implements RemoteInterface, IInterface {

    public final IBinder remote;

    public RemoteProxy(IBinder binder) {
        this.remote = binder;
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    // Sends the parcel to the remote binder and returns the reply; the sent parcel is always recycled.
    public final Parcel transact(Parcel parcel, int request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call, so the reply is filled before transact
            // returns.
            this.remote.transact(request, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the reply is
            // handed back.
            reply.readException();
            // On success the caller owns the reply and must recycle it.
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
