/*
 * Serializable, Gson-mapped bank account of the user, of type sepa or bacs, stored in
 * MelrefenPreferences through the static update and remove helpers. Getters for holder and account
 * turn null into an empty string, the account can be shown masked, and isValid requires the sort
 * code only in the UK marketplace. Unlike Address.update, saving here posts no event.
 */
package at.android.melrefen.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.MarketplaceConstants;

public class BankData implements Serializable {


    public static String TYPE_SPEA = "sepa";
    public static String TYPE_BACS = "bacs";

    @SerializedName("id")
    private Integer mId;

    @SerializedName("marketplace")
    private String mMarketplace;

    @SerializedName("holder")
    private String mHolder;

    @SerializedName("account")
    private String bankAccount;

    @SerializedName("bank")
    private String bankSortCode;

    /**
     * One of sepa or bacs
     */
    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;

    public BankData(String type, Integer id, String holder, String account, String bic) {
        mId = id;
        mHolder = holder;
        bankAccount = account;
        // The bic argument is stored as the sort code; one field serves both.
        bankSortCode = bic;
        this.type = type;
    }

    /**
     * Same as the constructor above but leaves the id null.
     */
    public BankData(String type, String holder, String account, String bic) {
        mHolder = holder;
        bankAccount = account;
        bankSortCode = bic;
        this.type = type;
    }

    /**
     * Override the user saved bank data
     */
    public static void update(BankData bankData) {
        // Passing null, as remove does, stores null in place of the saved data.
        MelrefenPreferences.getInstance().setBankData(bankData);
    }

    /**
     * Remove user bank data
     */
    public static void remove(){
        update(null);
    }

    public String getHolder() {
        // Null becomes an empty string, so callers can show it or test its length without a null
        // check.
        return mHolder == null ? "" : mHolder;
    }

    public void setHolder(String holder) {
        mHolder = holder;
    }

    public String getBankAccount() {
        return bankAccount == null ? "" : bankAccount;
    }

    /**
     * Writes the same field as setBankAccount.
     */
    public void setIBAN(String account) {
        bankAccount = account;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    /**
     * Returns the stored sort code as is, with no formatting applied, and may be null.
     */
    public String getFormattedBIC() {
        return bankSortCode;
    }

    /**
     * Apply mask to bank account and return obfuscated value, keeping the last 3 characters visible
     */
    public String getObfuscatedBankAccountNr() {
        String accountToObfuscate = bankAccount;
        String obfuscatedAccount = "";
        // A null or empty account yields an empty string.
        if (!TextUtils.isEmpty(accountToObfuscate)) {
            // Characters to mask are the length minus three, or zero for three or fewer; e.g.
            // "ABCD1234" has length 8, so 5 are masked.
            int numMaskableChars = accountToObfuscate.length() - (accountToObfuscate.length() > 3 ? 3 : accountToObfuscate.length());
            char[] mask = new char[numMaskableChars];
            Arrays.fill(mask, '*');
            StringBuilder b = new StringBuilder(accountToObfuscate);
            // Replaces that same leading range with the asterisks, turning "ABCD1234" into
            // "*****234"; for three or fewer characters the range is empty and the value comes
            // back unchanged.
            b.replace(0, accountToObfuscate.length() - (accountToObfuscate.length() <= 3 ? accountToObfuscate.length() : 3), new String(mask));
            obfuscatedAccount = b.toString();
        }
        return obfuscatedAccount;
    }

    public boolean isValid() {
        // Reads the marketplace at call time, so the same object can be valid in one marketplace
        // and invalid in another.
        if (MarketplaceConstants.MARKETPLACE_UK.equalsIgnoreCase(MelrefenPreferences.getInstance().getAppMarketplace())) {
            return !(TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(mHolder) || TextUtils.isEmpty(bankSortCode));
        } else {
            return !(TextUtils.isEmpty(mHolder) || TextUtils.isEmpty(bankAccount));
        }
    }


    public String getBankSortCode() {
        return bankSortCode;
    }

    public void setBankSortCode(String bankSortCode) {
        this.bankSortCode = bankSortCode;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
