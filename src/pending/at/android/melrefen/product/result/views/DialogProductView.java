/*
 * Renders a product's title, description, price and cover for a dialog, with the description
 * switching between a collapsed block and a scrollable expanded block. initViews inflates the
 * layout into this view, caches its children and attaches one shared click listener to both toggle
 * buttons and both description texts. Each click swaps which block is visible and flips expanded.
 * A one-shot pre-draw check hides the collapsed block's button, and stops its text from toggling,
 * when the text already fits. setProduct writes the same text into both description views, and
 * onMeasure keeps the view's height at or under 300dp.
 */
package at.android.melrefen.product.result.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.DimensionConverter;
import unnamed.ImageLoader;
import unnamed.PriceFormatter;
import unnamed.Product;

public class DialogProductView extends LinearLayout {

    private static final String TAG = ProductView.class.getSimpleName();

    private TextView title;
    private TextView descExpanded;
    private TextView descCollapsed;
    private View metadata;
    private View expandIndicatorContainer;
    private TextView price;
    private ImageView cover;
    private View coverProgress;
    private ScrollView descExpandedLayout;
    private LinearLayout descCollapsedLayout;

    private TextView buttonDescCollapsed;
    private TextView buttonDescExpanded;

    /**
     * Starts false, matching the collapsed block being the one shown; toggleListener reads and
     * flips it on each click.
     */
    private boolean expanded = false;

    public DialogProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public DialogProductView(Context context) {
        this(context, null);
    }

    public DialogProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutInflater l = LayoutInflater.from(getContext());
        l.inflate(R.layout.dialog_product_view, this, true);
        title = (TextView) findViewById(R.id.product_title);
        descCollapsed = (TextView) findViewById(R.id.product_desc_collapsed);
        descExpanded = (TextView) findViewById(R.id.product_desc_expanded);
        metadata = findViewById(R.id.product_metadata);
        expandIndicatorContainer = findViewById(R.id.product_expand_indicator_container);
        price = (TextView) findViewById(R.id.product_price);
        cover = (ImageView) findViewById(R.id.product_cover);
        coverProgress = findViewById(R.id.product_cover_progress);
        buttonDescCollapsed = (TextView) findViewById(R.id.button_desc_collapsed);
        buttonDescExpanded = (TextView) findViewById(R.id.button_desc_expanded);
        descCollapsedLayout = (LinearLayout) findViewById(R.id.desc_collapsed_layout);
        descExpandedLayout = (ScrollView) findViewById(R.id.desc_expanded_layout);

        buttonDescCollapsed.setOnClickListener(toggleListener);
        buttonDescExpanded.setOnClickListener(toggleListener);
        descCollapsed.setOnClickListener(toggleListener);
        descExpanded.setOnClickListener(toggleListener);

        // Registered before setProduct runs, the check fires on the first draw pass and sees
        // whatever text is set by then; because it removes itself, later text changes are not
        // rechecked.
        hideButtonIfNotEllipsized();
    }

    private void hideButtonIfNotEllipsized() {
        descCollapsed.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = descCollapsed.getLayout();
                if(layout != null) {
                    int lines = layout.getLineCount();
                    if(lines > 0) {
                        // An ellipsis count of zero on the last laid-out line means the text was
                        // not cut short, so the button and tap-to-expand on the collapsed text are
                        // removed.
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        if(ellipsisCount == 0) {
                            buttonDescCollapsed.setVisibility(GONE);
                            descCollapsed.setOnClickListener(null);
                        }
                    }
                }
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
    }

    private OnClickListener toggleListener = new OnClickListener() {
        // The swap is immediate, with no animation, and after every click exactly one of the two
        // blocks is visible.
        @Override public void onClick(View view) {
            if(expanded) {
                descExpandedLayout.setVisibility(View.GONE);
                descCollapsedLayout.setVisibility(View.VISIBLE);
                expanded = false;
            } else {
                descExpandedLayout.setVisibility(View.VISIBLE);
                descCollapsedLayout.setVisibility(View.GONE);
                expanded = true;
            }
        }
    };

    public void setProduct(Product product) {
        String descStr = product.getDescription();
        descExpanded.setText(descStr);
        descCollapsed.setText(descStr);
        title.setText(product.getTitle());
        String priceLabel = getContext().getString(R.string.product_price_label);
        String priceString = priceLabel + PriceFormatter.formatPrice(product.getPrice());
        SpannableString ss = new SpannableString(priceString);
        int textSize = (int) DimensionConverter.dpToPx(20, getContext());
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, textSize, null, null);
        // The span starts at the label's length, so only the formatted price gets the 20dp size.
        // With a 7-character label and a 4-character price, characters 7 to 11 are enlarged while
        // the label keeps the view's own size.
        ss.setSpan(textAppearanceSpan, priceLabel.length(), priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(ss);
        new ImageLoader().load(this.cover, product.getCoverUrl(), coverProgress);
    }

    public ImageView getProductCover() {
        return this.cover;
    }

    // caps the height at 300dp
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = (int) DimensionConverter.dpToPx(300, getContext());

        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If a parent offers 1200px on a screen where 300dp is 900px, finalHeight becomes 900; a
        // parent offering 600px keeps 600. The original mode is kept, so an AT_MOST spec stays
        // AT_MOST with the smaller bound.
        int finalHeight = height <= maxHeight ? height : maxHeight;

        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(finalHeight, specMode));
    }
}
