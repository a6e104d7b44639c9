// Stand-in for UMP's consent-form loader (the web-view form). No form can be shown here: a load
// reports that through the failure callback, and callbackRef lets only one path report.
package consent;

import java.util.concurrent.atomic.AtomicReference;

import forms.ConsentFormLoader;

public final class FormLoader {
    public final AtomicReference<FormCallback> callbackRef = new AtomicReference<>();

    public void load(ConsentFormLoader onLoaded, FormCallback onFailure) {
        callbackRef.set(onFailure);
        FormCallback callback = callbackRef.getAndSet(null);
        if (callback != null) {
            callback.onFailure(new FormError(1, "Consent forms can't be shown here.").build());
        }
    }
}
