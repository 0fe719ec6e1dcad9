/*
 * Builds RegistrationUseCase objects from a data repository and two CompositeDisposable instances.
 * get asks each of the three stored providers for a value and passes them to newInstance, which
 * calls the constructor with the arguments in the same order. create builds the factory from
 * providers, and newInstance builds a use case from ready values.
 */
package de.melrefen.usecase.Registration;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Both disposable providers have the type CompositeDisposable, so they are told apart only by
   * position. Swapping the countries and registration arguments in the constructor, create or
   * newInstance still compiles but gives each container the other's role.
   */
  private final Provider<CompositeDisposable> countriesCompositeDisposableProvider;

  private final Provider<CompositeDisposable> registrationCompositeDisposableProvider;

  public RegistrationUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> countriesCompositeDisposableProvider,
      Provider<CompositeDisposable> registrationCompositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.countriesCompositeDisposableProvider = countriesCompositeDisposableProvider;
    this.registrationCompositeDisposableProvider = registrationCompositeDisposableProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Each get makes three fresh provider calls, so whether two use cases share a repository or
    // disposables depends entirely on those providers.
    return newInstance(dataRepositoryProvider.get(), countriesCompositeDisposableProvider.get(), registrationCompositeDisposableProvider.get());
  }

  public static RegistrationUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> countriesCompositeDisposableProvider,
      Provider<CompositeDisposable> registrationCompositeDisposableProvider) {
    return new RegistrationUseCase_Factory(dataRepositoryProvider, countriesCompositeDisposableProvider, registrationCompositeDisposableProvider);
  }

  public static RegistrationUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable countriesCompositeDisposable,
      CompositeDisposable registrationCompositeDisposable) {
    return new RegistrationUseCase(dataRepository, countriesCompositeDisposable, registrationCompositeDisposable);
  }
}
