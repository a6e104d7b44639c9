// Stand-in for the Google Mobile Ads internal click-signal provider. There is no ad service here,
// so there are no click signals: it gives an empty string.
package u7;

public final class SignalProvider {
    public String getClickSignals(String clickString) {
        return "";
    }
}
