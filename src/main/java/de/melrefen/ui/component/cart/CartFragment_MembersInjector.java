/*
 * Assigns the cart presenter into CartFragment for Dagger. injectMembers takes an instance from
 * the provider on each call and writes it straight into the fragment's package-private field, so
 * whether instances are shared depends on how the provider is scoped.
 */
package de.melrefen.ui.component.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartPresenter> cartPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartPresenter> cartPresenterProvider) {
    this.cartPresenterProvider = cartPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<CartPresenter> cartPresenterProvider) {
    return new CartFragment_MembersInjector(cartPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectCartPresenter(instance, cartPresenterProvider.get());
  }

  public static void injectCartPresenter(CartFragment instance, CartPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }
}
