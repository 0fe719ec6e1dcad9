/*
 * Sets ProductActivity's injected presenter field. injectMembers gets a presenter from the
 * provider on each call and passes it to the static injectProductPresenter, which assigns the
 * package-private field directly.
 */
package de.melrefen.ui.component.productActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<ProductPresenter> productPresenterProvider;

  public ProductActivity_MembersInjector(Provider<ProductPresenter> productPresenterProvider) {
    this.productPresenterProvider = productPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<ProductPresenter> productPresenterProvider) {
    return new ProductActivity_MembersInjector(productPresenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    injectProductPresenter(instance, productPresenterProvider.get());
  }

  public static void injectProductPresenter(ProductActivity instance,
      ProductPresenter productPresenter) {
    instance.productPresenter = productPresenter;
  }
}
