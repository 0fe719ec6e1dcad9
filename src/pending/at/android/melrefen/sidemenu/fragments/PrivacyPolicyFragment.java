/*
 * A side-menu screen that shows the privacy policy inside a nested WebContentFragment. The child
 * is created and attached once the activity exists. It is then loaded from the privacy-policy URL,
 * either at once or later through onRetry, and the screen view is tracked.
 */
package at.android.melrefen.sidemenu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.android.melrefen.R;

import unnamed.BaseFragment;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.MenuItem;
import unnamed.MenuType;
import unnamed.MenuUrls;
import unnamed.Retryable;
import unnamed.WebContentFragment;

public class PrivacyPolicyFragment extends BaseFragment implements Retryable {

    /**
     * Assigned only in onActivityCreated, so loadPolicy and onRetry depend on that callback having
     * run first.
     */
    private WebContentFragment childFragment;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.privacy_policy);
    }

    @Override
    public MenuItem getType() {
        return MenuItem.PRIVACY_POLICY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        childFragment = new WebContentFragment();
        getChildFragmentManager().a().b(R.id.root, childFragment).c();

        // Loads only when isConnected() is true; otherwise loading is left to the retry path.
        if(isConnected()) {
            loadPolicy();
        }

        CartManager.getInstance().track(CartItemFactory.createPrivacyPolicyScreen());
    }

    @Override
    public void onRetry() {
        // Reloads into the existing child fragment rather than creating a new one.
        loadPolicy();
    }

    private void loadPolicy() {
        childFragment.load(MenuUrls.Source.PRIVACY_POLICY.getUrl());
    }

    @Override
    public MenuType getMenuType() {
        // Both getType and getMenuType report the privacy-policy entry, each from its own enum.
        return MenuType.PRIVACY_POLICY;
    }
}
