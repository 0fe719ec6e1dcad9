/*
 * Shows a product's title, description, image, price, demand and stock status, and lets the user
 * add it to the cart or close the dialog. getInstance packs the product and cart data into the
 * fragment arguments. The presenter reads the product back through getProductInfo and fills the
 * view through the set, init and show methods. Results leave three ways: the
 * ProductDialogListener, the default EventBus for new cart totals, and Firebase for threshold
 * logging. A close is reported from onDismiss unless an error was shown; in that case the click
 * handlers report it themselves.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.productInfo.DemandStatus;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.data.remote.dto.productInfo.WarehouseStatus;
import de.melrefen.eventBus.events.CartNumber;
import de.melrefen.tracking.FirebaseABConfig;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.BaseDialogFragment;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.staticPages.StaticPagesActivity;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProductInfoDialog extends BaseDialogFragment implements ProductInfoInteractor.View
{

    /**
     * Every use of the listener, including onDismiss, calls it without a null check, so
     * setListener must run before the dialog is shown.
     */
    public interface ProductDialogListener
    {

        void onAddButtonClick();

        void onCloseButtonClick();

        void onShowErrorDialog(String message);

        void onShowProgress(boolean show);
    }

    @BindView(R.id.btn_add_to_cart)
    CustomButton addButton;


    @BindView(R.id.txt_product_title)
    RobotoBoldTextView productTitleTextView;

    @BindView(R.id.txt_product_description)
    RobotoRegularTextView productDescriptionTextView;

    @BindView(R.id.iv_product_image)
    ImageView productImage;

    @BindView(R.id.txt_price)
    RobotoBoldTextView priceText;
    @BindView(R.id.txt_no_price_title)
    RobotoBoldTextView noPriceTextView;
    @BindView(R.id.txt_we_do_not_buy)
    RobotoRegularTextView weDonotBuyTextView;

    @BindView(R.id.txt_product_price)
    RobotoBoldTextView productPriceTextView;

    @BindView(R.id.ll_most_wanted_price)
    LinearLayout mostWantedPriceLayout;
    @BindView(R.id.txt_most_wanted_price)
    RobotoBoldTextView mostWantedPrice;
    @BindView(R.id.txt_most_wanted_legal)
    RobotoRegularTextView mostWantedLegalText;
    @BindView(R.id.rl_loader)
    RelativeLayout loader;

    private ProductDialogListener listener;

    /**
     * The factor by which each loaded product bitmap is enlarged, in both width and height.
     */
    private final int ProductImageScaleValue = 4;

    @BindView(R.id.ll_product_status)
    LinearLayout productStatusLayout;

    @BindView(R.id.ll_status_separator)
    View statusSeparator;

    @Inject
    ProductInfoDialogPresenter productInfoDialogPresenter;
    @BindView(R.id.top_article_layout)
    LinearLayout topArticleLayout;
    @BindView(R.id.top_article_percentage)
    RobotoBoldTextView topArticlePercentageText;

    @BindView(R.id.top_article_badge_layout)
    ConstraintLayout topArticleBadgeLayout;

    @BindView(R.id.top_article_progress)
    ProgressBar topArticleProgress;

    @BindView(R.id.ll_demand)
    ConstraintLayout demandLinearLayout;

    @BindView(R.id.txt_demand_status)
    RobotoRegularTextView demandTextView;

    @BindView(R.id.demand_image_view)
    ImageView demandImageView;

    @BindView(R.id.ll_stock)
    ConstraintLayout stockLinearLayout;

    @BindView(R.id.txt_stock_status)
    RobotoRegularTextView stockTextView;

    @BindView(R.id.stock_image_view)
    ImageView stockImageView;

    /**
     * Set when an error is passed to the listener and never cleared. It decides whether a close is
     * reported from onDismiss or from the click handlers.
     */
    boolean isErrorShowen = false;

    /**
     * Both values must be Parcelable. getProductInfo reads "product" back, and "cart_info" is
     * stored next to it.
     */
    public static ProductInfoDialog getInstance(ProductInfo product, CartNumber cartNumber) {
        ProductInfoDialog dialog = new ProductInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("product", product);
        args.putParcelable("cart_info", cartNumber);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initUI() {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps cannot close the dialog, so it ends only through its
        // buttons or through presenter calls.
        dialog.setCancelable(false);
    }

    @Override
    public void setProductTitle(String productTitle) {
        productTitleTextView.setText(productTitle);
    }

    @Override
    public void setProductDescription(String productDescription) {
        productDescriptionTextView.setText(productDescription);
    }

    @Override
    public void setProductPrice(String formattedPrice) {
        String priceTitle = getString(R.string.product_price_label);
        // The label comes first: a label "Price: " and a formattedPrice of "12,00 €" give "Price:
        // 12,00 €".
        formattedPrice = String.format("%s%s", priceTitle, formattedPrice);
        productPriceTextView.setText(formattedPrice);
    }

    @Override
    public ProductInfo getProductInfo(Bundle arguments) {
        // getParcelable returns null when the arguments hold no "product" entry.
        ProductInfo productInfo = arguments.getParcelable("product");
        return productInfo;
    }

    /**
     * The Target is held in a field because Picasso keeps only a weak reference to targets;
     * without this strong reference the callback could be garbage-collected before the image
     * loads.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The bitmap can arrive after the view fields were cleared, and a null image view
            // skips the update.
            if (!ObjectUtil.isNull(productImage)) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // With a factor of 4, a 100×80 bitmap becomes 400×320.
                int newWidth = width * ProductImageScaleValue;
                int newHeight = height * ProductImageScaleValue;


                Matrix matrix = new Matrix();
                matrix.postScale(newWidth, newHeight);

                // Passing false for filter scales without bilinear filtering, so edges stay hard
                // instead of blurring.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                        bitmap, newWidth, newHeight, false);

                productImage.setImageBitmap(resizedBitmap);

            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

    };

    @Override
    public void setProductImage(String imageUrl) {
        // The tag gives the view its own reference to the Target, and the load reads the Target
        // back from that tag.
        productImage.setTag(mTarget);
        Picasso
                .get()
                .load(imageUrl)
                .placeholder(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.fallback_image))
                .into((Target) productImage.getTag());
    }

    @Override
    public void onProductAdded() {
        listener.onAddButtonClick();
    }

    @OnClick({ R.id.btn_add_to_cart, R.id.top_article_layout, R.id.btn_close })
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_add_to_cart:
                // A zero price turns this button into a back button (see initZeroPriceProduct), so
                // it closes the dialog instead of adding to the cart.
                if (!ObjectUtil.isNull(productInfoDialogPresenter)) {
                    if (productInfoDialogPresenter.getProductPrice() == 0) {
                        dismiss();
                        // onDismiss reports the close when no error was shown; this line covers
                        // the case where one was, so the close is reported in both cases.
                        if (isErrorShowen)
                            listener.onCloseButtonClick();
                    } else {
                        productInfoDialogPresenter.addToCart();
                    }
                }
                break;

            case R.id.top_article_layout:
                // Explains the top-article badge in a one-button dialog whose OK button only
                // closes it.
                GeneralDialog dialog = GeneralDialog.getOneButtonDialogInstance(getString(R.string.top_article_dialog_title),
                        getString(R.string.top_article_dialog_description), getString(R.string.ok));

                dialog.setListener(new GeneralDialog.GeneralDialogListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });

                dialog.show(getFragmentManager(), GeneralDialog.class.getName());

                break;

            case R.id.btn_close:
                // The dismiss also triggers onDismiss, which reports the close unless an error was
                // shown.
                dismiss();
                if (isErrorShowen)
                    listener.onCloseButtonClick();
                break;
        }
    }

    @Override
    public void updateCartNumber(int totalItems, Double totalPrice, double bonus) {
        // Posts the new totals on the default EventBus, so subscribers can update without holding
        // a reference to this dialog.
        CartNumber cartNumber = new CartNumber(totalItems, totalPrice, bonus);
        EventBus.getDefault().post(cartNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_dialog;
    }

    @Override
    protected void initializeDagger() {
        ((App)getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.setPresenter(productInfoDialogPresenter);
        productInfoDialogPresenter.setView(this);
    }

    @Override
    protected void initializeStyle(Dialog dialog) {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showErrorDialog(String errorMsg) {
        // The flag is set before the listener is told. A later dismiss then leaves reporting the
        // close to the click handlers or to onResumeScan, not to onDismiss.
        isErrorShowen = true;
        listener.onShowErrorDialog(errorMsg);
    }

    @Override
    public void showProductInYourCart() {

    }

    @Override
    public void showProgressDialog(boolean show) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissDialog() {
        // This goes through onDismiss like any other dismiss, so the close is reported there
        // unless an error was shown.
        dismiss();
    }

    @Override
    public void onResumeScan() {
        // Reports the close directly, whatever the error flag says.
        listener.onCloseButtonClick();
    }

    public void setListener(ProductDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including those started by dismiss() in this class.
        if (!isErrorShowen)
            listener.onCloseButtonClick();

    }

    @Override
    public void articleAddedToBasketToast() {
        // Uses the application context, so the toast does not depend on this dialog staying open.
        Toast.makeText(App.context, ResourcesUtil.INSTANCE.getString(R.string.article_added_to_cart_toast), Toast.LENGTH_LONG).show();

    }

    @Override
    public void initZeroPriceProduct() {
        mostWantedPriceLayout.setVisibility(View.GONE);
        mostWantedLegalText.setVisibility(View.GONE);
        noPriceTextView.setVisibility(View.VISIBLE);
        weDonotBuyTextView.setVisibility(View.VISIBLE);
        addButton.setText(ResourcesUtil.INSTANCE.getString(R.string.back));
        addButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.blue_btn));
        productPriceTextView.setVisibility(View.GONE);
    }

    @Override
    public void logCartOverThreshold(int totalItems, double totalPrice, double bonus) {
        FirebaseManager.Companion.getInstance().cartOverThreshold(totalItems, totalPrice, bonus);
    }

    @Override
    public void initDemandStatus(DemandStatus demandStatus) {
        // A null status hides its row. Otherwise the icon and text come from resource ids carried
        // by the status object.
        if (!ObjectUtil.isNull(demandStatus)) {
            demandLinearLayout.setVisibility(View.VISIBLE);

            demandImageView.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(demandStatus.getIconId()));
            demandTextView.setText(ResourcesUtil.INSTANCE.getString(demandStatus.getDescId()));
        } else demandLinearLayout.setVisibility(View.GONE);

    }

    @Override
    public void initWarehouseStatus(WarehouseStatus warehouseStatus) {
        // Same rule as the demand row: a null status hides the stock row.
        if (!ObjectUtil.isNull(warehouseStatus)) {
            stockLinearLayout.setVisibility(View.VISIBLE);
            stockImageView.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(warehouseStatus.getIconId()));
            stockTextView.setText(ResourcesUtil.INSTANCE.getString(warehouseStatus.getDescId()));

        } else stockLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void initMostWantedPrice(boolean isMostWanted, String mostWantedPrice, String price, String strDate) {

        // The reference price shows only when remote config is available and its
        // "show_reference_price" flag is true; a missing config counts as false.
        boolean displayReferencePrice = !ObjectUtil.isNull(FirebaseABConfig.Companion.getInstance().getFirebaseRemoteConfig())
                && FirebaseABConfig.Companion.getInstance().getFirebaseRemoteConfig().getBoolean("show_reference_price");
        if (displayReferencePrice && isMostWanted) {
            // Both prices are reformatted for the current market before they are displayed.
            mostWantedPrice = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(mostWantedPrice, false);
            price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(price, false);
            // The asterisk ties the struck-through price to the legal note shown below it.
            mostWantedPrice = mostWantedPrice + " *";
            this.mostWantedPrice.setText(mostWantedPrice);
            // OR-ing the flags keeps the existing paint flags and adds the strike-through.
            this.mostWantedPrice.setPaintFlags(this.mostWantedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceText.setText(price);
            mostWantedPriceLayout.setVisibility(View.VISIBLE);
            mostWantedLegalText.setVisibility(View.VISIBLE);
            // The plain product price is hidden because priceText now shows the price.
            productPriceTextView.setVisibility(View.GONE);
            // The link text is inserted into the description, and the Link below matches that same
            // string to make it clickable, so both must use the same resource.
            String mostWantedLegalText = String.format(getString(R.string.most_wanted_description), strDate, getString(R.string.most_wanted_link));
            this.mostWantedLegalText.setText(mostWantedLegalText);
            Link link = new Link(getString(R.string.most_wanted_link))
                    .setTextColor(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setTextColorOfHighlightedLink(ResourcesUtil.INSTANCE.getColor(R.color.colorPrimary))
                    .setBold(true)
                    .setHighlightAlpha(.4f)
                    .setOnClickListener(clickedText -> {
                        // Opens the promo page of the current marketplace in the static pages
                        // screen.
                        StaticPagesActivity.Companion.openStaticPagesActivity(getActivity(), MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getPromoPageURL(), ResourcesUtil.INSTANCE.getString(R.string.promo_title));
                    });


            LinkBuilder.on(this.mostWantedLegalText)
                    .addLink(link)
                    .build();
        } else {
            // Only the most-wanted views are hidden here; productPriceTextView keeps whatever
            // visibility it had.
            mostWantedPriceLayout.setVisibility(View.GONE);
            mostWantedLegalText.setVisibility(View.GONE);
        }


    }

    @Override
    public void showStatusLayout(boolean show) {
        if (show) {
            // The separator and the status layout are always shown or hidden together.
            statusSeparator.setVisibility(View.VISIBLE);
            productStatusLayout.setVisibility(View.VISIBLE);
        } else {
            statusSeparator.setVisibility(View.GONE);
            productStatusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopArticleLayout(String microShippingFee) {
        topArticleBadgeLayout.setVisibility(View.VISIBLE);
        topArticleLayout.setVisibility(View.VISIBLE);
        // The same value feeds both the percentage text and the progress bar.
        topArticlePercentageText.setText(getString(R.string.total_cart_bonus_percentage, microShippingFee));
        // parseFloat throws NumberFormatException on text that is not a number. A value of "12.6"
        // rounds to a progress of 13.
        float percentage = Float.parseFloat(microShippingFee);
        topArticleProgress.setProgress(Math.round(percentage));
    }
}
