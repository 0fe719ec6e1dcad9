/*
 * Cart as Gson fills it from the marketplace, last-update and items keys, or as built through the
 * constructor.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartResponse {

    @SerializedName("marketplace")
    private final String mCartMarketplace;

    @SerializedName("last_update")
    private final String mLastUpdate;

    @SerializedName("items")
    private CartProductResponse[] mProducts;

    public CartResponse(String mCartMarketplace, String mLastUpdate, CartProductResponse[] mProducts) {
        this.mCartMarketplace = mCartMarketplace;
        this.mLastUpdate = mLastUpdate;
        this.mProducts = mProducts;
    }

    /**
     * Writes each line's price into its ProductResponse on every call, so products read afterwards
     * carry the cart price. It returns a new list in array order. A null item array, or a line
     * with no product, throws NullPointerException.
     */
    public List<CartProductResponse> getProducts(){
        ArrayList<CartProductResponse> result = new ArrayList<>(mProducts.length);
        for (CartProductResponse cartProductResponse : mProducts) {
            cartProductResponse.getProductResponse().setPrice(cartProductResponse.getPrice());
        }
        Collections.addAll(result, mProducts);
        return result;
    }

    public String getCartMarketplace(){
        return mCartMarketplace;
    }
}
