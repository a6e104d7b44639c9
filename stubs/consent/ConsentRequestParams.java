// Stand-in for UMP com.google.android.ump.ConsentRequestParameters; debugSettings stands in for
// its ConsentDebugSettings.
package consent;

public final class ConsentRequestParams {
    public DebugSettings debugSettings;

    public static final class DebugSettings {
        public boolean enabled;
    }
}
