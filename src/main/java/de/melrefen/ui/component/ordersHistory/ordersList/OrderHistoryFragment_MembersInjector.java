/*
 * Supplies OrderHistoryFragment's presenter. injectMembers takes a value from the stored provider
 * on each call and writes it straight into the fragment's package-visible orderHistoryPresenter
 * field. This must happen before the fragment's initializePresenter reads that field and hands it
 * to setPresenter.
 */
package de.melrefen.ui.component.ordersHistory.ordersList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryFragment_MembersInjector implements MembersInjector<OrderHistoryFragment> {
  private final Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;

  public OrderHistoryFragment_MembersInjector(
      Provider<OrderHistoryPresenter> orderHistoryPresenterProvider) {
    this.orderHistoryPresenterProvider = orderHistoryPresenterProvider;
  }

  public static MembersInjector<OrderHistoryFragment> create(
      Provider<OrderHistoryPresenter> orderHistoryPresenterProvider) {
    return new OrderHistoryFragment_MembersInjector(orderHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryFragment instance) {
    injectOrderHistoryPresenter(instance, orderHistoryPresenterProvider.get());
  }

  /**
   * The static form sets the field from a presenter the caller already holds, without going
   * through a provider.
   */
  public static void injectOrderHistoryPresenter(OrderHistoryFragment instance,
      OrderHistoryPresenter orderHistoryPresenter) {
    instance.orderHistoryPresenter = orderHistoryPresenter;
  }
}
