/*
 * Fills the cartUseCase field of an already built ProductPresenter from a Provider. create wraps
 * the provider, injectMembers asks it for a value on every call and passes that to the static
 * injectCartUseCase, which does the single field write; the presenter's field stays unset until
 * injectMembers has run.
 */
package de.melrefen.ui.component.productActivity;

import dagger.MembersInjector;

import de.melrefen.usecase.cart.CartUseCase;

import javax.inject.Provider;

/**
 * Sets cartUseCase directly on the ProductPresenter, so the field must stay non-private.
 */
public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  public ProductPresenter_MembersInjector(Provider<CartUseCase> cartUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  public static MembersInjector<ProductPresenter> create(Provider<CartUseCase> cartUseCaseProvider) {
    return new ProductPresenter_MembersInjector(cartUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    injectCartUseCase(instance, cartUseCaseProvider.get());
  }

  public static void injectCartUseCase(ProductPresenter instance, CartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }
}
