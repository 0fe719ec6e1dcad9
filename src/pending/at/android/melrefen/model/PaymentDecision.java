/*
 * Holds a payment decision read from JSON through Gson annotations. The class has no constructor
 * arguments or setters, so its values come from deserialization or from the field defaults. Money
 * amounts stay strings and are parsed by DimensionConverter when an AsBigDecimal getter is called.
 * isDecided reports whether the decision field was filled, and the nested Decision enum lists the
 * three JSON values it accepts.
 */
package at.android.melrefen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import unnamed.DimensionConverter;

public class PaymentDecision implements Serializable {

    public static final int INVALID_ID = -1;
    /**
     * Starts at INVALID_ID, so when the JSON has no id, getId reports -1.
     */
    @SerializedName("id")
    private long mId = INVALID_ID;
    @SerializedName("payout_value")
    private String mPayoutValue;
    @SerializedName("bonus_percentage")
    private int mBonusPercentage;
    @SerializedName("expiry_time")
    private Date mExpiryTime;
    @SerializedName("decision")
    private Decision mDescision;
    @SerializedName("bonus_value")
    private String mBonusValue;

    public long getId() {
        return mId;
    }

    public String getPayoutValue() {
        return mPayoutValue;
    }

    public int getBonusPercentage() {
        return mBonusPercentage;
    }

    public Date getExpiryTime() {
        return mExpiryTime;
    }

    public Decision getDescision() {
        return mDescision;
    }

    /**
     * The field stays null when the JSON has no decision or has a value matching none of the
     * Decision names, and in both cases the decision counts as open.
     */
    public boolean isDecided() {
        return mDescision != null;
    }

    public String getBonusValue() {
        return mBonusValue;
    }

    public BigDecimal getBonusValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(mBonusValue);
    }

    public BigDecimal getPayoutValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(mPayoutValue);
    }

    @Override
    public String toString() {
        return "PaymentDecision{" +
                "mId=" + mId +
                ", mPayoutValue='" + mPayoutValue + '\'' +
                ", mBonusPercentage=" + mBonusPercentage +
                ", mExpiryTime=" + mExpiryTime +
                ", mDescision='" + mDescision + '\'' +
                '}';
    }

    public enum Decision {
        @SerializedName("user_bonus")
        BONUS,
        @SerializedName("user_money")
        USER_MONEY,
        @SerializedName("auto_money")
        AUTO_MONEY
    }
}
