/*
 * Wraps an array of logistic providers with a success flag: the array constructor marks success,
 * while the empty constructor leaves the flag false and the array null.
 */
package at.android.melrefen.backend.data;

import unnamed.LogisticProvider;

public class LogisticProviderResponse {

    private boolean mSuccess;
    private LogisticProvider[] mLogisticProviders;

    public LogisticProviderResponse() {
    }

    /**
     * Success is set whatever the array holds, so even null or empty input counts as success.
     */
    public LogisticProviderResponse(LogisticProvider[] logisticProviders) {
        mLogisticProviders = logisticProviders;
        mSuccess = true;
    }

    public LogisticProvider[] getLogisticProviders() {
        return mLogisticProviders;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
