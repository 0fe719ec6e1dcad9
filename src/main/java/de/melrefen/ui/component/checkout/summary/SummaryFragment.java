/*
 * Summary step of checkout, driven by SummaryPresenter. The presenter builds the row list and
 * hands it to initAdapter. The rows call back into this fragment, which opens the address or bonus
 * code screen for a result or asks the checkout activity for the bank data step. Results come back
 * through onActivityResult and are stored in the presenter, and updatePricesInTheList rebuilds the
 * whole list from initData. The sell button first checks the address and then has the presenter
 * create the order. That ends in openCompleteSaleScreen, an error dialog or a return to the cart.
 */
package de.melrefen.ui.component.checkout.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.tracking.AccengageEventManager;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.cart.CartFragment;
import de.melrefen.ui.component.checkout.CheckoutInteractor;
import de.melrefen.ui.component.checkout.completeSale.CompleteSaleActivity;
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutAdapterInteractor;
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewAdapter;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodeActivity;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.mainActivity.MainActivity;
import de.melrefen.ui.component.profile.address.EditAddressActivity;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoRegularTextView;
import de.melrefen.utils.Constants;
import de.melrefen.utils.ResourcesUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Last checkout step: lists articles, bonus code, shipping, address and bank data, shows the terms
 * and places the order.
 */
public class SummaryFragment extends BaseFragment implements SummaryInteractor.View, CheckoutAdapterInteractor {

    /**
     * Non-private because Butter Knife writes the bound views straight into these fields.
     */
    @BindView(R.id.btn_sell)
    CustomButton sellButton;
    @BindView(R.id.indeterminateProgressBar)
    RelativeLayout loader;
    @BindView(R.id.rv_sales_over_view)
    RecyclerView recyclerView;
    @BindView(R.id.terms_and_condations_layout)
    LinearLayout termsAndConditionsLayout;
    @BindView(R.id.terms_and_condations_textview)
    RobotoRegularTextView termsAndConditionsTextView;

    /**
     * Filled in initializeDagger. initializePresenter reads it, so injection must have happened
     * first.
     */
    @Inject
    SummaryPresenter summaryPresenter;

    /**
     * Replaced by initAdapter on every rebuild.
     */
    private CheckoutViewAdapter checkoutViewAdapter;

