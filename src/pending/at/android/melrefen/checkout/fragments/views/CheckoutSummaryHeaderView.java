/*
 * Header of the checkout summary that shows the delivery address, masked bank data, shipping
 * details and a clickable voucher prompt. The constructor inflates the layout, caches its text
 * views, wires the personal and bank rows to click handlers and picks the voucher icon by
 * marketplace. Callers then fill sections through updateShipping, updateAddress, setBankData and
 * updateVoucherInfo, each touching only its own views. All three kinds of click go to the single
 * Listener set by setListener and are dropped while none is set.
 */
package at.android.melrefen.checkout.fragments.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.PersonalData;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DrawableProvider;
import unnamed.DrawableTinter;
import unnamed.MarketplaceConstants;
import unnamed.ObjectUtils;
import unnamed.ShippingSummary;
import unnamed.SideMenuData;

public class CheckoutSummaryHeaderView extends FrameLayout {

    /**
     * Kept from the constructor for Address.getFullAddress, which needs it to choose the street
     * and number order by language.
     */
    private Context context;
    private TextView nameView;
    private TextView address1View;
    private TextView address2View;
    private TextView address3View;
    private TextView holderView;
    private TextView accountView;
    private TextView bicView;
    private TextView shippingLabel;
    private TextView shippingPriceView;
    private TextView shippingPackagesView;
    private TextView pickUpDateView;
    private TextView voucherInfoView;
    private Listener listener;

