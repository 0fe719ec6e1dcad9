/*
 * Builds ProductPresenter with its cart use case. get creates the presenter through the
 * constructor with one provider's CartUseCase, then assigns the injected field from the second
 * provider; when the two calls return different objects, the field keeps the second.
 */
package de.melrefen.ui.component.productActivity;

import dagger.internal.Factory;

import de.melrefen.usecase.cart.CartUseCase;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider2;

  public ProductPresenter_Factory(Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider2) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartUseCaseProvider2 = cartUseCaseProvider2;
  }

  @Override
  public ProductPresenter get() {
    ProductPresenter instance = newInstance(cartUseCaseProvider.get());
    // This overwrites the value that the constructor stored in the same field.
    ProductPresenter_MembersInjector.injectCartUseCase(instance, cartUseCaseProvider2.get());
    return instance;
  }

  public static ProductPresenter_Factory create(
      Provider<CartUseCase> cartUseCaseProvider, Provider<CartUseCase> cartUseCaseProvider2) {
    return new ProductPresenter_Factory(cartUseCaseProvider, cartUseCaseProvider2);
  }

  public static ProductPresenter newInstance(CartUseCase cartUseCase) {
    return new ProductPresenter(cartUseCase);
  }
}
