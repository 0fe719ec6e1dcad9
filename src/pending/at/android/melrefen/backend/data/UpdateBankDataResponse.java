/*
 * Result of a bank-data update: either success with the stored BankData or failure with
 * BankDataError details, chosen by the factory called. Each constructor fixes all three final
 * fields at once, so getBankData is null on failure and getErrors is null on success.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.BankData;

public class UpdateBankDataResponse {

    private final boolean mSuccess;
    private final BankDataError mErrors;
    private final BankData mBankData;

    public static UpdateBankDataResponse createValid(BankData bankData) {
        return new UpdateBankDataResponse(bankData);
    }

    /**
     * Passing null still produces a failure, with getErrors returning null, because the flag comes
     * from the constructor chosen and not from the argument.
     */
    public static UpdateBankDataResponse createInvalid(BankDataError errors) {
        return new UpdateBankDataResponse(errors);
    }

    protected UpdateBankDataResponse(BankData bankData) {
        mBankData = bankData;
        mSuccess = true;
        mErrors = null;
    }

    protected UpdateBankDataResponse(BankDataError errors) {
        mSuccess = false;
        mErrors = errors;
        mBankData = null;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public BankDataError getErrors() {
        return mErrors;
    }

    public BankData getBankData() {
        return mBankData;
    }

    @Override
    public String toString() {
        return "UpdateBankDataResponse{" +
                "mSuccess=" + mSuccess +
                ", mErrors=" + mErrors +
                ", mBankData=" + mBankData +
                '}';
    }
}
