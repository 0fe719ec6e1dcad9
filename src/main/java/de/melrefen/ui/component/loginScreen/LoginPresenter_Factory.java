/*
 * Creates LoginPresenter instances for Dagger: get() calls the constructor with one LoginUseCase
 * and DataRepository pair, then sets the same fields again through LoginPresenter_MembersInjector
 * from a second pair of providers. The field values that remain are therefore those from
 * loginUseCaseProvider2 and dataRepositoryProvider2. create and newInstance are static entry
 * points for building the factory or a bare presenter.
 */
package de.melrefen.ui.component.loginScreen;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;
import de.melrefen.usecase.login.LoginUseCase;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Second providers feed field injection, separately from the constructor providers.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider2;

  private final Provider<DataRepository> dataRepositoryProvider2;

  public LoginPresenter_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider2,
      Provider<DataRepository> dataRepositoryProvider2) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.loginUseCaseProvider2 = loginUseCaseProvider2;
    this.dataRepositoryProvider2 = dataRepositoryProvider2;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance(loginUseCaseProvider.get(), dataRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider2.get());
    LoginPresenter_MembersInjector.injectDataRepository(instance, dataRepositoryProvider2.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider2,
      Provider<DataRepository> dataRepositoryProvider2) {
    return new LoginPresenter_Factory(loginUseCaseProvider, dataRepositoryProvider,
        loginUseCaseProvider2, dataRepositoryProvider2);
  }

  /**
   * Builds a presenter from constructor arguments only, without field injection.
   */
  public static LoginPresenter newInstance(LoginUseCase loginUseCase,
      DataRepository dataRepository) {
    return new LoginPresenter(loginUseCase, dataRepository);
  }
}
