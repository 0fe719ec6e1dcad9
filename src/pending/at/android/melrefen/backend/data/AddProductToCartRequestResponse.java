/*
 * Result of an add-to-cart request. createValidResponse wraps the cart's product list as a
 * success; createInvalidResponse wraps an error code as a failure. The side not used is null, so
 * getCartProducts is null on failure and getErrorCode is null on success. The list is stored as
 * passed, so later changes by the caller show here.
 */
package at.android.melrefen.backend.data;

import java.util.List;

/**
 * A response containing a cart for an add to cart request
 */
public class AddProductToCartRequestResponse {

    private final boolean mSuccess;
    private final String mErrorCode;
    private final List<CartProductResponse> mCartProducts;

    public static AddProductToCartRequestResponse createValidResponse(
            List<CartProductResponse> products) {
        return new AddProductToCartRequestResponse(products);
    }

    public static AddProductToCartRequestResponse createInvalidResponse(String errorCode) {
        return new AddProductToCartRequestResponse(errorCode);
    }

    protected AddProductToCartRequestResponse(List<CartProductResponse> cartProductsResponses) {
        this.mSuccess = true;
        this.mErrorCode = null;
        this.mCartProducts = cartProductsResponses;
    }

    protected AddProductToCartRequestResponse(String errorCode) {
        this.mErrorCode = errorCode;
        this.mSuccess = false;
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
