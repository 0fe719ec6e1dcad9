package de.melrefen.ui.component.checkout.summary.adapter.adapterData;

import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.TotalPrice;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ProductUtils;

import java.util.List;

public class SellsOverview {
    /**
     * With no items this returns count "0" and price "-". Otherwise the count is the number of
     * cart items, not the sum of their quantities.
     */
    public TotalPrice calculateTotalPrice(List<Item> cartItems) {
        TotalPrice totalPrice = new TotalPrice("0", "-");
        if (!ObjectUtil.isEmptyList(cartItems)) {
            totalPrice = new TotalPrice(String.valueOf(cartItems.size()), ProductUtils.INSTANCE.totalCartPriceFormatted(cartItems, null));
        }
        return totalPrice;
    }


    public BonusCode getBonusCode() {
        return new BonusCode();
    }

    /**
     * The check runs on the passed bonusCode.
     * If that check passes, the result is the formatted cart total with the bonus value; otherwise
     * it is null.
     */
    public String totalPriceWithBonusCode(List<Item> cartItems, BonusCode bonusCode) {
        if (!ObjectUtil.isEmptyList(cartItems) && !ObjectUtil.isNull(bonusCode) && !ObjectUtil.isEmpty(bonusCode.getValue())) {
            return ProductUtils.INSTANCE.totalCartPriceFormatted(cartItems, bonusCode);
        }

        return null;
    }
}
