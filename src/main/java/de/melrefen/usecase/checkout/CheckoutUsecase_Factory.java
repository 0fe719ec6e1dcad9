/*
 * Supplies CheckoutUsecase objects to Dagger by pairing a DataRepository provider with a
 * CompositeDisposable provider, which the constructor receives under a logistic-providers name.
 * get() draws one value from each provider per call and routes them through newInstance. Callers
 * can also use newInstance directly with values they already hold.
 */
package de.melrefen.usecase.checkout;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CheckoutUsecase_Factory implements Factory<CheckoutUsecase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * This provider is read again on every get(), and the disposable it yields becomes the second
   * constructor argument.
   */
  private final Provider<CompositeDisposable> logisticProvidersCompositeDisposableProvider;

  public CheckoutUsecase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> logisticProvidersCompositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.logisticProvidersCompositeDisposableProvider = logisticProvidersCompositeDisposableProvider;
  }

  @Override
  public CheckoutUsecase get() {
    return newInstance(dataRepositoryProvider.get(), logisticProvidersCompositeDisposableProvider.get());
  }

  public static CheckoutUsecase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> logisticProvidersCompositeDisposableProvider) {
    return new CheckoutUsecase_Factory(dataRepositoryProvider, logisticProvidersCompositeDisposableProvider);
  }

  public static CheckoutUsecase newInstance(DataRepository dataRepository,
      CompositeDisposable logisticProvidersCompositeDisposable) {
    return new CheckoutUsecase(dataRepository, logisticProvidersCompositeDisposable);
  }
}
