/*
 * Groups validation errors from registration into user, address and bank-data parts, each null
 * when that part had no errors. The three has-methods sort a form error into personal-data errors,
 * bank-data errors or neither, so callers can branch on them.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterFormError implements Serializable {

    @SerializedName("user")
    private UserError mUserError;

    @SerializedName("address")
    private AddressError mAddressError;

    @SerializedName("bankdata")
    private BankDataError mBankDataError;

    public RegisterFormError(UserError userError, AddressError addressError, BankDataError bankDataError) {
        mUserError = userError;
        mAddressError = addressError;
        mBankDataError = bankDataError;
    }

    public UserError getUserError() {
        return mUserError;
    }

    public AddressError getAddressError() {
        return mAddressError;
    }

    public BankDataError getBankDataError() {
        return mBankDataError;
    }

    public boolean hasPersonalDataErrors() {
        return mUserError != null || getAddressError() != null;
    }

    public boolean hasBankDataErrors() {
        return mBankDataError != null;
    }

    /**
     * True only when both other checks are false, meaning all three parts are null; for example, a
     * response with only a "bankdata" key gives false here.
     */
    public boolean hasOtherErrors() {
        return !hasBankDataErrors() && !hasPersonalDataErrors();
    }
}
