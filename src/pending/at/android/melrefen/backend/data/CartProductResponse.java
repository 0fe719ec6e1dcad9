/*
 * One cart line as Gson fills it: product key, nested product, quantity and price string. The line
 * price is stored here, and CartResponse.getProducts copies it onto the nested product.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

/**
 * {@link com.google.gson.Gson} response of the cart API call
 */
public class CartProductResponse {

    @SerializedName("product_pk")
    private String mId;

    @SerializedName("product")
    private ProductResponse mProductResponse;

    /**
     * A missing quantity key leaves 0.
     */
    @SerializedName("quantity")
    private int mQuantity;

    @SerializedName("price")
    private String mPrice;

    public int getQuantity() {
        return mQuantity;
    }

    public String getId() {
        return mId;
    }

    public String getPrice() {
        return mPrice;
    }

    public ProductResponse getProductResponse() {
        return mProductResponse;
    }

    @Override
    public String toString() {
        return "CartProductResponse{" +
                "mQuantity=" + mQuantity +
                ", mId='" + mId + '\'' +
                ", mPrice='" + mPrice + '\'' +
                ", mProductResponse=" + mProductResponse +
                '}';
    }

    /**
     * Reads and writes the same field as getPrice, so a price set here is what CartResponse later
     * copies onto the product.
     */
    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }
}
