/*
 * Builds OrderHistoryPresenter from two OrderUseCase providers. get passes a value from the first
 * provider to the constructor, then the members injector overwrites the same orderUseCase field
 * with a value from the second. The presenter therefore ends up holding the second provider's
 * instance. create and newInstance are static shortcuts for the factory and for the constructor
 * alone.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import dagger.internal.Factory;

import de.melrefen.usecase.order.OrderUseCase;

import javax.inject.Provider;

public final class OrderHistoryPresenter_Factory implements Factory<OrderHistoryPresenter> {
  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<OrderUseCase> memberOrderUseCaseProvider;

  public OrderHistoryPresenter_Factory(Provider<OrderUseCase> orderUseCaseProvider,
      Provider<OrderUseCase> memberOrderUseCaseProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.memberOrderUseCaseProvider = memberOrderUseCaseProvider;
  }

  @Override
  public OrderHistoryPresenter get() {
    OrderHistoryPresenter instance = newInstance(orderUseCaseProvider.get());
    OrderHistoryPresenter_MembersInjector.injectOrderUseCase(instance, memberOrderUseCaseProvider.get());
    return instance;
  }

  public static OrderHistoryPresenter_Factory create(
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<OrderUseCase> memberOrderUseCaseProvider) {
    return new OrderHistoryPresenter_Factory(orderUseCaseProvider, memberOrderUseCaseProvider);
  }

  public static OrderHistoryPresenter newInstance(OrderUseCase memberOrderUseCase) {
    return new OrderHistoryPresenter(memberOrderUseCase);
  }
}
