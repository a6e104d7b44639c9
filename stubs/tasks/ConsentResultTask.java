// Stand-in for UMP's Runnable that delivers a successful consent-info update: the consent status
// goes to the consent information the app reads, then the app's
// OnConsentInfoUpdateSuccessListener is told.
package tasks;

import app.consent.ConsentInfo;
import consent.FragmentBinding;
import consentcore.ConsentManager;
import consentfetch.ConsentInfoFetcher;

public final class ConsentResultTask implements Runnable {
    private final ConsentManager manager;
    private final Object successListener;
    private final ConsentInfoFetcher.Result result;

    public ConsentResultTask(ConsentManager manager, Object successListener, ConsentInfoFetcher.Result result, int kind, int unused) {
        this.manager = manager;
        this.successListener = successListener;
        this.result = result;
    }

    @Override
    public void run() {
        ConsentInfo info = (ConsentInfo) FragmentBinding.from(manager.context).consentInfoProvider.get();
        info.store.value.set(result.consentStatus);
        ((ConsentInfo.OnConsentInfoUpdateSuccessListener) successListener).onConsentInfoUpdateSuccess();
    }
}
