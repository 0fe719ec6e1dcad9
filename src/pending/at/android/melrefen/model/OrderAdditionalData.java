/*
 * Bundles an Order with its product list, a bonus code and its value, and a return shipping fee,
 * all amounts held as strings. The AsBigDecimal getters parse on demand through
 * DimensionConverter. getRejectedProductsValue walks the products and totals those marked
 * rejected.
 */
package at.android.melrefen.model;

import java.math.BigDecimal;
import java.util.List;

import unnamed.DimensionConverter;

public class OrderAdditionalData {

    private final Order mOrder;
    private final List<OrderProduct> mProducts;
    private final String mBonusCode;
    private final String mBonusCodeValue;
    private final String mReturnShippingFee;

    public OrderAdditionalData(Order order, List<OrderProduct> products, String bonusCode, String bonusCodeValue, String returnShippingFee) {
        mOrder = order;
        mProducts = products;
        mBonusCode = bonusCode;
        mBonusCodeValue = bonusCodeValue;
        mReturnShippingFee = returnShippingFee;
    }

    public Order getOrder() {
        return mOrder;
    }

    public List<OrderProduct> getProducts() {
        return mProducts;
    }

    public String getBonusCode() {
        return mBonusCode;
    }

    public String getBonusCodeValue() {
        return mBonusCodeValue;
    }

    public BigDecimal getBonusCodeValueAsBigDecimal() {
        return DimensionConverter.toBigDecimal(getBonusCodeValue());
    }

    public String getReturnShippingFee() {
        return mReturnShippingFee;
    }

    public BigDecimal getReturnShippingFeeAsBigDecimal() {
        return DimensionConverter.toBigDecimal(mReturnShippingFee);
    }

    /**
     * Starts from zero and adds the parsed value of each product whose status is REJECTED. For
     * example, products worth 10.00 rejected, 5.00 paid and 2.50 rejected give 12.50. An empty
     * list gives zero, and a null list throws NullPointerException when the loop starts.
     */
    public BigDecimal getRejectedProductsValue() {
        BigDecimal rejectedValue = BigDecimal.ZERO;
        for (OrderProduct product: mProducts) {
            // Any status other than REJECTED leaves the running sum unchanged, including a null
            // status.
            rejectedValue = product.getStatus() == OrderProductStatus.REJECTED ? rejectedValue.add(product.getValueAsBigDecimal()) : rejectedValue;
        }
        return rejectedValue;
    }

    @Override
    public String toString() {
        return "OrderAdditionalData{" +
                "mProducts=" + mProducts +
                ", mBonusCode='" + mBonusCode + '\'' +
                ", mBonusCodeValue='" + mBonusCodeValue + '\'' +
                ", mReturnShippingFee='" + mReturnShippingFee + '\'' +
                '}';
    }
}
