// Stand-in for the Firebase Analytics internal log-event task of the measurement client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class y1_2 implements Runnable {
    private final n1_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public y1_2(n1_2 client, String origin, String name, Bundle params, boolean unused) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.logEvent(origin, name, params);
    }
}
