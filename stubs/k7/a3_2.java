// Stand-in for the Google Mobile Ads internal RequestConfigurationParcel (a request configuration
// as sent to the settings manager).
package k7;

public final class a3_2 {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public a3_2(d7.q_2 configuration) {
        this.tagForChildDirectedTreatment = configuration.a;
        this.tagForUnderAgeOfConsent = configuration.b;
    }
}
