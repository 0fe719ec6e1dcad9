/*
 * Maps one order position from JSON into a type, a value kept as the raw string and a bonus code,
 * all read-only once Gson has filled them.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

public class OrderPositionResponse {
    @SerializedName("type")
    private Type mType;

    @SerializedName("value")
    private String mValue;

    @SerializedName("bonus_code")
    private String mBonusCode;

    public Type getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    public String getBonusCode() {
        return mBonusCode;
    }

    public enum Type {
        /**
         * The annotations tie each constant to its lowercase JSON spelling, so a constant can be
         * renamed without changing what is parsed.
         */
        @SerializedName("bonus") BONUS,
        @SerializedName("return_shipping_fee") RETURN_SHIPPING_FEE
    }
}
