/*
 * Builds CartUseCase objects for Dagger. The factory keeps two javax.inject providers. Each get()
 * call pulls one DataRepository and one CompositeDisposable from them and hands both to the
 * constructor through newInstance.
 */
package de.melrefen.usecase.cart;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() asks both providers again, so whether two use cases share a repository or a
 * disposable depends on how those providers are bound.
 */
public final class CartUseCase_Factory implements Factory<CartUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CartUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CartUseCase get() {
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static CartUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CartUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  public static CartUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable) {
    return new CartUseCase(dataRepository, compositeDisposable);
  }
}
