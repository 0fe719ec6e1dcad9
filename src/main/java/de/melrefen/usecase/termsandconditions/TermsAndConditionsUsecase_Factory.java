/*
 * Produces TermsAndConditionsUsecase objects for Dagger. A DataRepository provider and a
 * CompositeDisposable provider are stored when the factory is built. Each get() takes one value
 * from each and hands them to newInstance, which calls the constructor with them in that order.
 */
package de.melrefen.usecase.termsandconditions;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TermsAndConditionsUsecase_Factory implements Factory<TermsAndConditionsUsecase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TermsAndConditionsUsecase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Builds a new use case per call. No instance is cached here, so any reuse comes from how the
   * providers themselves are bound.
   */
  @Override
  public TermsAndConditionsUsecase get() {
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static TermsAndConditionsUsecase_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TermsAndConditionsUsecase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  public static TermsAndConditionsUsecase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable) {
    return new TermsAndConditionsUsecase(dataRepository, compositeDisposable);
  }
}
