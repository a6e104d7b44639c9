// Stand-in for UMP's internal consent state of a consent-info update (not the app-facing
// ConsentInformation, which is app.consent.ConsentInfo): whether consent is required here, and
// the device it was asked for.
package consentcore;

public final class ConsentInfo {
    public final String hashedDeviceId;
    public final boolean consentRequired;

    public ConsentInfo(String hashedDeviceId, boolean consentRequired) {
        this.hashedDeviceId = hashedDeviceId;
        this.consentRequired = consentRequired;
    }
}
