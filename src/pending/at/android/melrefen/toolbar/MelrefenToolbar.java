/*
 * A toolbar that fills itself with an inflated layout holding a left icon, a title text and a
 * CartIconView. Clicks on the left icon and on the cart icon go to a single ToolbarListener, if
 * one is set. The click handlers read the listener field at click time, so it can be set or
 * replaced at any point after construction. Cart badge updates pass straight through to the
 * CartIconView.
 */
package at.android.melrefen.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.SideMenuData;

public class MelrefenToolbar extends Toolbar {

    private TextView titleView;
    private CartIconView cartIconView;
    private ImageView leftIconView;
    private ToolbarListener listener;
    private Drawable leftIcon;

    public interface ToolbarListener {
        public void onNavigationClicked();
        public void onCartClicked();
    }

    public MelrefenToolbar(Context context) {
        this(context, null);
    }

    public MelrefenToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.melrefen_toolbar, this, true);
        leftIconView = (ImageView) findViewById(R.id.actionbar_left_icon);
        // leftIcon is still null during construction, because only setLeftIconDrawable assigns it,
        // so the icon starts empty.
        leftIconView.setImageDrawable(leftIcon);
        leftIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, clicks are silently dropped.
                if (listener != null) {
                    listener.onNavigationClicked();
                }
            }
        });
        titleView = (TextView) findViewById(R.id.actionbar_title);
        cartIconView = (CartIconView) findViewById(R.id.actionbar_cart_view);
        cartIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCartClicked();
                }
            }
        });
    }

    public void updateCartIcon(SideMenuData menuData) {
        cartIconView.updateBadge(menuData);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The text goes only to the layout's own title view; the superclass title is not set here.
        titleView.setText(title);
    }

    @Override
    public void setTitle(int res) {
        // Resolves the resource and routes through setTitle(CharSequence), so both overloads end
        // up in titleView.
        setTitle(getResources().getString(res));
    }

    public ToolbarListener getListener() {
        return listener;
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.INVISIBLE.
     */
    public void setCartIconVisibility(int visibility) {
        cartIconView.setVisibility(visibility);
    }

    public View getCartIconView() {
        return cartIconView;
    }

    public void setLeftIconDrawable(Drawable leftIcon) {
        // Keeps the drawable and shows it immediately; passing null clears the image.
        this.leftIcon = leftIcon;
        leftIconView.setImageDrawable(leftIcon);
    }
}
