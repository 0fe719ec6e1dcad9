/*
 * Builds BonusCodePresenter for the injection graph. get creates the presenter through its
 * constructor with one CartUseCase, then writes the cartUseCase field through the members injector
 * with a value from a second provider. Two providers are kept because the presenter receives
 * CartUseCase both by constructor and by field.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import dagger.internal.Factory;

import de.melrefen.usecase.cart.CartUseCase;

import javax.inject.Provider;

public final class BonusCodePresenter_Factory implements Factory<BonusCodePresenter> {
  private final Provider<CartUseCase> cartUseCaseProvider;

  /**
   * Feeds the field injection only; whether it yields the same instance as cartUseCaseProvider
   * depends on how CartUseCase is bound.
   */
  private final Provider<CartUseCase> membersCartUseCaseProvider;

  public BonusCodePresenter_Factory(
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartUseCase> membersCartUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.membersCartUseCaseProvider = membersCartUseCaseProvider;
  }

  @Override
  public BonusCodePresenter get() {
    // The constructor runs first and the field write second, so the value from
    // membersCartUseCaseProvider is the one that remains.
    BonusCodePresenter instance = newInstance(cartUseCaseProvider.get());
    BonusCodePresenter_MembersInjector.injectCartUseCase(instance, membersCartUseCaseProvider.get());
    return instance;
  }

  public static BonusCodePresenter_Factory create(
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartUseCase> membersCartUseCaseProvider) {
    return new BonusCodePresenter_Factory(cartUseCaseProvider, membersCartUseCaseProvider);
  }

  /**
   * Builds a presenter without the field step, so only the constructor's CartUseCase is set.
   */
  public static BonusCodePresenter newInstance(CartUseCase cartUseCase) {
    return new BonusCodePresenter(cartUseCase);
  }
}
