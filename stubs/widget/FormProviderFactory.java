// Stand-in for UMP's consent-form loader factory: gives a loader, which here can only report that
// no form can be shown.
package widget;

import consent.FormLoader;
import consent.Provider;
import consent.ResultProvider;
import wrappers.ResultWrapper;

public final class FormProviderFactory implements Provider {
    public FormProviderFactory(Provider application, Provider handler, Provider wrapped, Provider executor, ResultWrapper form, ResultProvider result) {
    }

    @Override
    public Object get() {
        return new FormLoader();
    }
}
