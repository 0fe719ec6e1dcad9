/*
 * A snapshot of one sale: ids, position count, sale date, status, money amounts kept as strings,
 * and the linked payment decision, return decision, address and bank data. The AsBigDecimal
 * getters parse the stored strings through DimensionConverter on every call, and nothing is
 * cached. Every field except the shipping labels URL is final, so that URL is the only value that
 * can change after construction. OrderDateComparator sorts these objects by sale date, and
 * OrderAdditionalData wraps one together with its products.
 */
package at.android.melrefen.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import unnamed.DimensionConverter;

public class Order implements Serializable {

    private final long mId;
    private final long mOrderCoreId;
    private final int mPositionCount;
    /**
     * getSaleDate returns this Date object itself, so a caller that mutates it also changes this
     * order's sale date.
     */
    private final Date mSaleDate;
    private final String mTotalValue;
    private final OrderStatus mOrderStatus;
    private final String mEstimatedValue;
    private final PaymentDecision mPaymentDecision;
    private final ReturnDecision mReturnDecision;
    private final Address mAddress;
    private final BankData mBankData;
    /**
     * This is the only non-final field, so it can be filled in after construction through
     * setShippingLabelsURL.
     */
    private String shippingLabelsURL;

    /**
     * totalValue comes before saleDate here, unlike the field order. Arguments are stored as given
     * with no checks, so any reference may be null.
     */
    public Order(long id, long orderCoreId, int positionCount, String totalValue, Date saleDate, OrderStatus orderStatus,
                 String estimatedValue, PaymentDecision paymentDecision, ReturnDecision returnDecision,
                 Address address, BankData bankData, String shippingLabels) {
        mId = id;
        mOrderCoreId = orderCoreId;
        mPositionCount = positionCount;
        mTotalValue = totalValue;
        mSaleDate = saleDate;
        mOrderStatus = orderStatus;
        mEstimatedValue = estimatedValue;
        mPaymentDecision = paymentDecision;
        mReturnDecision = returnDecision;
        mAddress = address;
        mBankData = bankData;
        shippingLabelsURL = shippingLabels;

    }

    public long getId() {
        return mId;
    }

    public long getOrderCoreId() {
        return mOrderCoreId;
    }

    public String getTotalValue() {
        return mTotalValue;
    }

    public Date getSaleDate() {
        return mSaleDate;
    }

    public String getEstimatedValue() {
        return mEstimatedValue;
    }

    /**
     * The total string is parsed again on each call. What a null or malformed string yields is
     * decided by DimensionConverter.
     */
    public BigDecimal getTotalValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(getTotalValue());
    }

    public BigDecimal getEstimatedValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(getEstimatedValue());
    }

    public OrderStatus getStatus() {
        return mOrderStatus;
    }

    public PaymentDecision getPaymentDecision() {
        return mPaymentDecision;
    }

    public ReturnDecision getReturnDecision() {
        return mReturnDecision;
    }

    public int getPositionCount() {
        return mPositionCount;
    }

    public Address getAddress() {
        return mAddress;
    }

    public BankData getBankData() {
        return mBankData;
    }

    public String getShippingLabelsURL() {
        return shippingLabelsURL;
    }

    public void setShippingLabelsURL(String shippingLabelsURL) {
        this.shippingLabelsURL = shippingLabelsURL;
    }
}
