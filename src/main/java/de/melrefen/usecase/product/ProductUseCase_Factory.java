/*
 * Produces ProductUseCase objects for Dagger. The constructor stores a DataRepository provider and
 * a CompositeDisposable provider. On every call, get() pulls one value from each and passes them
 * to newInstance.
 */
package de.melrefen.usecase.product;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductUseCase_Factory implements Factory<ProductUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProductUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProductUseCase get() {
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static ProductUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProductUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  /**
   * Builds the use case directly from the given values without touching any provider. The
   * repository comes first and the disposable second, as in the constructor.
   */
  public static ProductUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable) {
    return new ProductUseCase(dataRepository, compositeDisposable);
  }
}
