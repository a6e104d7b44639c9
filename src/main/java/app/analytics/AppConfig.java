/*
 * Gathers the settings a measurement session starts with: the application context, an optional
 * session id and, when a source object is given, values copied from it into the public fields.
 * Without a source, enabled stays true, the strings and dataCollectionDefault stay null, and
 * creationTime stays zero.
 */
package app.analytics;

import android.content.Context;
import android.os.BaseBundle;

public final class AppConfig {
    public final Context appContext;
    public final Long sessionId;
    public String appId;
    public String appVersion;
    public String appName;
    public String appInstanceId;
    public long creationTime;
    public boolean enabled = true;
    public Boolean dataCollectionDefault;
    public com.google.android.gms.internal.measurement.f1_2 remoteConfig;

    public AppConfig(Context context, com.google.android.gms.internal.measurement.f1_2 source, Long l) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        // The application context is stored instead of the caller's context, and it gets its own
        // null check because getApplicationContext can return null.
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.sessionId = l;
        if (source != null) {
            this.remoteConfig = source;
            this.appId = source.O;
            this.appVersion = source.N;
            this.appName = source.M;
            this.enabled = source.L;
            this.creationTime = source.K;
            this.appInstanceId = source.Q;
            BaseBundle bundle = source.P;
            if (bundle != null) {
                // A bundle without the key yields true. With no bundle at all,
                // dataCollectionDefault stays null, so callers can tell an unset value from false.
                this.dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