    /**
     * The shipping info goes under its class name, the key the presenter reads in initialize.
     */
    public static SummaryFragment getInstance(ShippingInfo shippingInfo) {
        SummaryFragment summaryFragment = new SummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ShippingInfo.class.getName(), shippingInfo);
        summaryFragment.setArguments(bundle);
        return summaryFragment;
    }

    /**
     * Needs the fragment attached: getActivity() supplies the App whose main component injects the
     * fields.
     */
    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        setPresenter(summaryPresenter);
        summaryPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sales_overview_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and step indicator are set on every resume, so they come back after returning from
        // the address or bonus code screen.
        setTitle(ResourcesUtil.INSTANCE.getString(R.string.checkout));
        CheckoutInteractor.FragmentInteractor checkoutInteractor = getCheckoutInteractor();
        if (checkoutInteractor != null) {
            checkoutInteractor.setIndicatorToSummary();
        }
    }

    private CheckoutInteractor.FragmentInteractor getCheckoutInteractor() {
        // Null when the host is not a FragmentInteractor, or when the fragment is detached, since
        // a null activity fails instanceof.
        return getActivity() instanceof CheckoutInteractor.FragmentInteractor ? (CheckoutInteractor.FragmentInteractor) getActivity() : null;
    }

    @OnClick(R.id.btn_sell)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sell) {
            // An address with errors has to be corrected before the order can be placed.
            if (summaryPresenter.checkAddress()) {
                summaryPresenter.createOrder();
            } else {
                onAddressItemClicked();
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorDialog(String errorMessage, boolean isUnauthorized) {
        GeneralDialog.getErrorDialogInstance(errorMessage, isUnauthorized).show(getActivity().getFragmentManager(), GeneralDialog.ERROR_DIALOG_TAG);
    }

    @Override
    public void createOnButtonDialog(String errorMessage, boolean isUnauthorized) {
        // Same error dialog as showErrorDialog.
        showErrorDialog(errorMessage, isUnauthorized);
    }

    @Override
    public void initAdapter(List<Object> items) {
        // A new adapter each time: the presenter refills the same list instance, which the
        // adapter's notifyChanges(list) would clear.
        checkoutViewAdapter = new CheckoutViewAdapter(items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(checkoutViewAdapter);
    }

    @Override
    public void updatePricesInTheList() {
        // initData must run first: it refills the presenter's list, which initAdapter then wraps
        // in a new adapter.
        summaryPresenter.initData();
        initAdapter(summaryPresenter.getSalesOverViewItems());
    }

    @Override
    public void initTermsAndConditions() {
        // The terms text is a format string filled with the terms and data protection labels; the
        // layout stays hidden until this runs.
        String text = String.format(ResourcesUtil.INSTANCE.getString(R.string.terms_and_condations),
                ResourcesUtil.INSTANCE.getString(R.string.gtc), ResourcesUtil.INSTANCE.getString(R.string.data_proection_regulations));
        termsAndConditionsTextView.setText(text);
        termsAndConditionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableSellBtn() {
        sellButton.setClickable(true);
        sellButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.orange_rectangle));
    }

    @Override
    public void disableSellBtn() {
        sellButton.setClickable(false);
        sellButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.gray_rectangle));
    }

    /**
     * Back to the cart, which shows the minimum value dialog.
     */
    @Override
    public void gotoMainActivityWithDialog() {
        Activity activity = getActivity();
        if (activity == null) return;
        // The extra keys are plain strings and have to match the ones MainActivity reads.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("SCREEN_KEY", CartFragment.class.getName());
        intent.putExtra("SHOW_MINI_DIALOG_KEY", true);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands this intent to it, instead of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // The host activity is finished too, so back does not return to checkout.
        activity.finish();
    }

    @Override
    public void openCompleteSaleScreen(Order order) {
        CompleteSaleActivity.openCompleteSaleActivity(getActivity(), order);
        // With the checkout activity finished, back from the completion screen does not lead to
        // the summary again.
        getActivity().finish();
    }

    @Override
    public void logPurchase(List<Item> items) {
        AccengageEventManager.INSTANCE.logPurchase(items);
    }

    @Override
    public String getShippingTitle() {
        return ResourcesUtil.INSTANCE.getString(R.string.summary_title_shipping);
    }

    @Override
    public String getAddress() {
        // Returns the address section title, not an address.
        return ResourcesUtil.INSTANCE.getString(R.string.summary_title_address);
    }

    @Override
    public String getBankTitle() {
        return ResourcesUtil.INSTANCE.getString(R.string.summary_title_bank);
    }

    @Override
    public String getItemsTitle() {
        return ResourcesUtil.INSTANCE.getString(R.string.summary_title_items);
    }

    @Override
    public String getNumberOfItems(int numberOfItems) {
        // The count is filled into summary_items_count, so that string needs one integer
        // placeholder.
        return String.format(ResourcesUtil.INSTANCE.getString(R.string.summary_items_count), numberOfItems);
    }

    /* Interface CheckoutAdapterInteractor */
    @Override
    public void onAddressItemClicked() {
        // Also reached from the sell button when checkAddress fails. The result comes back to
        // onActivityResult through the activity.
        EditAddressActivity.openAddressDataActivityForResult(getActivity(), summaryPresenter.getAddress(), false);
    }

    @Override
    public void onBonusItemClicked() {
        // Opens with the current bonus code; the chosen one returns through onActivityResult.
        BonusCodeActivity.startBonusCodeActivityForResult(getActivity(), summaryPresenter.getBonusCode());
    }

    @Override
    public void onBankItemClicked() {
        CheckoutInteractor.FragmentInteractor checkoutInteractor = getCheckoutInteractor();
        if (checkoutInteractor != null) {
            // Leaves the summary for the bank data step; does nothing when the host is not a
            // FragmentInteractor.
            checkoutInteractor.navigateToBankDataFragment();
        }
    }

    /**
     * Results of the address (21) and bonus code (22) screens, forwarded by the checkout activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data changes nothing and skips the rebuild.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == Constants.START_ACTIVITY_FOR_RESULT_ADDRESS_KEY) {
            // The extra keys here must match the ones the address and bonus code screens put their
            // results under.
            Address address = data.getParcelableExtra("address_data_key");
            summaryPresenter.setAddress(address);
        } else if (requestCode == Constants.START_ACTIVITY_FOR_RESULT_BONUS_CODE_KEY) {
            BonusCode bonusCode = data.getParcelableExtra("bonus_code_key");
            summaryPresenter.setBonusCode(bonusCode);
        } else {
            // Other request codes return before the rebuild.
            return;
        }
        // Rebuilds the rows so the new address or bonus code shows in the list.
        updatePricesInTheList();
    }
}
