/*
 * Result of a registration: on success, the new user's id, token, profile, bank account and
 * address, mapped from JSON by Gson; on failure, a RegisterFormError describing the form's
 * problems. Gson builds success objects through the protected no-arg constructor, which marks
 * success. Failures come from createInvalidResponse, which leaves every profile field unset. Each
 * constructor sets mSuccess and mErrors together, so callers check isSuccess first and then read
 * either the profile getters or getErrors.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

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

    @SerializedName("bank_account")
    private BankData mBankData;

    @SerializedName("address")
    private Address mAddress;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("marketplace")
    private String mMarketplace;

    @SerializedName("language")
    private String mPreferredLanguage;

    @SerializedName("newsletter_subscription")
    private String mNewsletterSubscription;

    /**
     * Null on success; on failure it holds whatever createInvalidResponse was given, which may
     * itself be null.
     */
    private final RegisterFormError mErrors; // only set when isSuccess == false
    private final boolean mSuccess;

    public static RegisterResponse createInvalidResponse(RegisterFormError errors) {
        return new RegisterResponse(errors);
    }

    protected RegisterResponse() {
        mErrors = null;
        mSuccess = true;
    }

    protected RegisterResponse(RegisterFormError errors) {
        mErrors = errors;
        mSuccess = false;
    }

    /**
     * Autoboxed from the primitive field, so this is never null; a missing id reads as 0.
     */
    public Long getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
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

    public BankData getBankData() {
        return mBankData;
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getPreferredLanguage() {
        return mPreferredLanguage;
    }

    public String getGender() {
        return mGender;
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    public RegisterFormError getErrors() {
        return mErrors;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getNewsletterSubscription() {
        return mNewsletterSubscription;
    }

    /**
     * Shows only the user id and token; profile, address, bank data and errors are left out.
     */
    @Override
    public String toString() {
        return "RegisterResponse{" +
                "mUserId=" + mUserId +
                ", mToken='" + mToken + '\'' +
                '}';
    }
}
