/*
 * Reports the result of a newsletter request as a success flag plus, for failures only, an error
 * code. Instances come only from the two factories, since both constructors are protected, and
 * each constructor sets the flag and the code together.
 */
package at.android.melrefen.backend.data;

public class NewsletterResponse {

    private final String mErrorCode; // only set when isSuccess == false
    private final boolean mSuccess;

    public static NewsletterResponse createValidResponse() {
        return new NewsletterResponse();
    }

    public static NewsletterResponse createInvalidResponse(String errorCode) {
        return new NewsletterResponse(errorCode);
    }

    protected NewsletterResponse() {
        mErrorCode = null;
        mSuccess = true;
    }

    protected NewsletterResponse(String errorCode) {
        mErrorCode = errorCode;
        mSuccess = false;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
