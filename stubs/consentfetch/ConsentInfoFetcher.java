// Stand-in for UMP's consent-info fetch (a network call to the consent server). There is no such
// server here: the result says consent and privacy options are not required.
package consentfetch;

import android.app.Application;

import consent.PrivacyOptionsStatus;
import consentcore.ConsentInfo;

public final class ConsentInfoFetcher {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    private final ConsentInfo info;

    public ConsentInfoFetcher(Application application, ConsentInfo info) {
        this.info = info;
    }

    public Result fetch() {
        return new Result(CONSENT_STATUS_NOT_REQUIRED, PrivacyOptionsStatus.NOT_REQUIRED, info);
    }

    public static final class Result {
        public final int consentStatus;
        public final Object privacyStatus;
        public final Object consentInfo;

        Result(int consentStatus, Object privacyStatus, Object consentInfo) {
            this.consentStatus = consentStatus;
            this.privacyStatus = privacyStatus;
            this.consentInfo = consentInfo;
        }
    }
}
