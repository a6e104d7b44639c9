// Stand-in for UMP's consent-form load-failure callback (OnConsentFormLoadFailureListener).
package consent;

public interface FormCallback {
    void onFailure(FormError error);
}
