/*
 * Holds a return decision filled from JSON through Gson: an id, a shipping fee kept as a string
 * and parsed on demand, and a free-text decision. Unlike PaymentDecision, the decision is a plain
 * string.
 */
package at.android.melrefen.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import unnamed.DimensionConverter;

public class ReturnDecision implements Serializable {

    @SerializedName("id")
    private long mId;
    @SerializedName("shipping_fee")
    private String mShippingFee;
    @SerializedName("decision")
    private String mDescision;


    /**
     * A null or empty decision string counts as undecided, and any other text counts as decided.
     */
    public boolean isDecided() {
        return !TextUtils.isEmpty(mDescision);
    }

    public long getId() {
        return mId;
    }

    public String getShippingFee() {
        return mShippingFee;
    }

    public BigDecimal getShippingFeeAsBigDecimal() {
        return DimensionConverter.toBigDecimal(mShippingFee);
    }

    public String getDescision() {
        return mDescision;
    }

    @Override
    public String toString() {
        return "ReturnDecision{" +
                "mId=" + mId +
                ", mShippingFee='" + mShippingFee + '\'' +
                ", mDescision='" + mDescision + '\'' +
                '}';
    }
}
