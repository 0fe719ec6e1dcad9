/*
 * Gives a PasswordActivity its PasswordPresenter from a Provider. create builds the injector
 * around the provider, and injectMembers obtains a presenter and assigns it through the static
 * setter.
 */
package de.melrefen.ui.component.profile.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector
    implements MembersInjector<PasswordActivity> {
  private final Provider<PasswordPresenter> passwordPresenterProvider;

  public PasswordActivity_MembersInjector(
      Provider<PasswordPresenter> passwordPresenterProvider) {
    this.passwordPresenterProvider = passwordPresenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PasswordPresenter> passwordPresenterProvider) {
    return new PasswordActivity_MembersInjector(passwordPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    // A new get call happens on each injection, so repeated injection may install a different
    // presenter.
    injectPasswordPresenter(instance, passwordPresenterProvider.get());
  }

  public static void injectPasswordPresenter(PasswordActivity instance,
      PasswordPresenter passwordPresenter) {
    instance.passwordPresenter = passwordPresenter;
  }
}
