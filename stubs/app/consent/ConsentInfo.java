// Stand-in for UMP (User Messaging Platform) com.google.android.ump.ConsentInformation, as the
// consent component hands it out (consent.FragmentBinding.from(context).consentInfoProvider).
// Consent can't be asked here and isn't required: the status is NOT_REQUIRED, so ads may be
// requested (and then get no fill from the ads stand-in).
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentInfo {
    public static final int NOT_REQUIRED = 1;

    public final Store store = new Store();

    public boolean canRequestAds() {
        return store.value.get() == NOT_REQUIRED;
    }

    /** Whether consent info is ready, so that no consent form has to be loaded. */
    public boolean isReady() {
        return canRequestAds();
    }

    /** The stored consent status. */
    public static final class Store {
        public final AtomicReference<Integer> value = new AtomicReference<>(NOT_REQUIRED);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(consent.FormError error);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(consent.FormError error);
    }
}
