/*
 * Footer view that inflates the checkout summary footer layout and forwards summary updates to the
 * CartSummaryView inside it.
 */
package at.android.melrefen.checkout.fragments.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import at.android.melrefen.R;

import unnamed.SideMenuData;

public class CheckoutSummaryFooterView extends FrameLayout {

    private CartSummaryView cartSummaryView;

    public CheckoutSummaryFooterView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.checkout_summary_footer, this, true);
        // The layout must hold a CartSummaryView with this id; a view of another type fails the
        // cast, and a missing one leaves the field null so updateSummary throws.
        cartSummaryView = (CartSummaryView) findViewById(R.id.cart_summary);
    }

    public void updateSummary(SideMenuData sideMenuData) {
        cartSummaryView.updateSummary(sideMenuData);
    }
}
