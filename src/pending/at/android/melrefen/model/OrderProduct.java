/*
 * One product line of an order, filled from JSON through Gson annotations or built directly by the
 * constructor. The price stays a string and is parsed by getValueAsBigDecimal. OrderAdditionalData
 * checks the status when it totals rejected products. A numeric rejection reason id becomes
 * display text only when a Context is supplied, through a static map from ids to string resources.
 */
package at.android.melrefen.model;

import android.content.Context;

import at.android.melrefen.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import unnamed.DimensionConverter;

public class OrderProduct implements Serializable {

    /**
     * Only ids 1 to 10 have entries. Any other id, including the -1 default, has no entry, so
     * getRejectionReason returns null for it.
     */
    private static final Map<Integer, Integer> mRejectionReasonMap = new HashMap<>();

    static {
        mRejectionReasonMap.put(1, R.string.product_rejection_reason_1);
        mRejectionReasonMap.put(2, R.string.product_rejection_reason_2);
        mRejectionReasonMap.put(3, R.string.product_rejection_reason_3);
        mRejectionReasonMap.put(4, R.string.product_rejection_reason_4);
        mRejectionReasonMap.put(5, R.string.product_rejection_reason_5);
        mRejectionReasonMap.put(6, R.string.product_rejection_reason_6);
        mRejectionReasonMap.put(7, R.string.product_rejection_reason_7);
        mRejectionReasonMap.put(8, R.string.product_rejection_reason_8);
        mRejectionReasonMap.put(9, R.string.product_rejection_reason_9);
        mRejectionReasonMap.put(10, R.string.product_rejection_reason_10);
    }

    @SerializedName("product_title")
    private String mName;
    @SerializedName("price")
    private String mValue;
    @SerializedName("product_type")
    private String mProductType;
    private final int INVALID_REJECTION_ID = -1;
    @SerializedName("rejection_reason_id")
    private int mRejectionId = INVALID_REJECTION_ID;
    @SerializedName("status")
    private OrderProductStatus mStatus;

    public OrderProduct(String name, String value, int rejectionId, OrderProductStatus status) {
        mName = name;
        mValue = value;
        mRejectionId = rejectionId;
        mStatus = status;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public String getProductType() {
        return mProductType;
    }

    public String getRejectionReason(Context context) {
        // Returns null instead of a placeholder when the id has no entry. Otherwise it resolves
        // the mapped string resource in the given Context; for example, id 3 gives the text of
        // product_rejection_reason_3.
        return !mRejectionReasonMap.containsKey(mRejectionId) ? null : context.getResources().getString(mRejectionReasonMap.get(mRejectionId));
    }

    public OrderProductStatus getStatus() {
        return mStatus;
    }

    public BigDecimal getValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(getValue());
    }
}
