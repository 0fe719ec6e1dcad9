/*
 * Maps one order from JSON through Gson, including nested bank details as BankDataResponse, an
 * Address, a creation Date and a Status enum. Apart from the shipping-labels URL, which has a
 * setter, the order fields are read-only after parsing. The nested BankDataResponse likewise lets
 * only its type and marketplace be replaced. toString gives a one-line summary of the order.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.Address;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OrderResponse {

    /**
     * core_order_id and id are separate numbers; each defaults to 0 when its key is missing.
     */
    @SerializedName("core_order_id")
    private long mCoreId;

    @SerializedName("status")
    private Status mStatus;

    /**
     * Prices stay the strings sent by the server; this class does no number parsing on them.
     */
    @SerializedName("total_price")
    private String mTotalPrice;

    @SerializedName("estimated_total_price")
    private String mEstimatedTotalPrice;

    @SerializedName("bank_account")
    private BankDataResponse mBankData;

    @SerializedName("address")
    private Address mAddress;

    @SerializedName("created")
    private Date mCreated;

    @SerializedName("id")
    private long mId;

    @SerializedName("position_count")
    private int mPositionCount;

    /**
     * Unlike the other fields, this one has no m prefix and can be changed after parsing through
     * setShippingLabelsURL.
     */
    @SerializedName("shipping_labels")
    private String shippingLabelsURL;

    public OrderResponse() {
    }

    public long getCoreId() {
        return mCoreId;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public String getEstimatedTotalPrice() {
        return mEstimatedTotalPrice;
    }

    public BankDataResponse getBankData() {
        return mBankData;
    }

    public Date getCreated() {
        return mCreated;
    }

    public long getId() {
        return mId;
    }

    public int getPositionCount() {
        return mPositionCount;
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getShippingLabelsURL() { return shippingLabelsURL; }

    public void setShippingLabelsURL(String shippingLabelsURL) {
        this.shippingLabelsURL = shippingLabelsURL;
    }

    /**
     * Each constant matches its lowercase JSON value through the annotation, so renaming a
     * constant does not change what is parsed.
     */
    public enum Status {
        @SerializedName("created") CREATED,
        @SerializedName("creating") CREATING,
        @SerializedName("exported") EXPORTED,
        @SerializedName("processing") PROCESSING,
        @SerializedName("needs_user_interaction") NEEDS_USER_INTERACTION,
        @SerializedName("completed") COMPLETED
    }

    /**
     * Lists every mapped field except the shipping-labels URL. mBankData prints through
     * Object.toString because BankDataResponse has no override, so account details do not appear
     * in this string.
     */
    @Override
    public String toString() {
        return "OrderResponse{" +
                "mCoreId=" + mCoreId +
                ", mId=" + mId +
                ", mPositionCount=" + mPositionCount +
                ", mStatus=" + mStatus +
                ", mTotalPrice='" + mTotalPrice + '\'' +
                ", mEstimatedTotalPrice='" + mEstimatedTotalPrice + '\'' +
                ", mBankData=" + mBankData +
                ", mAddress=" + mAddress +
                ", mCreated=" + mCreated +
                '}';
    }

    /**
     * Nested bank-account details of an order. getStatus returns the raw string, which callers can
     * compare with STATUS_INVALID, and only type and marketplace have setters.
     */
    public static class BankDataResponse {

        public static final String STATUS_INVALID = "invalid";

        @SerializedName(value = "id")
        private long mId;

        @SerializedName(value = "account")
        private String account;

        /**
         * The JSON key is "bank", while the field and its getter call it a sort code.
         */
        @SerializedName(value = "bank")
        private String bankSortCode;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "marketplace")
        private String marketplace;

        @SerializedName(value = "holder")
        private String mHolder;

        @SerializedName(value = "status")
        private String mStatus;

        public BankDataResponse() {
        }

        public long getId() {
            return mId;
        }

        public String getHolder() {
            return mHolder;
        }

        public String getAccount() {
            return account;
        }

        public String getBankSortCode() {
            return bankSortCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMarketplace() {
            return marketplace;
        }

        public void setMarketplace(String marketplace) {
            this.marketplace = marketplace;
        }

        public String getStatus() {
            return mStatus;
        }
    }

}
