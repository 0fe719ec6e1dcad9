/*
 * Shows one product's title, description, price, EAN and image, and lets the user delete that
 * product. openProductActivity passes the ProductInfo as the "product" extra, logs a product-offer
 * event and starts the screen; ProductPresenter reads that entry and calls the setters here for
 * each non-empty value. The delete button goes to the presenter, which answers through showLoader
 * and then either showOnItemDeletedToast followed by finishActivity, or showErrorDialog. Images
 * load through Picasso into a Target that enlarges them before display.
 */
package de.melrefen.ui.component.productActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.productInfo.ProductInfo;
import de.melrefen.tracking.AirshipEventManager;
import de.melrefen.ui.base.BaseActivity;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

public class ProductActivity extends BaseActivity implements ProductInteractor.View {

    /**
     * Both bitmap dimensions are multiplied by this factor, so a 100 by 80 pixel image becomes 400
     * by 320.
     */
    private final int ProductImageScaleValue = 4;

    public static void openProductActivity(Activity context, ProductInfo book) {
        Intent intent = new Intent(context, ProductActivity.class);
        // ProductPresenter.initialize looks up this same "product" key; this putExtra overload
        // requires ProductInfo to be Serializable or Parcelable.
        intent.putExtra("product", book);
        AirshipEventManager.INSTANCE.logProductOffer();
        context.startActivity(intent);
    }

    @Inject
    ProductPresenter productPresenter;

    @BindView(R.id.txt_product_title)
    TextView productTitleTextView;

    @BindView(R.id.txt_product_description)
    TextView productDescriptionTextView;

    @BindView(R.id.txt_product_price)
    TextView productPriceTextView;

    @BindView(R.id.txt_ean)
    TextView productEanTextView;

    @BindView(R.id.iv_product_image)
    ImageView productImage;

    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * Picasso keeps only a weak reference to a Target, so this field, together with the view tag
     * set in setProductImage, keeps it reachable until the load finishes.
     */
    Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
            // The bound view is null after unbind, so a bitmap that arrives after the screen is
            // torn down is dropped.
            if (!ObjectUtil.isNull(productImage)) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int newWidth = width * ProductImageScaleValue;
                int newHeight = height * ProductImageScaleValue;
                Matrix m = new Matrix();
                m.postScale(newWidth, newHeight);
                // Filtering is off, so pixels are repeated rather than smoothed when the image is
                // enlarged.
                Bitmap newBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false);
                productImage.setImageBitmap(newBitmap);
            }
        }

        // Both of these callbacks are empty, so a failed load leaves the image view as it was.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    @Override
    protected void initializeDagger() {
        ((App) getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        setPresenter(productPresenter);
        productPresenter.setView(this);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        super.setTitle(getString(R.string.article_details_title));
        deleteAllCart.setVisibility(View.GONE);
        showToolbarLogo(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_activity;
    }

    @Override
    public void setProductTitle(String title) {
        productTitleTextView.setText(title);
    }

    @Override
    public void setProductDescription(String description) {
        productDescriptionTextView.setText(description);
    }

    @Override
    public void setProductPrice(String price) {
        productPriceTextView.setText(price);
    }

    @Override
    public void setProductEan(String ean) {
        // Joins the ean string resource and the value with " : ", so an EAN of 123 shows as the
        // label, a colon and 123.
        String msg = String.format("%s : %s", getString(R.string.ean), ean);
        productEanTextView.setText(msg);
    }

    @Override
    public void setProductImage(String imageURL) {
        // The tag holds the same target so the view also references it, and into then receives
        // that target back from the tag.
        productImage.setTag(target);
        Picasso.get().load(imageURL).placeholder(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.fallback_image)).into((Target) productImage.getTag());
    }

    @Override
    public void showLoader(boolean show) {
        // GONE is used rather than INVISIBLE, so the hidden loader takes no layout space.
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.delete_btn)
    public void onClick(View view) {
        // Only the bound delete button is handled; the presenter then shows the loader and starts
        // the deletion.
        if (view.getId() == R.id.delete_btn) {
            productPresenter.deleteItem();
        }
    }

    @Override
    public void showErrorDialog(String errorMsg, boolean logOutRequired) {
        // An empty message is replaced by the error_empty string, and logOutRequired is passed on
        // to the dialog unchanged.
        GeneralDialog.getErrorDialogInstance(ObjectUtil.isEmpty(errorMsg) ? ResourcesUtil.INSTANCE.getString(R.string.error_empty) : errorMsg, logOutRequired).show(getFragmentManager(), "error_dialog");
    }

    @Override
    public void showOnItemDeletedToast() {
        StyleableToast.makeText(App.Companion.getContext(), ResourcesUtil.INSTANCE.getString(R.string.delete_toast_msg), R.style.error_toast).show();
    }

    @Override
    public void finishActivity() {
        // The presenter calls this after a successful delete, right after the toast.
        finish();
    }
}
