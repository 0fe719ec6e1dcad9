/*
 * Supplies ProductInfoDialogPresenter instances through Dagger's Factory interface. get pulls a
 * CartUseCase from the stored provider on each call and passes it to the constructor, so each call
 * builds a new presenter. create wraps a provider, and newInstance takes the use case directly.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import dagger.internal.Factory;

import de.melrefen.usecase.cart.CartUseCase;

import javax.inject.Provider;

public final class ProductInfoDialogPresenter_Factory
    implements Factory<ProductInfoDialogPresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  public ProductInfoDialogPresenter_Factory(Provider<CartUseCase> cartUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public ProductInfoDialogPresenter get() {
    return newInstance(cartUseCaseProvider.get());
  }

  public static ProductInfoDialogPresenter_Factory create(
      Provider<CartUseCase> cartUseCaseProvider) {
    return new ProductInfoDialogPresenter_Factory(cartUseCaseProvider);
  }

  public static ProductInfoDialogPresenter newInstance(CartUseCase cartUseCase) {
    return new ProductInfoDialogPresenter(cartUseCase);
  }
}
