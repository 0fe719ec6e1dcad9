/*
 * Fills a ProductInfoDialog's presenter field. injectMembers fetches a presenter from the provider
 * and hands it to the static injectProductInfoDialogPresenter, which assigns the field directly,
 * so the field must be visible within this package.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductInfoDialog_MembersInjector implements MembersInjector<ProductInfoDialog> {
  private final Provider<ProductInfoDialogPresenter> productInfoDialogPresenterProvider;

  public ProductInfoDialog_MembersInjector(
      Provider<ProductInfoDialogPresenter> productInfoDialogPresenterProvider) {
    this.productInfoDialogPresenterProvider = productInfoDialogPresenterProvider;
  }

  public static MembersInjector<ProductInfoDialog> create(
      Provider<ProductInfoDialogPresenter> productInfoDialogPresenterProvider) {
    return new ProductInfoDialog_MembersInjector(productInfoDialogPresenterProvider);
  }

  @Override
  public void injectMembers(ProductInfoDialog instance) {
    // The provider is queried on every injection, so the scope it was built with decides whether
    // dialogs share a presenter.
    injectProductInfoDialogPresenter(instance, productInfoDialogPresenterProvider.get());
  }

  public static void injectProductInfoDialogPresenter(ProductInfoDialog instance,
      ProductInfoDialogPresenter productInfoDialogPresenter) {
    instance.productInfoDialogPresenter = productInfoDialogPresenter;
  }
}
