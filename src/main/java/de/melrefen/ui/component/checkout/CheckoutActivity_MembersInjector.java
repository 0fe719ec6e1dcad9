/*
 * Dagger member injector for CheckoutActivity. It holds a CheckoutPresenter provider, and on
 * injectMembers it takes one presenter from it and assigns it to the activity.
 */
package de.melrefen.ui.component.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets checkoutPresenter directly on the CheckoutActivity, so the field must stay non-private.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  public CheckoutActivity_MembersInjector(Provider<CheckoutPresenter> checkoutPresenterProvider) {
    this.checkoutPresenterProvider = checkoutPresenterProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<CheckoutPresenter> checkoutPresenterProvider) {
    return new CheckoutActivity_MembersInjector(checkoutPresenterProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // One provider call per injection; the binding decides whether that presenter is shared.
    injectCheckoutPresenter(instance, checkoutPresenterProvider.get());
  }

  public static void injectCheckoutPresenter(CheckoutActivity instance, CheckoutPresenter checkoutPresenter) {
    instance.checkoutPresenter = checkoutPresenter;
  }
}
