// Stand-in for UMP's provider of a consent form's parts (application, web view, consent store,
// loader, executor). Not kotlin.Unit. No form is built here, so it hands out nothing.
package consent;

public final class Unit implements Provider {
    public Unit(Provider application, Provider wrapped, Provider webView, Provider consentStore, Provider loader, Provider executor) {
    }

    @Override
    public Object get() {
        return null;
    }
}
