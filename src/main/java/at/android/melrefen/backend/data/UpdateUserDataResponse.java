/*
 * Result of a user-data update, in one of three shapes chosen by the factory used: success,
 * failure with per-field UserError details, or failure with a bare error code. Each protected
 * constructor sets all three final fields, so at most one of getErrors and getErrorCode is
 * non-null, and both are null on success.
 */
package at.android.melrefen.backend.data;

public class UpdateUserDataResponse {

    private final boolean mSuccess;
    private final UserError mErrors;
    private final String mErrorCode;

    public static UpdateUserDataResponse createValid() {
        return new UpdateUserDataResponse();
    }

    public static UpdateUserDataResponse createInvalid(UserError errors) {
        return new UpdateUserDataResponse(errors);
    }

    public static UpdateUserDataResponse createInvalid(String errorCode) {
        return new UpdateUserDataResponse(errorCode);
    }

    protected UpdateUserDataResponse(UserError errors) {
        mErrors = errors;
        mSuccess = false;
        mErrorCode = null;
    }

    protected UpdateUserDataResponse(String errorCode) {
        mErrors = null;
        mSuccess = false;
        mErrorCode = errorCode;
    }

    protected UpdateUserDataResponse() {
        mSuccess = true;
        mErrors = null;
        mErrorCode = null;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public UserError getErrors() {
        return mErrors;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Prints the flag and the field errors only; a failure that carries just a code therefore
     * shows mErrors=null.
     */
    @Override
    public String toString() {
        return "UpdateUserDataResponse{" +
                "mSuccess=" + mSuccess +
                ", mErrors=" + mErrors +
                '}';
    }
}
