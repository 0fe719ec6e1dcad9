/*
 * A fragment that hosts a MelrefenToolbar and connects it to its activity, which must implement
 * ToolbarHost. Attributes from the fragment's XML tag are read in onInflate: the title, the cart
 * icon visibility and the left icon. The title is kept in the arguments bundle under "arg_title".
 * onCreateView inflates the toolbar, hands it to the host, applies those stored values and
 * forwards toolbar clicks to the host. SideMenuData passed to the two-argument a method updates
 * the cart badge.
 */
package at.android.melrefen.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.android.melrefen.R;

import unnamed.BaseFragment;
import unnamed.ListenerChecker;
import unnamed.SideMenuData;
import unnamed.SideMenuLoader;
import unnamed.dg;
import unnamed.ee;

public class MelrefenToolbarFragment extends BaseFragment implements dg.a<SideMenuData> {

    private MelrefenToolbar toolbar;
    /**
     * A plain field defaults to false. A fragment created in code without XML therefore starts
     * with the cart hidden, while one inflated from XML defaults to visible.
     */
    private boolean cartIconVisible;
    private ToolbarHost host;
    private Drawable leftIcon;

    public interface ToolbarHost {
        public void onToolbarCreated(Toolbar toolbar);
        public ActionBar getSupportActionBar();
        public void onNavigationClicked();
        public void onCartClicked();
    }

    public MelrefenToolbarFragment() {
        // An empty bundle is created up front, so onInflate and setTitle can store the title
        // without a null check.
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ListenerChecker.check(activity, ToolbarHost.class);
        // The cast requires the activity to implement ToolbarHost. host is then used without a
        // null check in onCreateView and in the click forwarding.
        host = (ToolbarHost)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_melrefen_toolbar, null);
        toolbar = (MelrefenToolbar) view.findViewById(R.id.melrefen_toolbar);
        host.onToolbarCreated(toolbar);
        host.getSupportActionBar().a((CharSequence) null);
        // Reads the title stored by onInflate or setTitle. When neither has run, getString returns
        // null.
        String title = getArguments().getString("arg_title");
        toolbar.setTitle(title);
        // The icon read in onInflate or set through setLeftIcon is applied here, because the
        // toolbar did not exist when it was stored.
        toolbar.setLeftIconDrawable(leftIcon);

        toolbar.setListener(new MelrefenToolbar.ToolbarListener() {
            @Override
            public void onNavigationClicked() {
                host.onNavigationClicked();
            }

            @Override
            public void onCartClicked() {
                host.onCartClicked();
            }
        });
        toolbar.setCartIconVisibility(cartIconVisible ? View.VISIBLE : View.INVISIBLE);
        getLoaderManager().a(1, null, this);
        return view;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Index 0 is read as cart visibility with a default of true, index 1 as the left icon, and
        // index 2 as the title.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarFragment);
        CharSequence title = attributeArray.getText(2);
        cartIconVisible = attributeArray.getBoolean(0, true);
        // A missing title attribute is stored as an empty string, not null.
        String titleString = (title != null ? title.toString() : "");
        getArguments().putString("arg_title", titleString);
        leftIcon = attributeArray.getDrawable(1);
        attributeArray.recycle();
    }

    public void setTitle(String title) {
        // Storing the title in the arguments means a later onCreateView restores it. The live
        // toolbar is updated only once its view exists.
        Bundle argumentsBundle = getArguments();
        argumentsBundle.putString("arg_title", title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void hideCartIcon() {
        // These methods use toolbar directly, so onCreateView must have run first.
        toolbar.setCartIconVisibility(View.INVISIBLE);
    }

    public void showCartIcon() {
        toolbar.setCartIconVisibility(View.VISIBLE);
    }

    public View getCartIconView() {
        return toolbar.getCartIconView();
    }

    @Override
    public ee<SideMenuData> a(int id, Bundle args) {
        // Returns a new SideMenuLoader for the host activity; the id and the args are not used.
        return new SideMenuLoader(getActivity());
    }

    @Override
    public void a(ee<SideMenuData> loader, SideMenuData data) {
        // Each delivered SideMenuData refreshes the badge count and colour.
        toolbar.updateCartIcon(data);
    }

    @Override
    public void a(ee<SideMenuData> loader) {
        // ignore
    }

    public void setLeftIcon(Drawable leftIcon) {
        // Keeping the field means a later onCreateView applies the icon again. The direct toolbar
        // call requires the view to exist already.
        this.leftIcon = leftIcon;
        this.toolbar.setLeftIconDrawable(this.leftIcon);
    }
}
