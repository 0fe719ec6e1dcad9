/*
 * Result of a password change in one of three shapes, each with its own factory: success with no
 * code and no errors, failure with an error code, or failure with per-field errors. Every
 * constructor leaves at least one of code and errors null. On a failure, callers check isSuccess
 * and then read whichever of getErrorCode or getErrors is set.
 */
package at.android.melrefen.backend.data;

/**
 * A response to an edit password request
 */
public class EditPasswordResponse {

    private final boolean mSuccess;
    private final String mErrorCode;
    private final EditPasswordError mErrors;

    public static EditPasswordResponse createValidResponse() {
        return new EditPasswordResponse();
    }

    public static EditPasswordResponse createInvalidResponse(String errorCode) {
        return new EditPasswordResponse(errorCode);
    }

    public static EditPasswordResponse createInvalidResponse(EditPasswordError errors) {
        return new EditPasswordResponse(errors);
    }

    /**
     * Unlike the other two constructors this one is public, so field errors can also be wrapped
     * without the factory.
     */
    public EditPasswordResponse(EditPasswordError errors) {
        this.mErrors = errors;
        this.mErrorCode = null;
        this.mSuccess = false;
    }

    protected EditPasswordResponse() {
        this.mSuccess = true;
        this.mErrorCode = null;
        this.mErrors = null;
    }

    protected EditPasswordResponse(String errorCode) {
        this.mErrorCode = errorCode;
        this.mSuccess = false;
        this.mErrors = null;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public EditPasswordError getErrors() {
        return mErrors;
    }

}
