// Stand-in for a UMP internal provider of the available consent form.
package wrappers;

import consent.FormInfo;
import consent.Provider;

public final class ResultWrapper implements Provider {
    private final FormInfo formInfo;

    public ResultWrapper(int kind, FormInfo formInfo) {
        this.formInfo = formInfo;
    }

    @Override
    public Object get() {
        return formInfo;
    }
}
