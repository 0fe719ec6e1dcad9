/*
 * Drives the checkout summary screen: it loads the cart, the user's address and bank data, then
 * turns them into one ordered list of rows for the view's adapter. The calls run as a chain.
 * initialize asks for the cart overview with the current bonus code. The bonus callback then
 * fetches the cart, the cart callback fetches the address, the address callback fetches the bank
 * data, and the bank callback runs initData and hands the list to the view. The
 * terms-and-conditions version is fetched alongside this chain. createOrder builds a checkout
 * request from the shipping info and bonus code, and its callback sends tracking events and opens
 * the completion screen. deleteItem refreshes the cart in place. The fields hold the state that
 * these callbacks share.
 */
package de.melrefen.ui.component.checkout.summary;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Util;

import de.melrefen.App;
import de.melrefen.data.DataRepository;
import de.melrefen.data.remote.MelrefenPreferences;
import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.TempDeletedItem;
import de.melrefen.data.remote.dto.TermsAndConditionInfo;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.CartOverViewResponse;
import de.melrefen.data.remote.dto.cart.CartResponse;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.PickupInfo;
import de.melrefen.data.remote.dto.cart.Title;
import de.melrefen.data.remote.dto.cart.TopArticleBonus;
import de.melrefen.data.remote.dto.cart.TotalPrice;
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest;
import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.tracking.AdjustManager;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;
import de.melrefen.utils.Constants;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SummaryPresenter extends Presenter<SummaryInteractor.View> implements SummaryInteractor.Presenter{

    @Inject
    ProfileUseCase profileUseCase;
    @Inject
    CartUseCase cartUseCase;
    @Inject
    DataRepository dataRepository;
    @Inject
    TermsAndConditionsUsecase termsAndConditionsUsecase;

    /**
     * Filled by the address callback before the bank request is made, so it is set whenever
     * initData runs from the bank callback.
     */
    private Address address;
    private BankData bankData;
    private MelrefenPreferences melrefenPreferences;
    private BonusCode bonusCode;
    private CartResponse cartData;
    /**
     * Mixed row models: TotalPrice, TopArticleBonus, BonusCode, Title, ShippingInfo, Address,
     * BankData and Item. The same instance is passed to the view's adapter and returned by
     * getSalesOverViewItems, so initData changes what the adapter shows.
     */
    private List<Object> salesOverViewItems = new ArrayList<>();
    private String email;
    /**
     * Stays empty until the terms callback succeeds.
     */
    private String termsAndConditionVersion = "";


    @Inject
    public SummaryPresenter(ProfileUseCase profileUseCase, CartUseCase cartUseCase, DataRepository dataRepository, TermsAndConditionsUsecase termsAndConditionsUsecase) {
        this.profileUseCase = profileUseCase;
        this.cartUseCase = cartUseCase;
        this.dataRepository = dataRepository;
        this.termsAndConditionsUsecase = termsAndConditionsUsecase;
    }

    /**
     * Stores the server's terms version before the view builds its terms section, so
     * getTermsAndConditionVersion returns the fetched value from then on.
     */
    private final BaseCallback termsAndConditionCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            TermsAndConditionInfo termsAndConditionInfo = (TermsAndConditionInfo) result;
            // Results can arrive after the view is gone, so every callback touches state and view
            // only while isViewAlive holds.
            if (isViewAlive().get()) {
                termsAndConditionVersion = termsAndConditionInfo.getVersion();
                getView().initTermsAndConditions();
            }
        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                ServiceError serviceError = (ServiceError) errorObject;
                // The second argument is true only when the error code equals the unauthorized
                // code, which lets the view handle a logged-out session differently.
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    private ShippingInfo shippingInfo;
    private TempDeletedItem tempDeletedItem;

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
        melrefenPreferences = new MelrefenPreferences();
        // extras must be non-null. The shipping info is read under the class's full name as its
        // key and stays null if that key is absent.
        shippingInfo = extras.getParcelable(ShippingInfo.class.getName());
        getView().showProgress(true);
        // A bonus code held in the App companion is reused. Otherwise an empty BonusCode is used,
        // so bonusCode is non-null before its code is read.
        if (!ObjectUtil.isNull(App.Companion.getUseThisBonusCode())) {
            bonusCode = App.Companion.getUseThisBonusCode();
        } else {
            bonusCode = new BonusCode();
        }
        // Turns an empty code into "" so the overview request always gets a string.
        if (ObjectUtil.isEmpty(bonusCode.getCode()))
            bonusCode.setCode("");
        // Starts the cart-address-bank chain. The terms request on the next line runs
        // independently of it.
        cartUseCase.fetchCartOverView(validateBonusCodeCallback, bonusCode.getCode());
        termsAndConditionsUsecase.fetchVersion(termsAndConditionCallback);
        FirebaseManager.Companion.getInstance().logCheckoutStepSummary2();
    }

    private final BaseCallback addressCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            Address address = (Address) result;
            if (isViewAlive().get()) {
                // The address is stored before the bank request starts, because initData needs
                // both values once the bank data arrives.
                SummaryPresenter.this.address = address;
                profileUseCase.getUserBankData(bankCallback);
            }
        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                ServiceError serviceError = (ServiceError) errorObject;
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    private final BaseCallback bankCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            BankData user = (BankData) result;
            if (isViewAlive().get()) {
                bankData = user;
                // initData rebuilds the shared list first, so initAdapter receives it fully
                // populated.
                initData();
                getView().initAdapter(salesOverViewItems);
                getView().showProgress(false);
            }
        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                ServiceError serviceError = (ServiceError) errorObject;
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    private final BaseCallback cartCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            CartResponse data = (CartResponse) result;
            if (isViewAlive().get()) {
                cartData = data;
                // Sends the user back to the main screen when the cart is missing, has no items,
                // or its items fail isCartPriceAccepted against the cart's minimum amount. Only a
                // valid cart continues to the address request.
                if (!(!ObjectUtil.isNull(cartData) && (ObjectUtil.isNull(cartData) || !ObjectUtil.isEmptyList(cartData.getItems()))) || !ProductUtils.INSTANCE.isCartPriceAccepted(cartData.getItems(), cartData.getMinAmount())) {
                    getView().disableSellBtn();
                    getView().gotoMainActivityWithDialog();
                } else {
                    profileUseCase.getUserAddress(addressCallback);
                    getView().enableSellBtn();
                }
            }
        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                ServiceError serviceError = (ServiceError) errorObject;
                getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED() ? true : false);
            }
        }
    };

    private final BaseCallback validateBonusCodeCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            CartOverViewResponse data = (CartOverViewResponse) result;
            // Replaces the local bonus with the one returned by the overview, then moves on to the
            // cart. This step runs without a view check because it touches no view.
            bonusCode = data.getBonus();
            cartUseCase.fetchCart(cartCallback);
        }

        @Override
        public void onFail(Object errorObject) {
            // Each voucher rejection code clears the stored voucher before the error is shown.
            // Other ServiceError codes only show the error, and other error objects show nothing.
            if (errorObject instanceof ServiceError) {
                ServiceError serviceError = (ServiceError) errorObject;
                switch (serviceError.getCode()) {
                    case Constants.VOUCHER_PREVIOUSLY_REDEEMED:
                    case Constants.VOUCHER_NEW_CUSTOMER:
                    case Constants.VOUCHER_ORDER_COUNT:
                        melrefenPreferences.removeBonusVoucherCode();
                        showErrorDialog(serviceError);
                        break;
                    case Constants.VOUCHER_EXPIRED:
                    case Constants.VOUCHER_REDEEMED:
                    case Constants.VOUCHER_INVALID:
                        melrefenPreferences.removeBonusVoucherCode();
                        showErrorDialog(serviceError);
                        break;
                    default:
                        showErrorDialog(serviceError);
                        break;
                }
            }
            // Whatever the failure, the summary continues without a bonus. initData later replaces
            // this null with an empty BonusCode row.
            bonusCode = null;
            cartUseCase.fetchCart(cartCallback);
        }
    };

    @Override
    public void initData() {
        // Clearing first means repeated calls, for example after removeBonusCode, don't stack
        // duplicate rows.
        salesOverViewItems.clear();
        // This guard also keeps calculateTotalPrice from returning null for the header row below.
        if (ObjectUtil.isNull(cartData) || ObjectUtil.isEmptyList(cartData.getItems())) {
            getView().gotoMainActivityWithDialog();
            return;
        }
        List<Item> items = cartData.getItems();
        TotalPrice totalPrice = calculateTotalPrice(items);
        totalPrice.setCheckoutViewType(CheckoutViewType.ARTICLES_INFO);
        salesOverViewItems.add(totalPrice);
        // Adds the top-article bonus row only when the cart reports a non-empty value, formatted
        // for the market.
        if (!ObjectUtil.isEmpty(cartData.getGoodItemsBonusValue())) {
            String bonusCodeValue = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(cartData.getGoodItemsBonusValue(), false);
            TopArticleBonus topArticleBonus = new TopArticleBonus(bonusCodeValue);
            salesOverViewItems.add(topArticleBonus);
        }
        if (ObjectUtil.isNull(bonusCode))
            bonusCode = new BonusCode();
        // The bonus row is always present, even when it is empty.
        salesOverViewItems.add(bonusCode);
        if (!ObjectUtil.isNull(bonusCode)) {
            // Returns null when the bonus has no value, so this total row appears only for a bonus
            // that carries a value.
            String totalPriceWithBonusCode = totalPriceWithBonusCode(items, bonusCode);
            if (!ObjectUtil.isEmpty(totalPriceWithBonusCode)) {
                totalPrice = new TotalPrice("", totalPriceWithBonusCode);
                totalPrice.setCheckoutViewType(CheckoutViewType.TOTAL_PRICE);
                salesOverViewItems.add(totalPrice);
            }
        }

        // Each section, shipping then address then bank, gets a title row followed by its data,
        // and only when that data exists. The shipping row is marked non-swipable so it can't be
        // swiped away like an item.
        if (!ObjectUtil.isNull(shippingInfo)) {
            shippingInfo.setSwipable(false);
            shippingInfo.setCheckoutViewType(CheckoutViewType.SHIPPING_PROVIDER_INFO);
            Title shippingTitle = new Title(getView().getShippingTitle());
            salesOverViewItems.add(shippingTitle);
            salesOverViewItems.add(shippingInfo);
        }
        if (!ObjectUtil.isNull(address)) {
            Title addressTitle = new Title(getView().getAddress());
            salesOverViewItems.add(addressTitle);
            salesOverViewItems.add(address);
        }
        if (!ObjectUtil.isNull(bankData)) {
            Title bankDataTitle = new Title(getView().getBankTitle());
            salesOverViewItems.add(bankDataTitle);
            salesOverViewItems.add(bankData);
        }

        // Items come after the personal-data sections and before the final total row.
        Title title = new Title(getView().getItemsTitle());
        salesOverViewItems.add(title);

        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            salesOverViewItems.add(item);
        }
        // Without a bonus value, a placeholder BonusCode is passed so the final total still goes
        // through the same formatter.
        if (!ObjectUtil.isNull(bonusCode) && !ObjectUtil.isEmpty(bonusCode.getValue())) {
            String totalPriceWithBonusCode = totalPriceWithBonusCode(items, bonusCode);
            if (!ObjectUtil.isEmpty(totalPriceWithBonusCode)) {
                totalPrice = new TotalPrice("", totalPriceWithBonusCode);
                totalPrice.setCheckoutViewType(CheckoutViewType.TOTAL_PRICE);
                salesOverViewItems.add(totalPrice);
            }
        } else {
            BonusCode bonusCodeZeroValue = new BonusCode("", "0");
            String totalPriceWithBonusCode = totalPriceWithBonusCode(items, bonusCodeZeroValue);
            if (!ObjectUtil.isEmpty(totalPriceWithBonusCode)) {
                totalPrice = new TotalPrice("", totalPriceWithBonusCode);
                totalPrice.setCheckoutViewType(CheckoutViewType.TOTAL_PRICE);
                salesOverViewItems.add(totalPrice);
            }
        }

        // The login email is cached so the checkout callback can send it hashed to Adjust.
        email = dataRepository.getLoginData().getEmail();
    }

    @Override
    public TotalPrice calculateTotalPrice(List<Item> items) {
        TotalPrice totalPrice = null;
        if (!ObjectUtil.isEmptyList(items)) {
            // The view formats the item count into the label, for example for three items.
            String productCountedAndPrice = getView().getNumberOfItems(items.size());
            // Passing null as the bonus gives the plain cart total with no bonus applied.
            totalPrice = new TotalPrice(productCountedAndPrice, ProductUtils.INSTANCE.totalCartPriceFormatted(items, null));
        }
        return totalPrice;
    }

    /**
     * Clears the stored voucher and asks for an overview with an empty code. On success it resets
     * to an empty bonus and rebuilds the list. On failure it only refreshes prices and keeps the
     * current bonusCode.
     */
    @Override
    public void removeBonusCode() {
        getView().showProgress(true);
        melrefenPreferences.removeBonusVoucherCode();
        cartUseCase.fetchCartOverView(new BaseCallback() {
            @Override
            public void onSuccess(Object result) {
                CartOverViewResponse data = (CartOverViewResponse) result;
                if (isViewAlive().get()){
                    bonusCode = new BonusCode();
                    initData();
                    getView().initAdapter(salesOverViewItems);
                    getView().showProgress(false);
                }
            }

            @Override
            public void onFail(Object errorObject) {
                if (isViewAlive().get()) {
                    getView().showProgress(false);
                    getView().updatePricesInTheList();
                }
            }
        }, "");
    }

    @Override
    public BonusCode getBonusCode() {
        return bonusCode;
    }

    @Override
    public String totalPriceWithBonusCode(List<Item> items, BonusCode code) {
        // Returns null for no items, a null code or an empty value, and callers read null as "add
        // no total row".
        if (ObjectUtil.isEmptyList(items) || ObjectUtil.isNull(code) || ObjectUtil.isEmpty(code.getValue())) {
            return null;
        }
        return ProductUtils.INSTANCE.totalCartPriceFormatted(items, code);
    }

    private void showErrorDialog(ServiceError serviceError) {
        if (isViewAlive().get()) {
            getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED() ? true : false);
        }
    }

    public void notifyDataChanged() {

    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public TempDeletedItem getTempDeletedItem() {
        return tempDeletedItem;
    }

    @Override
    public void setTempDeletedItem(TempDeletedItem tempDeletedItem) {
        this.tempDeletedItem = tempDeletedItem;
    }

    public List<Object> getSalesOverViewItems() {
        return salesOverViewItems;
    }


    @Override
    public Double getCartTotalPrice() {
        // Needs cartData to be set, which the cart callback or delete callback does first.
        return cartData.totalPrice();
    }

    @Override
    public boolean isExceededtheLimit(Double totalPrice) {
        // True when the total reaches the cart's minimum. With a minimum of 10, a total of 10 or
        // 12.5 passes and 9.99 does not.
        return Double.valueOf(totalPrice) >= cartData.getMinAmount();
    }

    @Override
    public void deleteItem(Item item) {
        // Deletes by the EAN from the product's meta data, which requires item, product and meta
        // to be non-null.
        cartUseCase.deleteProduct(item.getProduct().getMeta().getEan(), deleteCallback);
    }

    private final BaseCallback deleteCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            CartResponse cartData = (CartResponse) result;
            if (isViewAlive().get()) {
                // The server's updated cart replaces the local one, so later price and limit
                // checks use the reduced cart.
                SummaryPresenter.this.cartData = cartData;
                if (!ObjectUtil.isNull(SummaryPresenter.this.cartData) && (ObjectUtil.isNull(SummaryPresenter.this.cartData) || !ObjectUtil.isEmptyList(SummaryPresenter.this.cartData.getItems()))) {
                    getView().updatePricesInTheList();
                    // Deleting can push the total below the minimum. In that case the user is sent
                    // back to the main screen.
                    if (!isExceededtheLimit(getCartTotalPrice()))
                        getView().gotoMainActivityWithDialog();
                } else {
                    getView().gotoMainActivityWithDialog();
                }
                getView().showProgress(false);
            }

        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                ServiceError serviceError = (ServiceError) errorObject;
                // For code 3001 the deletion counts as done, and the current cart decides whether
                // to refresh prices or leave the screen.
                if (serviceError.getCode() == 3001) {
                    if (ObjectUtil.isNull(cartData) || (!ObjectUtil.isNull(cartData) && ObjectUtil.isEmptyList(cartData.getItems()))) {
                        getView().gotoMainActivityWithDialog();
                    } else {
                        getView().updatePricesInTheList();
                        if (!isExceededtheLimit(getCartTotalPrice()))
                            getView().gotoMainActivityWithDialog();
                    }
                } else {
                    getView().updatePricesInTheList();
                    // On any other failure the pending temporary deletion is dropped and the error
                    // is shown.
                    tempDeletedItem = null;
                    getView().showProgress(false);
                    getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED() ? true : false);
                }
            }
        }
    };

    public Address getAddress() {
        return address;
    }

    public String getTermsAndConditionVersion() {
        return termsAndConditionVersion;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBankData(BankData bankData) {
        this.bankData = bankData;
    }

    public void setBonusCode(BonusCode bonusCode) {
        this.bonusCode = bonusCode;
    }

    @Override
    public void createOrder() {
        getView().showProgress(true);

        // Sends the bonus code only when it is non-empty. Otherwise the request carries null.
        String strBonusCode = !ObjectUtil.isNull(bonusCode) && !ObjectUtil.isEmpty(bonusCode.getCode()) ? bonusCode.getCode() : null;
        // The chosen shipping info is saved to preferences before checkout. shippingInfo must be
        // non-null here because its fields are read right after.
        dataRepository.updateShippingInfoPref("ShippingInfo", shippingInfo);

        CheckoutRequest checkoutRequest = new CheckoutRequest();
        checkoutRequest.setLabelCount(shippingInfo.getPackagesCount());
        checkoutRequest.setBonusCode(strBonusCode);
        checkoutRequest.setLogisticProvider(shippingInfo.getShippingProvider().getId());
        // A pickup date is sent only for pickup-service providers, converted from the selected
        // Calendar by DateUtil.
        if (shippingInfo.getShippingProvider().isPickUpService()) {
            Calendar pickupDate = shippingInfo.getShippingProvider().getSelectedPickupDate();
            String pickupDateString = DateUtil.INSTANCE.parseDateToServerValue(pickupDate);
            PickupInfo pickupInfo = new PickupInfo();
            pickupInfo.setPickupDate(pickupDateString);
            checkoutRequest.setPickupInfo(pickupInfo);
        }
        cartUseCase.cartCheckout(checkoutCallBack, checkoutRequest);
    }

    BaseCallback checkoutCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            Order oder = (Order) result;
            // Stays 0 when the order has no estimated price. Otherwise the string is parsed and
            // rounded to two decimal places.
            Double estimatedTotalPrice = 0d;
            if (!ObjectUtil.isEmpty(oder.getEstimatedTotalPrice())) {
                estimatedTotalPrice = CurrencyFormatter.INSTANCE.round(Double.parseDouble(oder.getEstimatedTotalPrice()), 2);
            }
            // Tracking defaults are an empty coupon code and "0.0" as the coupon value when no
            // bonus applies.
            String couponCode = (ObjectUtil.isNull(bonusCode) || ObjectUtil.isEmpty(bonusCode.getCode())) ? "" : bonusCode.getCode();
            String couponValue = (ObjectUtil.isNull(bonusCode) || ObjectUtil.isEmpty(bonusCode.getValue())) ? "0.0" : bonusCode.getValue();
            FirebaseManager.Companion.getInstance().logCheckoutCompletedEvent(oder.getCurrency(), estimatedTotalPrice, couponCode, String.valueOf(oder.getCoreOrderId()), oder.getLogisticProvider().getId());
            //Adjust Event
            AdjustManager adjustManager = new AdjustManager();
            String orderId = (ObjectUtil.isNull(oder)  || ObjectUtil.isNull(oder.getCoreOrderId())) ? "" : oder.getCoreOrderId().toString();
            // Counts as a repeat buyer only when the tracked order count is above 1. An order
            // count of 1 gives false, so the Adjust event below reports a first purchase.
            boolean boughtBefore= !ObjectUtil.isNull(oder) && !ObjectUtil.isNull(oder.getTracking()) && !ObjectUtil.isNull(oder.getTracking().getOrderCount()) && oder.getTracking().getOrderCount() > 1;
            adjustManager.orderIDEvent(orderId);
            adjustManager.checkoutValueWithoutCouponValueEvent(estimatedTotalPrice, couponValue, orderId);
            adjustManager.couponValueEvent(couponValue, orderId);
            // Adjust receives the email only as an MD5 hash, and the event is skipped when no
            // email was cached.
            if (null != email)
                adjustManager.checkoutCompletedEvent(estimatedTotalPrice.toString(), orderId, Util.hash(email, "MD5"), !boughtBefore);
            // A used voucher is cleared from preferences and memory even if the view is gone, so
            // it isn't offered again.
            melrefenPreferences.removeBonusVoucherCode();
            bonusCode = null;
            if (isViewAlive().get()) {
                getView().showProgress(false);
                getView().openCompleteSaleScreen(oder);
                // Purchase logging uses the cart as it was loaded on this screen.
                getView().logPurchase(cartData.getItems());
            }
        }

        @Override
        public void onFail(Object errorObject) {
            if (isViewAlive().get()) {
                getView().showProgress(false);
                ServiceError serviceError = (ServiceError) errorObject;
                String errorDescription = serviceError.getDescription();
                // Checkout failures use a one-button dialog, with the same unauthorized flag as
                // the other error dialogs.
                getView().createOnButtonDialog(errorDescription, serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pending cart and profile requests are cancelled on pause.
        cartUseCase.unSubscribeAll();
        profileUseCase.unSubscribeAll();
    }

    @Override
    public boolean checkAddress(){
       // True when hasErrors returns an empty collection. The address must already be loaded.
       return  address.hasErrors().isEmpty();
    }

    /**
     * Logs the Firebase event for the checkout step bank data 1c.
     */
    void logFirebaseEvent() {
        FirebaseManager.Companion.getInstance().logCheckoutStepBankdata1C();
    }

}
