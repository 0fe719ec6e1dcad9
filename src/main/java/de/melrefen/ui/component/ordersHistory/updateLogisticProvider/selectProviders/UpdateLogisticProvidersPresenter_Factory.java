/*
 * Builds UpdateLogisticProvidersPresenter instances for dependency injection. create wraps three
 * providers in a factory, and get asks each provider for its use case and hands the checkout,
 * profile and order use cases to newInstance, which calls the presenter constructor. newInstance
 * can also be called directly when the use cases are already at hand.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

import dagger.internal.Factory;

import de.melrefen.usecase.checkout.CheckoutUsecase;
import de.melrefen.usecase.order.OrderUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class UpdateLogisticProvidersPresenter_Factory implements Factory<UpdateLogisticProvidersPresenter> {
  private final Provider<CheckoutUsecase> checkoutUsecaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  public UpdateLogisticProvidersPresenter_Factory(
      Provider<CheckoutUsecase> checkoutUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider) {
    this.checkoutUsecaseProvider = checkoutUsecaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  @Override
  public UpdateLogisticProvidersPresenter get() {
    return newInstance(
        checkoutUsecaseProvider.get(), profileUseCaseProvider.get(), orderUseCaseProvider.get());
  }

  public static UpdateLogisticProvidersPresenter_Factory create(
      Provider<CheckoutUsecase> checkoutUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider) {
    return new UpdateLogisticProvidersPresenter_Factory(
        checkoutUsecaseProvider, profileUseCaseProvider, orderUseCaseProvider);
  }

  /**
   * The argument order must match the presenter constructor: checkout, profile, then order.
   */
  public static UpdateLogisticProvidersPresenter newInstance(
      CheckoutUsecase checkoutUsecase,
      ProfileUseCase profileUseCase,
      OrderUseCase orderUseCase) {
    return new UpdateLogisticProvidersPresenter(checkoutUsecase, profileUseCase, orderUseCase);
  }
}
