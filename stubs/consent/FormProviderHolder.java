// Stand-in for UMP's holder of the available consent form (formRef) and the factory that builds a
// loader for it. No form is available here, so formRef stays empty.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormProviderHolder {
    public final AtomicReference<FormInfo> formRef = new AtomicReference<>();
    public final Provider factoryProvider;

    FormProviderHolder(final FormFactory factory) {
        this.factoryProvider = new Provider() {
            @Override
            public Object get() {
                return factory;
            }
        };
    }
}
