/*
 * Writes OrderDetailsPresenter's orderUseCase field for Dagger member injection: injectMembers
 * takes one value from the provider per call, and the static injectOrderUseCase is also used by
 * the factory right after construction.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails;

import dagger.MembersInjector;

import de.melrefen.usecase.order.OrderUseCase;

import javax.inject.Provider;

public final class OrderDetailsPresenter_MembersInjector implements MembersInjector<OrderDetailsPresenter> {
  private final Provider<OrderUseCase> orderUseCaseProvider;

  public OrderDetailsPresenter_MembersInjector(Provider<OrderUseCase> orderUseCaseProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  public static MembersInjector<OrderDetailsPresenter> create(
      Provider<OrderUseCase> orderUseCaseProvider) {
    return new OrderDetailsPresenter_MembersInjector(orderUseCaseProvider);
  }

  @Override
  public void injectMembers(OrderDetailsPresenter instance) {
    injectOrderUseCase(instance, orderUseCaseProvider.get());
  }

  public static void injectOrderUseCase(OrderDetailsPresenter instance,
      OrderUseCase orderUseCase) {
    // The direct field write works because the presenter's field is not private and both classes
    // share a package.
    instance.orderUseCase = orderUseCase;
  }
}
