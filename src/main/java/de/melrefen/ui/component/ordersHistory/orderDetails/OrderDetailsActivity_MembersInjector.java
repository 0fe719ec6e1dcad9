/*
 * Gives OrderDetailsActivity its presenter. injectMembers takes one OrderDetailsPresenter from the
 * Provider and writes it through injectOrderDetailsPresenter. This must run before
 * OrderDetailsActivity.initPresenter, which reads the lateinit field.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets orderDetailsPresenter directly on the OrderDetailsActivity, so the field must stay non-private.
 */
public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    this.orderDetailsPresenterProvider = orderDetailsPresenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(Provider<OrderDetailsPresenter> orderDetailsPresenterProvider) {
    return new OrderDetailsActivity_MembersInjector(orderDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // If injection never runs, the field stays uninitialized and OrderDetailsActivity.finish sets
    // no result.
    injectOrderDetailsPresenter(instance, orderDetailsPresenterProvider.get());
  }

  public static void injectOrderDetailsPresenter(OrderDetailsActivity instance, OrderDetailsPresenter orderDetailsPresenter) {
    instance.orderDetailsPresenter = orderDetailsPresenter;
  }
}
