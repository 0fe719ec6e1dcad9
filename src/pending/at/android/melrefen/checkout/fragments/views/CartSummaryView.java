/*
 * Compound view that inflates the cart summary layout into itself and fills it from SideMenuData.
 * updateSummary writes the product-count title and total price, and shows the voucher block with
 * bonus code, bonus value and products value only when a bonus code is present.
 */
package at.android.melrefen.checkout.fragments.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.PriceFormatter;
import unnamed.SideMenuData;

public class CartSummaryView extends FrameLayout {

    private TextView titleView;
    private TextView priceView;
    private TextView productsValueView;
    private TextView bonusCodeLabel;
    private TextView bonusCodeValueView;
    private View voucherContainer;

    public CartSummaryView(Context context) {
        this(context, null);
    }

    public CartSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cart_summary_view, this, true);
        titleView = (TextView) findViewById(R.id.cart_summary_title);
        priceView = (TextView) findViewById(R.id.cart_price);
        bonusCodeLabel = (TextView) findViewById(R.id.bonus_code);
        bonusCodeValueView = (TextView) findViewById(R.id.bonus_code_value);
        voucherContainer = findViewById(R.id.voucher_container);
        productsValueView = (TextView) findViewById(R.id.products_value);
    }

    public void updateSummary(SideMenuData data) {
        // getQuantityString picks the plural form for the count, then String.format inserts the
        // same count; e.g. 3 products selects the "other" form in English and fills in 3.
        titleView.setText(String.format(getResources().getQuantityString(R.plurals.cart_summary, data.getProductCount()), data.getProductCount()));
        priceView.setText(PriceFormatter.formatPrice(data.getTotalPrice()));
        if (data.hasBonusCode()) {
            voucherContainer.setVisibility(View.VISIBLE);
            bonusCodeValueView.setText(PriceFormatter.formatBonusValue(data.getBonusValue()));
            bonusCodeLabel.setText(String.format(getResources().getString(R.string.summary_bonus_code), data.getBonusCode()));
            productsValueView.setText(PriceFormatter.formatPrice(data.getProductsValue()));
        } else {
            // The voucher texts are only hidden, not cleared, so they keep their last values until
            // a bonus code appears again.
            voucherContainer.setVisibility(View.GONE);
        }
    }
}
