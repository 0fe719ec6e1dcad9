/*
 * Creates one CartPresenter for each activity instance in onCreate and forwards onResume and
 * onPause to it, so subclasses can reach it through getCartController only after super.onCreate
 * has run.
 */
package at.android.melrefen.cart;

import android.os.Bundle;

import at.android.melrefen.BaseActivity;

import unnamed.CartController;
import unnamed.CartPresenter;

/**
 * Base activity that keeps a CartPresenter in step with the activity lifecycle.
 */
public class CartManagerActivity extends BaseActivity {

    private CartPresenter cartPresenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartPresenter = new CartPresenter(this);
    }

    @Override protected void onResume() {
        super.onResume();
        cartPresenter.resume();
    }

    @Override protected void onPause() {
        super.onPause();
        cartPresenter.pause();
    }

    /**
     * Returns the presenter typed as a CartController; the value is null before onCreate.
     */
    public CartController getCartController() {
        return cartPresenter;
    }
}
