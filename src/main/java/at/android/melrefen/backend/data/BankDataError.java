/*
 * Validation messages for bank data (holder, IBAN, BIC), filled by Gson; a field stays null when
 * its key is missing from the error JSON.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bank data error returned with a response
 */
public class BankDataError implements Serializable {
    @SerializedName("holder")
    private String[] mHolder;
    @SerializedName("iban")
    private String[] mIBAN;
    @SerializedName("bic")
    private String[] mBIC;

    public String[] getHolder() {
        return mHolder;
    }

    public String[] getIBAN() {
        return mIBAN;
    }

    public String[] getBIC() {
        return mBIC;
    }
}
