/*
 * Sets OrderHistoryPresenter's package-visible orderUseCase field. injectMembers takes a fresh
 * value from the stored provider on each call and hands it to the static injectOrderUseCase, which
 * the presenter factory also calls right after construction.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import dagger.MembersInjector;

import de.melrefen.usecase.order.OrderUseCase;

import javax.inject.Provider;

public final class OrderHistoryPresenter_MembersInjector implements MembersInjector<OrderHistoryPresenter> {
  private final Provider<OrderUseCase> orderUseCaseProvider;

  public OrderHistoryPresenter_MembersInjector(Provider<OrderUseCase> orderUseCaseProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  public static MembersInjector<OrderHistoryPresenter> create(
      Provider<OrderUseCase> orderUseCaseProvider) {
    return new OrderHistoryPresenter_MembersInjector(orderUseCaseProvider);
  }

  @Override
  public void injectMembers(OrderHistoryPresenter instance) {
    injectOrderUseCase(instance, orderUseCaseProvider.get());
  }

  public static void injectOrderUseCase(OrderHistoryPresenter instance,
      OrderUseCase orderUseCase) {
    // Replaces whatever the constructor stored in the field.
    instance.orderUseCase = orderUseCase;
  }
}
