/*
 * Carries only whether a logout worked: the no-arg constructor and createValidResponse yield true,
 * createInvalidResponse yields false, and nothing else is recorded about a failure.
 */
package at.android.melrefen.backend.data;

public class LogoutResponse {

    private boolean mIsSuccess;

    public LogoutResponse(final boolean isSuccess) {
        mIsSuccess = isSuccess;
    }

    public LogoutResponse() {
        mIsSuccess = true;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public static LogoutResponse createInvalidResponse() {
        return new LogoutResponse(false);
    }

    public static LogoutResponse createValidResponse() {
        return new LogoutResponse(true);
    }
}
