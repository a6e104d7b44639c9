// Stand-in for the bundled permission helper's request chain, which R8 merged into this class name:
// j(task) appends a step after the last one, K is the first step and L the last.
package com.google.android.gms.internal.measurement;

import permissionrequest.PermissionDialogCallback;

public final class h5_2 {
    public Object K;
    public Object L;

    public h5_2(int kind, int unused) {
    }

    public void j(PermissionDialogCallback task) {
        if (K == null) {
            K = task;
        }
        if (L != null) {
            ((PermissionDialogCallback) L).next = task;
        }
        L = task;
    }
}
