/*
 * Sets LoginFragment.loginPresenter from a Dagger provider. injectMembers asks the provider for a
 * presenter on each call and writes it straight into the field, which works only because that
 * field is not private and shares this package.
 */
package de.melrefen.ui.component.loginScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginFragment_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginFragment instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
