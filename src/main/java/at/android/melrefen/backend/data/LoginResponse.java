/*
 * Holds the user profile returned by a login call, or a failure that carries only an error code.
 * Gson fills the profile fields from the JSON keys named in the annotations. The two constructors
 * decide the outcome: the public no-arg one, which Gson also uses, marks success, while
 * createInvalidResponse goes through the protected one and leaves every profile field unset.
 * Callers check isSuccess before reading the profile getters.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("id")
    private long mUserId;

    @SerializedName("token")
    private String mToken;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("marketplace")
    private String mMarketplace;

    @SerializedName("newsletter_subscription")
    private String mNewsletterSubscription;

    @SerializedName("language")
    private String mPreferredLanguage;

    /**
     * Each constructor sets this and mSuccess together, so mErrorCode is null exactly when
     * mSuccess is true.
     */
    private final String mErrorCode; // only set when isSuccess == false
    private final boolean mSuccess;

    public static LoginResponse createInvalidResponse(String errorCode) {
        return new LoginResponse(errorCode);
    }

    protected LoginResponse(String errorCode) {
        mErrorCode = errorCode;
        mSuccess = false;
    }

    public LoginResponse() {
        mErrorCode = null;
        mSuccess = true;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getPreferredLanguage() {
        return mPreferredLanguage;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * The primitive field is autoboxed, so the result is never null; an id missing from the JSON
     * reads as 0.
     */
    public Long getUserId() {
        return mUserId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getGender() {
        return mGender;
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    public String getNewsletterSubscription() {
        return mNewsletterSubscription;
    }
}
