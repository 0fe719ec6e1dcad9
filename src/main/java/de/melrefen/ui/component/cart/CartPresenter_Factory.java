/*
 * Builds CartPresenter instances for dependency injection: get() pulls a CartUseCase and a
 * ProfileUseCase from their providers on each call and passes them to newInstance, which calls the
 * constructor.
 */
package de.melrefen.ui.component.cart;

import dagger.internal.Factory;

import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public CartPresenter_Factory(Provider<CartUseCase> cartUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public CartPresenter get() {
    return newInstance(cartUseCaseProvider.get(), profileUseCaseProvider.get());
  }

  public static CartPresenter_Factory create(Provider<CartUseCase> cartUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new CartPresenter_Factory(cartUseCaseProvider, profileUseCaseProvider);
  }

  /**
   * Lets callers build a presenter directly from ready dependencies, bypassing the providers.
   */
  public static CartPresenter newInstance(CartUseCase cartUseCase, ProfileUseCase profileUseCase) {
    return new CartPresenter(cartUseCase, profileUseCase);
  }
}
