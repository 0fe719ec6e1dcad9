/*
 * Carries a checkout result: Gson fills total price, id and order id from JSON, while the success
 * flag and error code depend on the constructor. Gson uses the no-arg constructor, which marks a
 * parsed response as successful. createInvalidResponse builds a failure that has only an error
 * code, leaving both ids 0 and the price null.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * A checkout response containing information about the checkout(transaction and order id, total
 * price)
 */
public class CheckoutRequestResponse {

    @SerializedName("total_price")
    private String mTotalValue;
    @SerializedName("id")
    private long mId;
    @SerializedName("core_order_id")
    private long mTransactionId;

    private final boolean mSuccess;
    private final String mErrorCode;

    public static CheckoutRequestResponse createInvalidResponse(String errorCode) {
        return new CheckoutRequestResponse(errorCode);
    }

    protected CheckoutRequestResponse() {
        mSuccess = true;
        mErrorCode = null;
    }

    protected CheckoutRequestResponse(String errorCode) {
        this.mErrorCode = errorCode;
        this.mSuccess = false;
    }

    public long getId() {
        return mId;
    }

    public long getTransactionId() {
        return mTransactionId;
    }

    /**
     * Parses the price string with US number formatting into a BigDecimal, so "1,234.50" gives
     * 1234.50. Parsing stops at the first character it cannot read, so "12.5x" gives 12.5. Text
     * that does not start with a number is rethrown as an unchecked RuntimeException.
     */
    public BigDecimal getTotalValue() {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.setParseBigDecimal(true);
        try {
            return (BigDecimal) format.parseObject(mTotalValue);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
