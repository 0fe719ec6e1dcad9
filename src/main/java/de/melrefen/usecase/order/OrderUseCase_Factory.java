/*
 * Produces OrderUseCase objects for Dagger from a DataRepository provider and a
 * CompositeDisposable provider. get() reads both and forwards them to newInstance, which calls the
 * constructor.
 */
package de.melrefen.usecase.order;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OrderUseCase_Factory implements Factory<OrderUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OrderUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Builds one use case per call from values fetched at call time.
   */
  @Override
  public OrderUseCase get() {
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Returns a new factory on each call. It only stores the providers, so nothing is fetched until
   * get() runs.
   */
  public static OrderUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OrderUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  public static OrderUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable) {
    return new OrderUseCase(dataRepository, compositeDisposable);
  }
}