    /**
     * The listener is read at click time rather than at construction, so one set or replaced later
     * still receives clicks.
     */
    private View.OnClickListener personalDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPersonalDataClick();
            }
        }
    };

    private View.OnClickListener bankDataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBankDataClick();
            }
        }
    };

    public CheckoutSummaryHeaderView(Context context) {
        this(context, null);
    }

    public CheckoutSummaryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.checkout_summary_products_list_header, this, true);

        ((ImageView) findViewById(R.id.user_info_personal_data_details)).setImageDrawable(getDetailsDrawableSelector());
        // Clicks are taken on the whole personal data row, not only on its arrow icon.
        findViewById(R.id.personal_view).setOnClickListener(personalDataClickListener);
        ((ImageView) findViewById(R.id.user_info_bank_data_details)).setImageDrawable(getDetailsDrawableSelector());
        findViewById(R.id.bank_view).setOnClickListener(bankDataClickListener);
        voucherInfoView = (TextView) findViewById(R.id.voucher_code_info);
        pickUpDateView = (TextView) findViewById(R.id.pick_up_date);
        accountView = (TextView) findViewById(R.id.user_info_content_account);
        address1View = (TextView) findViewById(R.id.user_info_content_address1);
        address2View = (TextView) findViewById(R.id.user_info_content_address2);
        address3View = (TextView) findViewById(R.id.user_info_content_address3);
        bicView = (TextView) findViewById(R.id.user_info_content_bic);
        // setBankData fills only holder and account, so the BIC line stays hidden.
        bicView.setVisibility(View.GONE);
        holderView = (TextView) findViewById(R.id.user_info_content_holder);
        nameView = (TextView) findViewById(R.id.user_info_content_name);
        shippingLabel = (TextView) findViewById(R.id.shipping_label);
        shippingPriceView = (TextView) findViewById(R.id.shipping_price);
        shippingPackagesView = (TextView) findViewById(R.id.shipping_packages);

        // The marketplace is read once at construction and compared ignoring case; a later
        // marketplace change does not swap the icon of an existing view.
        String currentMarketplace = MelrefenPreferences.getInstance().getAppMarketplace();
        if (MarketplaceConstants.MARKETPLACE_UK.equalsIgnoreCase(currentMarketplace)) {
            //UK drawable voucher
            voucherInfoView.setCompoundDrawablesWithIntrinsicBounds(DrawableProvider.getDrawable(R.drawable.voucher_uk), null, null, null);

        } else {
            //normal voucher
            voucherInfoView.setCompoundDrawablesWithIntrinsicBounds(DrawableProvider.getDrawable(R.drawable.ic_voucher), null, null, null);
        }
    }

    public void updateShipping(ShippingSummary shipping) {
        // A null summary leaves every shipping view as it was.
        if (shipping != null) {
            shippingLabel.setText(shipping.getShippingMethod().getLabel());
            shippingPackagesView.setText(String.format(getResources().getString(R.string.shipping_number_of_packages), shipping.getPackageCount()));

            // The self_shipper type hides the price view; other types leave its visibility
            // unchanged.
            if (shipping.getShippingMethod().getType().equals("self_shipper")) {
                shippingPriceView.setVisibility(View.GONE);
            }
            // The pickup date line appears only for the pickup type with a date set; any other
            // case hides it, so a view updated after switching away from pickup loses the old date
            // line.
            if (!ObjectUtils.isNull(shipping.getShippingMethod())
                    && shipping.getShippingMethod().getType().equals(MarketplaceConstants.SHIPPING_TYPE_PICKUP)
                    && !ObjectUtils.isNull(shipping.getShippingMethod().getPickupDate())) {
                Date selectedDate = shipping.getShippingMethod().getPickupDate();
                String fmt = MarketplaceConstants.PICKUP_DATE_FORMAT;
                // SimpleDateFormat formats with the default locale and time zone using the shared
                // pattern; a new instance is made on each call.
                SimpleDateFormat sdf = new SimpleDateFormat(fmt);
                String formattedDate = sdf.format(selectedDate);
                String text = String.format(getContext().getString(R.string.shipping_date), formattedDate);
                pickUpDateView.setText(text);
                pickUpDateView.setVisibility(View.VISIBLE);
            } else {
                pickUpDateView.setVisibility(View.GONE);
            }
        }
    }

    public void updateAddress(PersonalData personalData, Address address) {
        // Name and the postal line are each joined with one space; a null part shows as the text
        // null.
        nameView.setText(address.getFirstName() + " " + address.getLastName());
        address1View.setText(address.getFullAddress(context));
        final String additionalInfo = address.getAdditionalInfo();
        // Empty or null additional info hides the second address line instead of leaving a blank
        // row.
        if (!TextUtils.isEmpty(additionalInfo)) {
            address2View.setText(additionalInfo);
        } else {
            address2View.setVisibility(View.GONE);
        }
        address3View.setText(address.getPostalCode() + " " + address.getCity());
    }

    public void setBankData(BankData bankData) {
        holderView.setText(bankData.getHolder());
        // Only the masked account is shown, with all but the last three characters replaced by
        // asterisks.
        accountView.setText(bankData.getObfuscatedBankAccountNr());
    }

    public void updateVoucherInfo(SideMenuData menuData) {
        String voucherInfo;
        if (menuData.hasBonusCode()) {
            voucherInfo = getResources().getString(R.string.checkout_summary_edit_bonus);
        } else {
            voucherInfo = getResources().getString(R.string.checkout_summary_submit_bonus);
        }

        SpannableString spannableString = new SpannableString(voucherInfo);
        // Text and term are the same string, so indexOf returns 0 and the clickable span covers
        // the whole prompt; e.g. a 12-character prompt gets a span from 0 to 12.
        applyClickableSpan(spannableString, voucherInfo, voucherInfo);

        voucherInfoView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan and
        // the bonus code callback would never fire.
        voucherInfoView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void applyClickableSpan(final SpannableString spannableString, String text, String term) {
        // A term not found in the text gives -1 and no span is added.
        int idx = text.indexOf(term);
        if (idx >= 0) {
            ClickableSpan linkSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onBonusCodeClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Styles the link with a grey background, opaque black text and an underline
                    // instead of the default link color.
                    ds.bgColor = getResources().getColor(R.color.melrefen_bg_grey);
                    ds.setARGB(255, 0, 0, 0);
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(linkSpan, idx, idx + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * build drawable to use as a selector for the detail icon depending on selected state
     */
    private Drawable getDetailsDrawableSelector() {
        Drawable baseImage = getResources().getDrawable(R.drawable.ic_arrow_right);
        Integer selectedColor = getResources().getColor(android.R.color.black);
        Integer notSelectedColor = getResources().getColor(R.color.grey_btn);
        return DrawableTinter.createSelector(baseImage, selectedColor, notSelectedColor);
    }

    /**
     * Only one listener is kept; a new call replaces it and null stops all three callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on the bank row, the personal data row and the voucher prompt.
     */
    public interface Listener {
        void onBankDataClick();

        void onPersonalDataClick();

        void onBonusCodeClick();
    }
}
