/*
 * Creates LoginUseCase objects for Dagger. The two providers are stored at construction. Each
 * get() fetches a DataRepository and a login CompositeDisposable from them and passes them, in
 * that order, to newInstance, which only calls the constructor.
 */
package de.melrefen.usecase.login;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> loginCompositeDisposableProvider;

  public LoginUseCase_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> loginCompositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.loginCompositeDisposableProvider = loginCompositeDisposableProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(dataRepositoryProvider.get(), loginCompositeDisposableProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> loginCompositeDisposableProvider) {
    return new LoginUseCase_Factory(dataRepositoryProvider, loginCompositeDisposableProvider);
  }

  /**
   * Lets callers build a LoginUseCase from values they already hold, skipping the providers. The
   * argument order must match the constructor's, with the repository first.
   */
  public static LoginUseCase newInstance(DataRepository dataRepository,
      CompositeDisposable loginCompositeDisposable) {
    return new LoginUseCase(dataRepository, loginCompositeDisposable);
  }
}
