/*
 * Minimal success-or-failure result: createValidResponse gives success with a null code, and
 * createInvalidResponse gives failure with the given code. Both fields are final, so a response
 * never changes after it is built.
 */
package at.android.melrefen.backend.data;

/**
 * A generic response with a success flag and an error code
 */
public class GenericResponse {

    private final boolean mSuccess;
    private final String mErrorCode;

    public static GenericResponse createValidResponse() {
        return new GenericResponse();
    }

    public static GenericResponse createInvalidResponse(String errorCode) {
        return new GenericResponse(errorCode);
    }

    protected GenericResponse() {
        this.mSuccess = true;
        this.mErrorCode = null;
    }

    protected GenericResponse(String errorCode) {
        this.mErrorCode = errorCode;
        this.mSuccess = false;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        // A successful response prints as mErrorCode='null', because a null String is concatenated
        // as the text null.
        return "GenericResponse{" +
                "mSuccess=" + mSuccess +
                ", mErrorCode='" + mErrorCode + '\'' +
                '}';
    }
}
