/*
 * Assigns LoginPresenter's package-private loginUseCase and dataRepository fields for Dagger,
 * either from its stored providers through injectMembers or directly through the static inject
 * methods that LoginPresenter_Factory also calls. Each injectMembers call asks each provider for a
 * value again.
 */
package de.melrefen.ui.component.loginScreen;

import dagger.MembersInjector;

import de.melrefen.data.DataRepository;
import de.melrefen.usecase.login.LoginUseCase;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public LoginPresenter_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new LoginPresenter_MembersInjector(loginUseCaseProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectLoginUseCase(LoginPresenter instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectDataRepository(LoginPresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
