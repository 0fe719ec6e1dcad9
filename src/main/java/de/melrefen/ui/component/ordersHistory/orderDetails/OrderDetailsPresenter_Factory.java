/*
 * Builds an OrderDetailsPresenter for Dagger: get() constructs it with an OrderUseCase from the
 * first provider, then assigns the field from the second provider, so the field finally holds the
 * second provider's instance. create wraps the two providers, and newInstance only calls the
 * constructor.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails;

import dagger.internal.Factory;

import de.melrefen.usecase.order.OrderUseCase;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<OrderUseCase> orderUseCaseProvider;

  /**
   * Feeds the field assignment that runs after construction; it may supply a different instance
   * than the constructor provider.
   */
  private final Provider<OrderUseCase> membersOrderUseCaseProvider;

  public OrderDetailsPresenter_Factory(Provider<OrderUseCase> orderUseCaseProvider,
      Provider<OrderUseCase> membersOrderUseCaseProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.membersOrderUseCaseProvider = membersOrderUseCaseProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    OrderDetailsPresenter instance = newInstance(orderUseCaseProvider.get());
    OrderDetailsPresenter_MembersInjector.injectOrderUseCase(instance, membersOrderUseCaseProvider.get());
    return instance;
  }

  public static OrderDetailsPresenter_Factory create(
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<OrderUseCase> membersOrderUseCaseProvider) {
    return new OrderDetailsPresenter_Factory(orderUseCaseProvider, membersOrderUseCaseProvider);
  }

  public static OrderDetailsPresenter newInstance(OrderUseCase orderUseCase) {
    return new OrderDetailsPresenter(orderUseCase);
  }
}
