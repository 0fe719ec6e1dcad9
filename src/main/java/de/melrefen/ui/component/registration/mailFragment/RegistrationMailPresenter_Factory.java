/*
 * Creates RegistrationMailPresenter instances from three dependencies: a RegistrationUseCase, a
 * LoginUseCase and a DataRepository. The constructor and create only store the providers, so
 * nothing is resolved until get() runs. get() then pulls one value from each provider in that
 * order and passes them by position to newInstance, which calls the presenter constructor with the
 * same order.
 */
package de.melrefen.ui.component.registration.mailFragment;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;
import de.melrefen.usecase.Registration.RegistrationUseCase;
import de.melrefen.usecase.login.LoginUseCase;

import javax.inject.Provider;

public final class RegistrationMailPresenter_Factory implements Factory<RegistrationMailPresenter> {
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public RegistrationMailPresenter_Factory(Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RegistrationMailPresenter get() {
    // All three dependencies are fetched anew for every presenter. Because the three types differ,
    // a provider passed in the wrong position would not compile.
    return newInstance(registrationUseCaseProvider.get(), loginUseCaseProvider.get(), dataRepositoryProvider.get());
  }

  public static RegistrationMailPresenter_Factory create(
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new RegistrationMailPresenter_Factory(registrationUseCaseProvider, loginUseCaseProvider, dataRepositoryProvider);
  }

  public static RegistrationMailPresenter newInstance(RegistrationUseCase ruc, LoginUseCase luc,
      DataRepository dataRepository) {
    return new RegistrationMailPresenter(ruc, luc, dataRepository);
  }
}
