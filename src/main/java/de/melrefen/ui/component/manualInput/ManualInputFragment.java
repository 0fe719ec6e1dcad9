/*
 * Runs the manual code entry screen. A custom on-screen keypad edits the text field, and the
 * search button works only while the text passes the ISBN check. A search, or an ISBN from the
 * fragment arguments, goes to ManualInputPresenter, which answers through showProduct, showLoader
 * or the error dialogs. While resumed, the fragment listens on EventBus for CartNumber events;
 * these redraw the minimum-order progress bar and are kept for ProductInfoDialog. Errors from the
 * presenter and from the product dialog all go through showScannerErrorMessage, whose listener
 * hides the loader and dismisses the dialog.
 */
package de.melrefen.ui.component.manualInput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.tracking.AdjustManager;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.camera.NavigationController;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog;
import de.melrefen.ui.component.staticPages.StaticPagesActivity;
import de.melrefen.ui.views.KeyboardView;
import de.melrefen.utils.Constants;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.IsbnUtilKt;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManualInputFragment extends BaseFragment implements ManualInputInteractor.View {

    @BindView(R.id.ll_manual_input)
    LinearLayout manualInputParent;
    @BindView(R.id.et_manual_input)
    EditText etManualInput;
    @BindView(R.id.isbnCountLoadingProgress)
    ProgressBar cartMinLimit;
    @BindView(R.id.btn_search)
    Button searchButton;
    @BindView(R.id.cartMinValueHint)
    TextView minimumHintTextView;
    @BindView(R.id.manual_input_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.keypad)
    KeyboardView keyboardView;
    @BindView(R.id.fl_cart_min_limit)
    FrameLayout cartMinLimitLayout;
    @BindView(R.id.manualInputProgress)
    RelativeLayout loader;
    @BindView(R.id.scanAnimation)
    LottieAnimationView scannerAnimationView;

    /**
     * Filled in through the main component's inject call in initializeDagger; initializePresenter
     * then makes this fragment the presenter's view.
     */
    @Inject
    ManualInputPresenter manualInputPresenter;

    private final String TAG = "Manual-input:";
    /**
     * Holds the latest error dialog so the positive button can dismiss it; each new error replaces
     * the reference.
     */
    GeneralDialog errorDialog;
    private long lastClickTimeOnCamera = 0;
    /**
     * Last CartNumber received from EventBus. It stays null until the first event and is passed
     * as-is into ProductInfoDialog.
     */
    private CartNumber cartNumber;

    /**
     * Sets the toolbar options for this screen: an empty title key, menu and logo shown, delete
     * icon hidden.
     */
    public static ManualInputFragment getInstance() {
        ManualInputFragment manualInputFragment = new ManualInputFragment();
        manualInputFragment.setToolbarTitleKey("");
        manualInputFragment.setShowMenu(true);
        manualInputFragment.setShowLogo(true);
        manualInputFragment.setShowDeleteIcon(false);
        return manualInputFragment;
    }


    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }


    @Override
    protected void initializePresenter() {
        super.setPresenter(manualInputPresenter);
        manualInputPresenter.setView(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A product ISBN in the arguments is looked up at once, just as if it had been typed and
        // searched.
        displayProductFromDeeplink();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so CartNumber events posted while the
        // fragment is paused never arrive here, and the bar keeps its last state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void showErrorMessage(int resourceId) {

    }

    @Override
    public void showProduct(ProductInfo productInfo) {

        // A status of "unknown" gets a plain error dialog. Any other status opens
        // ProductInfoDialog with the latest cart numbers.
        if (productInfo.getStatus().equals("unknown")) {
            GeneralDialog.getErrorDialogInstance(getString(R.string.unknown_item), false)
                    .show(getActivity().getFragmentManager(), TAG);
        } else {
            ProductInfoDialog productInfoDialog = ProductInfoDialog.getInstance(productInfo, cartNumber);
            productInfoDialog.setListener(productDialogListener);
            productInfoDialog.show(getActivity().getFragmentManager(), "product");
        }

    }

    @Override
    public void showLoader(boolean show) {
        if (show) {
            loader.setVisibility(View.VISIBLE);
        } else {
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorDialog(int error, boolean showLogin) {
        showScannerErrorMessage(ResourcesUtil.INSTANCE.getString(error), showLogin);
    }

    @Override
    public void showErrorDialog(String message, boolean showLogin) {
        showScannerErrorMessage(message, showLogin);
    }

    @Override
    public void showNoPriceDialog() {
        showErrorDialog(R.string.product_rejection_reason_9, false);
    }

    /**
     * Butter Knife routes clicks on these three views here; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.btn_search, R.id.isbn_help_text, R.id.scanAnimation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                getProductByManualInput();
                break;
            case R.id.isbn_help_text:
                StaticPagesActivity.Companion.openStaticPagesActivity(getActivity(),
                        MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getBarcodeHelp(),
                        ResourcesUtil.INSTANCE.getString(R.string.menu_help));
                break;
            case R.id.scanAnimation:
                NavigationController.INSTANCE.openScannerActivityWithAnimation(getActivity(), false, false);
                break;
        }

    }

    private void getProductByManualInput() {
        // Logs the submit as a typed code in both Firebase and Adjust before the lookup starts.
        FirebaseManager.Companion.getInstance().logCodeSubmitType("TypeIn");
        new AdjustManager().codeSubmitInputEvent();
        manualInputPresenter.getProductByManualInput(etManualInput.getText().toString());
    }


    @Override
    public void initManualInputScreen() {

        LottieComposition scannerLottieComposition;

        // Picks the scan button animation by app language: German and French have their own
        // assets, and every other language uses the UK one.
        if (ResourcesUtil.INSTANCE.getCurrentLocal().getLanguage().equals(Locale.GERMAN.getLanguage())) {
            scannerLottieComposition = LottieComposition.Factory.fromFileSync(App.context, "scan-btn-de.json");
        } else if (ResourcesUtil.INSTANCE.getCurrentLocal().getLanguage().equals(Locale.FRENCH.getLanguage())) {
            scannerLottieComposition = LottieComposition.Factory.fromFileSync(App.context, "scan-btn-fr.json");
        } else {
            scannerLottieComposition = LottieComposition.Factory.fromFileSync(App.context, "scan-btn-uk.json");
        }

        scannerAnimationView.setComposition(scannerLottieComposition);

        // Falls back to finding the keypad in the activity when binding left it null.
        if (ObjectUtil.isNull(keyboardView))
            keyboardView = getActivity().findViewById(R.id.keypad);

        if (!ObjectUtil.isNull(etManualInput)) {
            // Keeps the system keyboard from opening, so only the custom keypad edits this field.
            etManualInput.setShowSoftInputOnFocus(false);
            etManualInput.setOnFocusChangeListener((view, hasFocus) -> {
                if (!ObjectUtil.isNull(keyboardView))
                    if (hasFocus) {
                        keyboardView.setVisibility(View.VISIBLE);
                        // Scrolls to the bottom 80 ms after the keypad is shown. The scroll view
                        // is checked again because it may be gone by then.
                        scrollView.postDelayed(
                                () -> {
                                    if (!ObjectUtil.isNull(scrollView)) {
                                        scrollView.scrollTo(0, scrollView.getBottom());

                                    }
                                },
                                80
                        );

                    } else keyboardView.setVisibility(View.GONE);

            });

            keyboardView.setOnKeyClickedListener(onKeyClickedListener);

            setManualInputObserver();
            String isbn = etManualInput.getText().toString();
            // Sets the button state for any text already present, since the watcher only fires on
            // later changes.
            updateSearchButtonStatus(isbn);
        }
    }

    private void displayProductFromDeeplink() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of null means a missing key skips the lookup.
            String productISBN = bundle.getString("product_isbn", null);
            if (productISBN != null) {
                manualInputPresenter.getProductByManualInput(productISBN);
            }
        }
    }

    private void showScannerErrorMessage(String msg, boolean showLogin) {
        // Every error dialog shares generalDialogListener, and showLogin is passed straight to the
        // dialog.
        errorDialog = GeneralDialog.getErrorDialogInstance(msg, showLogin);
        errorDialog.setListener(generalDialogListener);
        errorDialog.show(getActivity().getFragmentManager(), "ERROR_DIALOG_TAG");
    }


    public GeneralDialog.GeneralDialogListener generalDialogListener = new GeneralDialog.GeneralDialogListener() {
        @Override
        public void onPositiveButtonClick() {
            if (!ObjectUtil.isNull(loader)) loader.setVisibility(View.GONE);
            // Dismiss runs only when the dialog, the activity and its fragment manager are all
            // present.
            if (!ObjectUtil.isNull(errorDialog) && !ObjectUtil.isNull(getActivity())
                    && !ObjectUtil.isNull(getActivity().getFragmentManager()) && !ObjectUtil.isNull(getActivity().getFragmentManager().beginTransaction())) {
                errorDialog.dismiss();
            }
        }

        @Override
        public void onNegativeButtonClick() {
        }

        @Override
        public void onDismiss() {

        }
    };


    /**
     * Re-checks the ISBN after every edit, including the keypad's own setText calls.
     */
    public void setManualInputObserver() {

        etManualInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String isbn = s.toString();
                updateSearchButtonStatus(isbn);
            }
        });

    }


    public void updateSearchButtonStatus(String isbn) {
        // Invalid text makes the button unclickable and gray; a valid ISBN makes it clickable and
        // orange.
        boolean isValidISBN = IsbnUtilKt.isValidIsbn(isbn);
        searchButton.setClickable(isValidISBN);
        searchButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(isValidISBN ? R.drawable.orange_rectangle : R.drawable.gray_rectangle));
    }


    private final KeyboardView.OnKeyClickedListener onKeyClickedListener = new KeyboardView.OnKeyClickedListener() {
        // The length check counts the whole current text. Once 13 characters are present, every
        // key press is ignored, even when a selection would be replaced.
        @Override
        public void onKeyClicked(char ch) {
            // input is capped at 13 characters
            if (etManualInput.getText().length() + 1 <= 13) {
                String oldString = etManualInput.getText().toString();
                String prefix = "";
                String suffix = "";

                // A selection index of -1 leaves the prefix or suffix empty.
                if (etManualInput.getSelectionStart() != -1)
                    prefix = oldString.substring(0, etManualInput.getSelectionStart());
                if (etManualInput.getSelectionEnd() != -1)
                    suffix = oldString.substring(etManualInput.getSelectionEnd(), etManualInput.length());


                // The key replaces the selection, or is inserted at the cursor when start equals
                // end. For example, 978 with the cursor at 1 gives prefix 9 and suffix 78, so the
                // text becomes 9x78 and the cursor moves to 2, just after the new char.
                String newString = prefix + ch + suffix;
                etManualInput.setText(newString);

                etManualInput.setSelection(prefix.length() + 1);
            }
        }

        @Override
        public void onDeleteKeyClicked() {
            String oldString = etManualInput.getText().toString();
            String prefix = "";
            String suffix = "";

            if (etManualInput.getSelectionStart() != -1)
                prefix = oldString.substring(0, etManualInput.getSelectionStart());
            if (etManualInput.getSelectionEnd() != -1)
                suffix = oldString.substring(etManualInput.getSelectionEnd(), etManualInput.length());

            // Nothing is deleted when the field has no selection at all.
            if (etManualInput.getSelectionStart() != -1 || etManualInput.getSelectionEnd() != -1) {
                // A real range is removed and the cursor is left at its start: 978 with 0 to 2
                // selected becomes 8, with the cursor at 0.
                if (etManualInput.getSelectionStart() != etManualInput.getSelectionEnd() && etManualInput.getSelectionStart() != -1) {
                    int selectionStartPosition = etManualInput.getSelectionStart();
                    etManualInput.setText(prefix + suffix);
                    etManualInput.setSelection(selectionStartPosition);
                } else {
                    // With a plain cursor, the char before it is removed: 978 with the cursor at 2
                    // gives cursorPosition 1, so the text becomes 98 with the cursor at 1. With
                    // the cursor at 1, cursorPosition is 0, the kept part is empty and the first
                    // char goes. At 0 it is -1, so the text stays the same and the cursor stays at
                    // 0.
                    int cursorPosition = etManualInput.getSelectionEnd() - 1;
                    etManualInput.setText(((cursorPosition > 0) ? oldString.substring(0, cursorPosition) : "") + suffix);
                    etManualInput.setSelection((cursorPosition >= 0) ? cursorPosition : 0);
                }
            }
        }
    };


    /**
     * Runs on the main thread so it can update the progress views directly. The bar is redrawn
     * before the event is stored for the next product dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartNumber cartNumber) {
        setProgress(cartNumber);
        this.cartNumber = cartNumber;
    }

    private final ProductInfoDialog.ProductDialogListener productDialogListener = new ProductInfoDialog.ProductDialogListener() {
        @Override
        public void onAddButtonClick() {

        }

        @Override
        public void onCloseButtonClick() {

        }

        @Override
        public void onShowErrorDialog(String errorMessage) {
            showScannerErrorMessage(errorMessage, false);
        }

        @Override
        public void onShowProgress(boolean showProgress) {
            loader.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    };


    @Override
    public void setProgress(CartNumber cartNumber) {

        // A missing total price takes the zero path, which hides the bar.
        if (!ObjectUtil.isNull(cartNumber.getCartTotalPrice())) {
            // The presenter gets the cart numbers only when a total is present.
            manualInputPresenter.setCartNumber(cartNumber);
            double priceDiff = cartNumber.getCartTotalPrice();
            // Reaching the minimum fills the bar, colours it green and shows the "reached" hint.
            if (priceDiff >= cartNumber.getCartMinValue()) {
                cartMinLimit.setProgress(Constants.FULL_PROGRESS_VALUE);
                cartMinLimitLayout.setVisibility(View.VISIBLE);
                // Tint lists need API 21, so older versions colour the drawable with a filter
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cartMinLimit.setProgressTintList(ColorStateList.valueOf((Color.parseColor("#23BA00"))));
                } else {
                    cartMinLimit.getProgressDrawable().setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.cart_notification_color), PorterDuff.Mode.SRC_IN);
                }
                minimumHintTextView.setText(ResourcesUtil.INSTANCE.getString(R.string.minimum_value_reached));

            } else {
                // Below the minimum, progress is the percentage reached, truncated by the int
                // cast. A total of 15 against a minimum of 20 gives 75, and the hint shows the 5
                // still missing, rounded to two places and formatted for the current market. A
                // total of 15 against 40 gives 37.5, which becomes 37.
                int progress = (int) ((priceDiff / cartNumber.getCartMinValue()) * 100);
                cartMinLimit.setProgress(progress);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cartMinLimit.setProgressTintList(ColorStateList.valueOf((Color.parseColor("#ff9600"))));
                } else {
                    cartMinLimit.getProgressDrawable().setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.orange), PorterDuff.Mode.SRC_IN);
                }
                String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(String.valueOf(CurrencyFormatter.INSTANCE.round((cartNumber.getCartMinValue() - cartNumber.getCartTotalPrice()), 2)), false);
                String minimumValueHintWithPrice = String.format(ResourcesUtil.INSTANCE.getString(R.string.minimum_value), price);
                minimumHintTextView.setText(minimumValueHintWithPrice);
                cartMinLimitLayout.setVisibility(View.VISIBLE);

            }
        } else {
            setCartProgressToZero(cartNumber.getCartMinValue());
        }
    }

    /**
     * Used when no total is known. The hint is filled with the whole minimum and the bar is reset
     * to 0, but the layout itself is hidden.
     */
    public void setCartProgressToZero(double minValue) {
        String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(String.valueOf(CurrencyFormatter.INSTANCE.round(minValue, 2)), false);
        String minimumValueHintWithPrice = String.format(ResourcesUtil.INSTANCE.getString(R.string.minimum_value), price);
        minimumHintTextView.setText(minimumValueHintWithPrice);
        cartMinLimit.setProgress(0);
        cartMinLimitLayout.setVisibility(View.GONE);
    }

    @Override
    public void logItemViewEvent(String productName, String productID) {
        FirebaseManager.Companion.getInstance().logViewItem(productName, productID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.manual_input_fragment;
    }

    /**
     * True only when the keypad exists and is showing.
     */
    public boolean isKeypadVisible() {
        return !ObjectUtil.isNull(keyboardView) && keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Clearing focus hides the keypad through the focus listener set in initManualInputScreen.
     */
    public void dissmisKeyPad() {
        etManualInput.clearFocus();
    }
}
