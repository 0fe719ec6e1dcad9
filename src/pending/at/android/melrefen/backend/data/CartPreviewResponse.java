/*
 * Cart preview, either filled by Gson from the "cart" and "bonus" JSON keys or built directly. The
 * no-arg and two-argument constructors mark success; the String constructor marks a failure with
 * an error code and no cart.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response containing a cart
 */
public class CartPreviewResponse {

    @SerializedName("cart")
    private CartResponse mCart;

    @SerializedName("bonus")
    private Bonus mBonus;

    private final String mErrorCode;

    private final boolean mSuccess;

    public CartPreviewResponse() {
        mErrorCode = null;
        mSuccess = true;
    }

    public CartPreviewResponse(String errorCode) {
        this.mSuccess = false;
        this.mErrorCode = errorCode;
    }

    public CartPreviewResponse(CartResponse cartResponse, Bonus bonus) {
        mSuccess = true;
        mErrorCode = null;
        this.mCart = cartResponse;
        this.mBonus = bonus;
    }


    public String getErrorCode() {
        return mErrorCode;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public Bonus getBonus(){
        return mBonus;
    }

    /**
     * Reads through to CartResponse.getProducts, which also copies each line's price onto its
     * product. On a failure response mCart is null, and this call throws NullPointerException.
     */
    public List<CartProductResponse> getProducts(){
        return mCart.getProducts();
    }

    @Override
    public String toString() {
        return "CartPreviewResponse{" +
                "mErrorCode='" + mErrorCode + '\'' +
                ", mSuccess=" + mSuccess +
                ", mBonus=" + mBonus +
                ", mProducts=" + mCart +
                '}';
    }


    /**
     * Bonus code and value exactly as the JSON gives them; the value stays an unparsed string.
     */
    public static class Bonus {

        @SerializedName("code")
        private String mCode;

        @SerializedName("value")
        private String mValue;

        public String getCode() {
            return mCode;
        }

        public String getValue() {
            return mValue;
        }
    }
}
