/*
 * An abstract Binder for RemoteInterface with transaction code 0.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {

    public static final int transactionCode = 0;
}
