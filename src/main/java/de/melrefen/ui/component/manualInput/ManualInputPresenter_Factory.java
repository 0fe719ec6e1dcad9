/*
 * Supplies ManualInputPresenter instances for dependency injection, taking the product use case
 * from a provider each time one is requested.
 */
package de.melrefen.ui.component.manualInput;

import dagger.internal.Factory;

import de.melrefen.usecase.product.ProductUseCase;

import javax.inject.Provider;

public final class ManualInputPresenter_Factory implements Factory<ManualInputPresenter> {
  private final Provider<ProductUseCase> productUseCaseProvider;

  public ManualInputPresenter_Factory(Provider<ProductUseCase> productUseCaseProvider) {
    this.productUseCaseProvider = productUseCaseProvider;
  }

  @Override
  public ManualInputPresenter get() {
    // The provider is queried on every get, so each call builds a new presenter.
    return newInstance(productUseCaseProvider.get());
  }

  public static ManualInputPresenter_Factory create(
      Provider<ProductUseCase> productUseCaseProvider) {
    return new ManualInputPresenter_Factory(productUseCaseProvider);
  }

  /**
   * Lets callers build a presenter directly from a use case they already hold.
   */
  public static ManualInputPresenter newInstance(ProductUseCase productUseCase) {
    return new ManualInputPresenter(productUseCase);
  }
}
