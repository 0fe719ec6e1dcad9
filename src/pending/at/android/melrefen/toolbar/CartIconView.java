/*
 * A toolbar cart icon made of a white-tinted box image with a round count badge over it. The badge
 * starts hidden. Each updateBadge call reads a SideMenuData, shows its count when it is nonzero,
 * and colours the oval badge background green when the data reports ready and orange otherwise.
 */
package at.android.melrefen.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.DrawableTinter;
import unnamed.SideMenuData;

public class CartIconView extends FrameLayout {

    private static final String logTag = CartIconView.class.getSimpleName();
    private TextView badgeView;
    private ShapeDrawable badgeBackground;

    public CartIconView(Context context) {
        this(context, null);
    }

    public CartIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    private void setUpViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cart_icon, this, true);
        ImageView icon = (ImageView) findViewById(R.id.cart_icon);
        Drawable cartIcon = getResources().getDrawable(R.drawable.ic_box);
        DrawableTinter.tint(cartIcon, Color.WHITE);
        icon.setImageDrawable(cartIcon);
        badgeView = (TextView) findViewById(R.id.cart_badge);
        // One oval drawable is reused for every update; only its paint colour changes between
        // calls.
        badgeBackground = new ShapeDrawable(new OvalShape());
        badgeView.setVisibility(INVISIBLE);
    }

    public void updateBadge(SideMenuData menuData) {
        int itemCount = menuData.getCount();
        // A count of zero hides the badge but keeps its space, because it uses INVISIBLE rather
        // than GONE. For example, a count of 3 shows the text "3".
        if (itemCount == 0) {
            badgeView.setVisibility(INVISIBLE);
        } else {
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(itemCount + "");
        }
        if (menuData.isReady()) {
            badgeBackground.getPaint().setColor(getResources().getColor(R.color.cart_badge_green));
        } else {
            badgeBackground.getPaint().setColor(getResources().getColor(R.color.cart_badge_orange));
        }
        // This runs on every call, so the badge gets its oval only from the first updateBadge
        // onward, since setUpViews never attaches it.
        badgeView.setBackground(badgeBackground);
    }
}
