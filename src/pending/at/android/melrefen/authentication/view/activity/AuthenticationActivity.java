/*
 * Abstract base for the login and registration screens. It creates an AuthenticationPresenter from
 * the subclass's factory in onCreate and forwards resume and pause to it. It also gives subclasses
 * helpers to show a fragment in R.id.container, hide the toolbar cart icon and open checkout.
 */
package at.android.melrefen.authentication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import at.android.melrefen.BaseActivity;
import at.android.melrefen.R;
import at.android.melrefen.checkout.CheckoutActivity;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.AuthenticationPresenter;
import unnamed.LoginData;

public abstract class AuthenticationActivity extends BaseActivity {
    private AuthenticationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must not use the presenter before super.onCreate returns, because it is
        // created here.
        this.presenter = new AuthenticationPresenter(this, initCountryTracking());
    }

    public abstract AuthenticationPresenter.Factory initCountryTracking();

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().a()
                .b(R.id.container, fragment)
                .c();
    }

    protected void showBonusVoucherIfNeeded() {
        // Expects a MelrefenToolbarFragment at R.id.toolbar; any other fragment there makes this
        // cast throw.
        MelrefenToolbarFragment toolbarFragment =
                (MelrefenToolbarFragment) getSupportFragmentManager().a(R.id.toolbar);
        toolbarFragment.hideCartIcon();
    }

    protected void openCheckout() {
        startActivity(new Intent(this, CheckoutActivity.class));
        // Finishing after starting checkout keeps this screen off the back stack.
        finish();
    }

    protected AuthenticationPresenter getPresenter() {
        return presenter;
    }

    public void startLogin(LoginData loginData) {
        presenter.login(loginData);
    }
}
