/*
 * Result of removing a product from the cart: on success, the remaining cart items; on failure, an
 * error code. Each protected constructor sets the flag, the code and the list together, so
 * getCartProducts is null whenever isSuccess is false and getErrorCode is null whenever it is
 * true.
 */
package at.android.melrefen.backend.data;

import java.util.List;

public class RemoveProductResponse {

    private final String mErrorCode; // only set when isSuccess == false
    private final boolean mSuccess;
    private final List<CartProductResponse> mCartProducts;

    public static RemoveProductResponse createValidResponse(List<CartProductResponse> cartProducts) {
        return new RemoveProductResponse(cartProducts);
    }

    public static RemoveProductResponse createInvalidResponse(String errorCode) {
        return new RemoveProductResponse(errorCode);
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getCartProducts.
     */
    protected RemoveProductResponse(List<CartProductResponse> cartProducts) {
        mErrorCode = null;
        mSuccess = true;
        this.mCartProducts = cartProducts;
    }

    protected RemoveProductResponse(String errorCode) {
        mErrorCode = errorCode;
        mSuccess = false;
        this.mCartProducts = null;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public List<CartProductResponse> getCartProducts() {
        return mCartProducts;
    }
}
