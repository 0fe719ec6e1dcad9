/*
 * Creates ProfileUseCase objects for Dagger from three providers: one DataRepository provider and
 * two CompositeDisposable providers, one general and one named for bank use. Each get() reads all
 * three and passes them to newInstance in constructor order.
 */
package de.melrefen.usecase.profile;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * This field has the same type as compositeDisposableProvider, so only position tells them
   * apart. Swapping the two arguments in create, the constructor or newInstance would still
   * compile but hand each disposable to the wrong parameter.
   */
  private final Provider<CompositeDisposable> bankCompositeDisposableProvider;

  public ProfileUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CompositeDisposable> bankCompositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.bankCompositeDisposableProvider = bankCompositeDisposableProvider;
  }

  @Override
  public ProfileUseCase get() {
    // All three values are fetched at call time, one per provider.
    return newInstance(dataRepositoryProvider.get(), compositeDisposableProvider.get(), bankCompositeDisposableProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CompositeDisposable> bankCompositeDisposableProvider) {
    return new ProfileUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider, bankCompositeDisposableProvider);
  }

  public static ProfileUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable compositeDisposable, CompositeDisposable bankCompositeDisposable) {
    return new ProfileUseCase(dataRepository, compositeDisposable, bankCompositeDisposable);
  }
}
