/*
 * Writes the cartUseCase field of an existing BonusCodePresenter. injectMembers takes the value
 * from its provider, while the static injectCartUseCase takes a value the caller passes in, as the
 * factory does after construction.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import dagger.MembersInjector;

import de.melrefen.usecase.cart.CartUseCase;

import javax.inject.Provider;

public final class BonusCodePresenter_MembersInjector implements MembersInjector<BonusCodePresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  public BonusCodePresenter_MembersInjector(Provider<CartUseCase> cartUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  public static MembersInjector<BonusCodePresenter> create(
      Provider<CartUseCase> cartUseCaseProvider) {
    return new BonusCodePresenter_MembersInjector(cartUseCaseProvider);
  }

  @Override
  public void injectMembers(BonusCodePresenter instance) {
    injectCartUseCase(instance, cartUseCaseProvider.get());
  }

  public static void injectCartUseCase(BonusCodePresenter instance, CartUseCase cartUseCase) {
    // A direct field write; this needs the field to be non-private and this class to stay in the
    // presenter's package.
    instance.cartUseCase = cartUseCase;
  }
}
