/*
 * Shows a product in a card whose description can be expanded and collapsed with animation.
 * Tapping the expand indicator measures the metadata block in its target state. It then plays four
 * animators together: the collapsed and expanded descriptions cross-fade, the indicator turns
 * through 180 degrees, and a HeightEvaluator bound to the block runs from its current height to
 * the measured one. The expanded flag changes only when that animation ends. setProduct fills
 * title, description, price and cover, and queues a one-shot check that hides the indicator
 * container when the collapsed text already fits.
 */
package at.android.melrefen.product.result.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.DimensionConverter;
import unnamed.HeightEvaluator;
import unnamed.ImageLoader;
import unnamed.PriceFormatter;
import unnamed.Product;

public class ProductView extends CardView {

    private static final String TAG = ProductView.class.getSimpleName();

    private TextView title;
    private TextView descExpanded;
    private TextView descCollapsed;
    private View metadata;
    private View expandIndicatorContainer;
    private TextView price;
    private ImageView cover;
    private View coverProgress;
    private ImageView expandIndicator;

    /**
     * Becomes true only after an expand animation has finished; toggleListener reads it to choose
     * which direction to animate.
     */
    private boolean expanded = false;

    public ProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        // Compat padding makes CardView reserve room for its shadow on every platform level, so
        // the card's insets match across versions.
        setUseCompatPadding(true);
        LayoutInflater l = LayoutInflater.from(getContext());
        l.inflate(R.layout.product_view, this, true);
        expandIndicator = (ImageView) findViewById(R.id.product_expand_indicator);
        // Only the indicator is wired to toggleListener, so taps on the description texts do
        // nothing in this view.
        expandIndicator.setOnClickListener(toggleListener);
        title = (TextView) findViewById(R.id.product_title);
        descCollapsed = (TextView) findViewById(R.id.product_desc_collapsed);
        descExpanded = (TextView) findViewById(R.id.product_desc_expanded);
        metadata = findViewById(R.id.product_metadata);
        expandIndicatorContainer = findViewById(R.id.product_expand_indicator_container);
        price = (TextView) findViewById(R.id.product_price);
        cover = (ImageView) findViewById(R.id.product_cover);
        coverProgress = findViewById(R.id.product_cover_progress);
    }

    private OnClickListener toggleListener = new OnClickListener() {
        @Override public void onClick(View view) {
            // The duration comes from the platform's medium animation time resource and is applied
            // to all four animators through the set.
            long animDuration = ProductView.this.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(animDuration);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            if (expanded) {
                // index is the block's current on-screen height and becomes the start value of the
                // height animation.
                int index = metadata.getHeight();
                // measure the target height with the expanded description hidden
                descExpanded.setVisibility(GONE);
                // Measuring with the current width as EXACTLY and the height as UNSPECIFIED makes
                // the block report the height its content needs at that width, ignoring its
                // present layout height.
                int gg = MeasureSpec.makeMeasureSpec(metadata.getWidth(), MeasureSpec.EXACTLY);
                int hh = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                metadata.measure(gg, hh);
                // The expanded text is shown again right after measuring so it stays on screen
                // while it fades out; it is only set GONE once the animation ends.
                descExpanded.setVisibility(VISIBLE);
                int dest = metadata.getMeasuredHeight();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(descCollapsed, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(descExpanded, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(expandIndicator, View.ROTATION, 180f, 0f),
                        ObjectAnimator.ofObject(new HeightEvaluator(metadata), index, dest)
                );

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        expanded = false;
                        descExpanded.setVisibility(View.GONE);
                    }
                });
            } else {
                // Making the expanded text visible before measuring is what puts it into dest. A
                // block now 120px tall that measures 300px with the text showing animates from 120
                // to 300.
                descExpanded.setVisibility(VISIBLE);
                int index = metadata.getHeight();
                int gg = MeasureSpec.makeMeasureSpec(metadata.getWidth(), MeasureSpec.EXACTLY);
                int hh = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                metadata.measure(gg, hh);
                int dest = metadata.getMeasuredHeight();

                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(descCollapsed, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(descExpanded, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(expandIndicator, View.ROTATION, 0f, 180f),
                        ObjectAnimator.ofObject(new HeightEvaluator(metadata), index, dest)
                );

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        expanded = true;
                    }
                });
            }
            animatorSet.start();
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
        ss.setSpan(textAppearanceSpan, priceLabel.length(), priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(ss);
        new ImageLoader().load(this.cover, product.getCoverUrl(), coverProgress);
        // Each call queues a fresh one-shot check against the newly set description.
        hideDescIfNotEllipsized();
    }

    private void hideDescIfNotEllipsized() {
        descCollapsed.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = descCollapsed.getLayout();
                if(layout != null) {
                    int lines = layout.getLineCount();
                    if(lines > 0) {
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        // Zero ellipses on the last line means no text was cut off, so the expand
                        // indicator and its container are hidden.
                        if(ellipsisCount == 0) {
                            expandIndicatorContainer.setVisibility(GONE);
                        }
                    }
                }
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
    }

    public ImageView getProductCover() {
        // Returns the same ImageView that setProduct loads the cover into.
        return this.cover;
    }

}
