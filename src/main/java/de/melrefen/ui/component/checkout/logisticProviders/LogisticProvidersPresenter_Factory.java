/*
 * Dagger factory for LogisticProvidersPresenter. It holds one provider for CheckoutUsecase and one
 * for ProfileUseCase, and get builds a new presenter from the values they return. create and
 * newInstance let other components obtain the factory or build a presenter without going through
 * the providers.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import dagger.internal.Factory;

import de.melrefen.usecase.checkout.CheckoutUsecase;
import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class LogisticProvidersPresenter_Factory implements Factory<LogisticProvidersPresenter> {
  private final Provider<CheckoutUsecase> checkoutUsecaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public LogisticProvidersPresenter_Factory(Provider<CheckoutUsecase> checkoutUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.checkoutUsecaseProvider = checkoutUsecaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public LogisticProvidersPresenter get() {
    // Both providers are queried on every get, so each presenter receives the use case instances
    // those providers return at that moment, shared or new depending on their scope.
    return newInstance(checkoutUsecaseProvider.get(), profileUseCaseProvider.get());
  }

  public static LogisticProvidersPresenter_Factory create(
      Provider<CheckoutUsecase> checkoutUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new LogisticProvidersPresenter_Factory(checkoutUsecaseProvider, profileUseCaseProvider);
  }

  public static LogisticProvidersPresenter newInstance(CheckoutUsecase checkoutUsecase,
      ProfileUseCase profileUseCase) {
    return new LogisticProvidersPresenter(checkoutUsecase, profileUseCase);
  }
}
